/*
 * Shared helpers for coupon lists. They build the styled price text used by both coupon adapters,
 * wrap CouponBean lists in CouponModel objects, and apply a model's open flag to its expandable
 * detail view.
 */
package coupon.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.coupon.entity.CouponBean;
import com.ixrotix.panda.market.ui.account.coupon.entity.model.CouponModel;
import com.ixrotix.panda.market.widget.view.CouponDetailExpandLayout;

import app.util.StringUtils;

import java.util.List;
import java.util.stream.Collectors;

public class CouponUtils {

    public static SpannableStringBuilder buildPrice(String currencySymbol, double price) {
        // String.valueOf(12.0) yields "12.0", so a whole-number price keeps its trailing .0 in the
        // span.
        String priceStr = String.valueOf(price);
        return buildPriceSpan(currencySymbol, priceStr);
    }

    /**
     * 货币符号缩小显示，价格加粗；价格为空时显示 0
     */
    public static SpannableStringBuilder buildPriceSpan(String currencySymbol, String priceStr) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (StringUtils.isNotEmpty(currencySymbol)) {
            // The symbol is appended at half size only when it is non-empty; otherwise the text is
            // just the price. For example, "$" and "5" give a small $ followed by a bold 5.
            spannableStringBuilder.append(currencySymbol, new RelativeSizeSpan(0.5f), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!StringUtils.isNotEmpty(priceStr)) {
            priceStr = "0";
        }
        spannableStringBuilder.append(priceStr, new StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public static List<CouponModel> toCouponModels(List<CouponBean> couponBeanList) {
        // A null list maps to null rather than to an empty list, and each bean becomes one new
        // CouponModel in the same order.
        return null == couponBeanList ?
                null : couponBeanList.stream().map(CouponModel::new).collect(Collectors.toList());
    }

    /**
     * 绑定展开状态
     */
    public static void bindExpandState(BaseViewHolder helper, CouponModel item) {
        CouponDetailExpandLayout couponDetailExpandLayout = helper.findView(R.id.coupon_expand);
        if (null != couponDetailExpandLayout) {
            couponDetailExpandLayout.setExpanded(item.isOpen());
        }
    }

}
