/*
 * Finds a query parameter's value in a URL. Everything after the first "?" is split on "&", and
 * each "key=value" pair's key is matched exactly.
 */
package app.util

import java.util.ArrayList

internal object UrlUtils {

    @JvmStatic
    fun getQueryParameter(url: String?, name: String?): String {
        if (url.isNullOrEmpty() || name.isNullOrEmpty()) {
            return ""
        }

        if (url.contains("?")) {
            val paramData = url.substring(url.indexOf("?") + 1)
            if (paramData.isEmpty()) {
                return ""
            }
            val kvs = ArrayList<String>()
            paramData.split("&").forEach {
                if (it.isNotEmpty()) {
                    kvs.add(it)
                }
            }
            kvs.forEach {
                // Splits at the first "=", so "a=b=c" yields key "a" and value "b=c".
                val index = it.indexOf("=")
                // 等于号的index不能是第一个，等于号之前要有表示名称的字符
                // 等于号不能是最后一个字符，等于号之后要有表示值的字符
                if (index <= 0 || index >= it.length - 1) {
                    return@forEach
                }
                val key = it.substring(0, index)
                val value = it.substring(index + 1)
                // The first match wins. No URL decoding is applied, and text after "#" stays part
                // of the last value.
                if (key == name) {
                    return value
                }
            }
        }

        return ""
    }
}
