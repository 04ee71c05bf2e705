package app.util

/**
 * 数字解析与转换工具类，无法解析时返回0
 */
internal object NumberUtils {

    /**
     * 非空且每个字符都是数字，不含符号和小数点
     */
    @JvmStatic
    fun isNumeric(text: CharSequence?): Boolean {
        // Char.isDigit accepts any Unicode decimal digit, while "-1" and "1.5" fail.
        return !text.isNullOrEmpty() && text.all { it.isDigit() }
    }

    @JvmStatic
    fun parseInt(text: CharSequence?): Int {
        // Out-of-range values also give 0, for example "99999999999".
        return text?.toString()?.toIntOrNull() ?: 0
    }

    @JvmStatic
    fun parseLong(text: CharSequence?): Long {
        return text?.toString()?.toLongOrNull() ?: 0L
    }

    @JvmStatic
    fun parseDouble(text: CharSequence?): Double {
        return text?.toString()?.toDoubleOrNull() ?: 0.0
    }

    /**
     * 数字直接转换（小数截断），其它按字符串解析
     */
    @JvmStatic
    fun toInt(value: Any?): Int {
        // A Double 3.9 gives 3, while the string "3.9" fails toIntOrNull and gives 0.
        return if (value is Number) value.toInt() else parseInt(value?.toString())
    }

    @JvmStatic
    fun toLong(value: Any?): Long {
        return if (value is Number) value.toLong() else parseLong(value?.toString())
    }

    @JvmStatic
    fun toDouble(value: Any?): Double {
        return if (value is Number) value.toDouble() else parseDouble(value?.toString())
    }

    @JvmStatic
    fun toFloat(value: Any?): Float {
        // Text is parsed as a Double and then narrowed, so "1.5" gives 1.5f.
        return if (value is Number) value.toFloat() else parseDouble(value?.toString()).toFloat()
    }

    /**
     * null转为空字符串
     */
    @JvmStatic
    fun toSafeString(value: Long?): String {
        return value?.toString() ?: ""
    }
}
