/*
 * Builds the text shown as a share hint. When price display is on and a price exists, it formats
 * the discount text plus the price into the has-activity string and colors and bolds that part.
 * Otherwise it returns the plain no-activity string without any styling.
 */
package app.sale.label

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.res.ResourcesCompat
import app.ui.base.BaseView
import com.ixrotix.panda.market.R

object ShareHintUtils {
    /**
     * 构建分享提示内容
     * @param baseView 当前界面实例
     * @param isDollarSign 为true且secondMaxPrice非空时使用带价格的提示
     * @param superDiscount 拼接在价格前的文本
     * @param secondMaxPrice 价格文本
     * @return 始终返回CharSequence格式
     */
    @JvmStatic
    fun buildShareHint(
        baseView: BaseView<*>,
        isDollarSign: Boolean,
        superDiscount: String?,
        secondMaxPrice: String?
    ): CharSequence {
        // A null or empty price always falls back to the plain hint, whatever isDollarSign says; a
        // null superDiscount becomes empty, so the price alone is highlighted.
        return if (isDollarSign && !secondMaxPrice.isNullOrEmpty()) {
            buildHighlightedPrice(baseView, superDiscount.orEmpty(),secondMaxPrice)
        } else {
            baseView.activityCtx.getString(R.string.share_hint_no_activity)
        }
    }

    /**
     * 构建带价格高亮的提示文本
     * @param baseView 当前界面实例
     * @param priceText 待高亮的价格文本
     * @return 包含样式信息的SpannableString
     */
    private fun buildHighlightedPrice(baseView: BaseView<*>,superDiscount: String, priceText: String): SpannableString {
        // The prefix and price are joined into one piece, so both spans cover them together. For
        // example, "Up to " and "9.99" give "Up to 9.99", and both spans run over those ten
        // characters wherever indexOf finds them.
        val sharePrice = StringBuilder().append(superDiscount).append(priceText).toString()
        val string = baseView.activityCtx.getString(R.string.share_hint_has_activity, sharePrice)
        // 使用SpannableString初始化以实现多样式设置
        return SpannableString(string).apply {
            // 计算价格在文本中的起始位置
            val startIndex = indexOf(sharePrice)

            // The color span and the bold span use the same range and exclusive flags, so text
            // typed at either edge picks up neither style.
            setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        baseView.activityCtx.resources, R.color.C_EC123A, null
                    )
                ), startIndex, startIndex + sharePrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 应用字体加粗
            setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                startIndex,
                startIndex + sharePrice.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
