/*
 * Thin wrappers over fastjson's JSON class that parse text into objects or lists and serialize
 * objects or lists back to JSON text.
 */
package app.util

import com.alibaba.fastjson.JSON

internal object JsonUtils {

    fun <T> parseArray(src: String?, clazz: Class<T>): List<T>? {
        return JSON.parseArray(src, clazz)
    }

    @JvmStatic
    fun <T> parseObject(src: String?, clazz: Class<T>): T {
        return JSON.parseObject(src, clazz)
    }

    /**
     * toJSONString
     */
    @JvmStatic
    fun toJsonListString(list: List<*>?): String {
        // Both the list and object variants call the same JSON.toJSONString.
        return JSON.toJSONString(list)
    }

    /**
     * toJSONString
     */
    @JvmStatic
    fun toJsonObjectString(obj: Any?): String {
        return JSON.toJSONString(obj)
    }
}
