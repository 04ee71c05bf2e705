/*
 * Null-safe string checks: emptiness goes through CharSequenceUtils, blankness through Kotlin's
 * isNullOrBlank, and equalsUrl compares two URLs after normalising both with stripUrl.
 */
package app.util

import app.util4.CharSequenceUtils

/**
 * 字符串工具类
 */
internal object StringUtils {

    /**
     * 字符串为null或长度为0，只含空格不算空
     */
    @JvmStatic
    fun isEmpty(str: String?): Boolean {
        return CharSequenceUtils.isEmpty(str)
    }

    @JvmStatic
    fun isNotEmpty(str: String?): Boolean {
        return !CharSequenceUtils.isEmpty(str)
    }

    /**
     * 字符串为null、长度为0或只含空白字符
     */
    @JvmStatic
    fun isBlank(str: String?): Boolean {
        // Tabs and newlines count as blank, so "\t\n" is blank but not empty.
        return str.isNullOrBlank()
    }

    @JvmStatic
    fun isNotBlank(str: String?): Boolean {
        return !str.isNullOrBlank()
    }

    /**
     * 判断两个字符串内容是否相等，两个都为null也算相等
     */
    @JvmStatic
    fun isEqual(str1: String?, str2: String?): Boolean {
        return CharSequenceUtils.contentEquals(str1, str2)
    }

    /**
     * 判断两个url是否指向同一地址
     */
    @JvmStatic
    fun equalsUrl(url1: String?, url2: String?): Boolean {
        if (url1 == null || url2 == null) {
            // Two nulls compare equal; one null against a URL gives false.
            return url1 == url2
        }
        // The query string, the fragment and trailing slashes are ignored, so
        // "https://a.com/term/?id=1" equals "https://a.com/term".
        return stripUrl(url1) == stripUrl(url2)
    }

    /**
     * 字符串长度，null时为0
     */
    @JvmStatic
    fun length(str: String?): Int {
        return str?.length ?: 0
    }

    private fun stripUrl(url: String): String {
        return url.substringBefore('#').substringBefore('?').trimEnd('/')
    }
}
