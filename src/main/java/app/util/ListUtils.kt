/*
 * Null-tolerant emptiness and size checks for collections and maps, each a thin wrapper over
 * Kotlin's isNullOrEmpty or a null-safe size.
 */
package app.util

/**
 * 集合判空工具类
 */
internal object ListUtils {

    /**
     * 集合为null或没有元素
     */
    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean {
        return list.isNullOrEmpty()
    }

    @JvmStatic
    fun isNotEmpty(list: Collection<*>?): Boolean {
        // Null counts as empty here, so null gives false.
        return !list.isNullOrEmpty()
    }

    /**
     * Map不为null且至少有一个键值对
     */
    @JvmStatic
    fun isNotEmpty(map: Map<*, *>?): Boolean {
        return !map.isNullOrEmpty()
    }

    /**
     * 集合大小，null时为0
     */
    @JvmStatic
    fun size(list: Collection<*>?): Int {
        return list?.size ?: 0
    }
}
