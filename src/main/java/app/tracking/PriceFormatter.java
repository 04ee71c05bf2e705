/*
 * Formats prices for display as spannable text, with an optional currency symbol at 80% size
 * before a bold amount. formatPrice turns a double into a two-decimal string and hands it to
 * buildPriceSpan. The remaining helpers pick a currency string resource from the user's country
 * code or choose between the sale price and the original price.
 */
package app.tracking;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.BaseGoodsBean;

import app.util.StringUtils;
import app.user.UserConfig;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public final class PriceFormatter {
    public static SpannableStringBuilder formatPrice(double value, String symbol) {
        // Locale.US fixes comma grouping and a dot decimal whatever the device locale. Exactly two
        // decimals with HALF_UP turns 1234.5 into "1,234.50" and 0.125 into "0.13".
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        return buildPriceSpan(numberFormat.format(value), symbol);
    }

    public static SpannableStringBuilder buildPriceSpan(String priceStr, String symbol) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (StringUtils.isNotEmpty(symbol)) {
            ssb.append(symbol, new RelativeSizeSpan(0.8f), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // An empty priceStr is shown as a bold "0", so the span never holds the symbol alone.
        ssb.append(StringUtils.isNotEmpty(priceStr) ? priceStr : "0", new StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public static SpannableStringBuilder buildPriceSpanWithSuffix(String priceStr, String priceSuffix, String symbol) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (StringUtils.isNotEmpty(symbol)) {
            ssb.append(symbol, new RelativeSizeSpan(0.8f), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The suffix is used only when priceStr is empty, and "0" only when both are empty; for
        // example, ("", "9.99", "$") yields "$" followed by a bold "9.99".
        String priceStrTmp = StringUtils.isEmpty(priceSuffix) ? "0" : priceSuffix;
        ssb.append(StringUtils.isNotEmpty(priceStr) ? priceStr : priceStrTmp, new StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public static int getCurrencyResId() {
        String countryCode = UserConfig.getInstance().getCountryCode();
        // Only the country code "CA" selects the Canadian currency string; every other code gets
        // the US one.
        return StringUtils.isEqual(countryCode, "CA") ? R.string.currency_ca : R.string.currency_us;
    }

    public static String getDisplayPrice(BaseGoodsBean baseGoodsBean) {
        // Uses the same fallback as the cart code: the sale price unless it is empty, otherwise
        // the original price.
        return StringUtils.isEmpty(baseGoodsBean.getPrice()) ? baseGoodsBean.getOriginalPrice() : baseGoodsBean.getPrice();
    }

    public static boolean isNotEmpty(String str) {
        return StringUtils.isNotEmpty(str);
    }
}
