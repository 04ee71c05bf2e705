/*
 * Replacement span that draws its text in bold and adds a horizontal gradient bar along the bottom
 * of the line. getSize measures the text in the bold typeface and then restores the paint's
 * previous typeface, so the laid-out width matches the bold drawing. draw renders the text first,
 * then fills a rect under it with a LinearGradient running from startColor to endColor. The font
 * metrics are never changed, so line height stays as the paint gives it.
 */
package app.ui.span

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import app.util.DensityUtils
import app.util2.AppHelper
import com.ixrotix.panda.market.R

/**
 * @Description 文字加粗高亮  底部渐变线
 */
class GradientTextSpan : ReplacementSpan() {
    /**
     * Resolved from the app context on first use. The bar is 6dp tall.
     */
    private val underlineHeight: Int by lazy { DensityUtils.dp2px(AppHelper.getContext(), 6f) }
    private val startColor: Int by lazy { ContextCompat.getColor(AppHelper.getContext(), R.color.color_30ffc7) }
    private val endColor: Int by lazy { ContextCompat.getColor(AppHelper.getContext(), R.color.color_00ffc7) }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val oldTypeface = paint.typeface
        paint.typeface = Typeface.DEFAULT_BOLD
        val size = paint.measureText(text, start, end).toInt()
        // Restoring the typeface keeps later measurements with the same paint from using bold.
        paint.typeface = oldTypeface
        return size
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        paint.typeface = Typeface.DEFAULT_BOLD
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        val textWidth = paint.measureText(text, start, end)
        // The bar covers the bottom underlineHeight pixels of the line, from x to x plus the bold
        // text width.
        val underlineRect = RectF(x, (bottom - underlineHeight).toFloat(), x + textWidth, bottom.toFloat())
        // The shader is set after drawText, so only the bar is gradient-filled. CLAMP holds the
        // end colors past the gradient's ends.
        paint.shader = LinearGradient(x, 0f, x + textWidth, 0f, startColor,
                endColor, Shader.TileMode.CLAMP)
        canvas.drawRect(underlineRect, paint)
    }
}
