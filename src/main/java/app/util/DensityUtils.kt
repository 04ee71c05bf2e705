/*
 * Turns dp and sp into pixels through TypedValue.applyDimension and turns pixels back into dp by
 * dividing by density. Every Int result passes through the private round, and the Float.dp
 * extension reuses the context-free dp2px.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * dp、sp与px换算
 *
 * 不带Context的方法使用系统的屏幕参数
 */
internal object DensityUtils {

    @JvmStatic
    fun dp2px(dp: Float): Int {
        // COMPLEX_UNIT_DIP multiplies by density: at density 2.0, 6f gives 12.0 and rounds to 12;
        // at 1.5, 3f gives 4.5 and rounds to 5.
        return round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, systemMetrics()))
    }

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int {
        // Rounds toPx, so the Int and Float forms agree for the same context.
        return round(toPx(context, dp))
    }

    /**
     * dp转px，不取整，用于描边宽度、圆角等小数尺寸
     */
    @JvmStatic
    fun toPx(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }

    @JvmStatic
    fun sp2px(sp: Float): Int {
        return round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, systemMetrics()))
    }

    @JvmStatic
    fun sp2px(context: Context, sp: Float): Int {
        // COMPLEX_UNIT_SP follows the user's font-size setting, so the result can differ from
        // dp2px for the same number.
        return round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics))
    }

    @JvmStatic
    fun px2dp(context: Context, px: Int): Int {
        // At density 2.0, 45 px gives 22.5, which rounds to 23 dp.
        return round(px / context.resources.displayMetrics.density)
    }

    private fun systemMetrics(): DisplayMetrics {
        // System resources need no Context, which lets the extension property work anywhere.
        return Resources.getSystem().displayMetrics
    }

    private fun round(px: Float): Int {
        // Rounds half up for positive values: 1.5 gives 2, 1.49 gives 1.
        return (px + 0.5f).toInt()
    }
}

/**
 * dp转px，例如 6f.dp
 */
internal val Float.dp: Int
    get() = DensityUtils.dp2px(this)
