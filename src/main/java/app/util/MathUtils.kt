package app.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 金额等小数的精确计算，避免double直接运算的误差（如 0.1 + 0.2）
 */
internal object MathUtils {

    @JvmStatic
    fun add(v1: Double, v2: Double): Double {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).toDouble()
    }

    @JvmStatic
    fun subtract(v1: Double, v2: Double): Double {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).toDouble()
    }

    @JvmStatic
    fun multiply(v1: Double, v2: Double): Double {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).toDouble()
    }

    /**
     * v1 / v2，结果保留scale位小数，四舍五入
     */
    @JvmStatic
    fun divide(v1: Double, v2: Double, scale: Int): Double {
        // A zero divisor throws ArithmeticException.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * 保留scale位小数，四舍五入：round(2.345, 2) 为 2.35
     */
    @JvmStatic
    fun round(value: Double, scale: Int): Double {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toDouble()
    }

    @JvmStatic
    fun isEqual(v1: Double, v2: Double): Boolean {
        // Exact double comparison, not through BigDecimal.
        return v1 == v2
    }

    @JvmStatic
    fun isGreaterThan(v1: Double, v2: Double): Boolean {
        return v1 > v2
    }
}
