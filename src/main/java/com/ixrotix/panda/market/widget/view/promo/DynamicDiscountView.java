/*
 * Renders a one-line promotion banner from a DynamicDiscountBean. setDiscountStatus first resets
 * every child view, then picks a setter by showType. Each setter either hides the whole view,
 * shows only the coupon text, or puts a highlighted SpannableString into tvDiscountContent. The
 * text builders prefer a string that also mentions the coupon when a usable red packet exists. If
 * calcTextScale says that text would not fit on one line, they fall back to the shorter string and
 * move the coupon message into tvDiscountCoupon through showCouponHint. The view is enabled only
 * in states that offer a coupon or, for types 1 and 2, never.
 */
package com.ixrotix.panda.market.widget.view.promo;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.sale.home.main.entity.DiscountBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.DynamicDiscountBean;

import androidx.core.content.res.ResourcesCompat;

import app.util.ListUtils;
import app.activity.ScreenInfo;
import app.util.DensityUtils;
import app.util.ViewUtils;

import java.util.stream.Collectors;

public class DynamicDiscountView extends ConstraintLayout {

    /**
     * Injected by ButterKnife when initViews binds the inflated layout; these fields stay null
     * until then.
     */
    @BindView(R.id.tv_discount_content)
    public TextView tvDiscountContent;
    @BindView(R.id.tv_discount_coupon)
    public TextView tvDiscountCoupon;
    @BindView(R.id.iv_go_coupon)
    public ImageView ivGoCoupon;

    /**
     * Both constructors inflate and bind straight away, so the bound fields are set before any
     * setter can run.
     */
    public DynamicDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DynamicDiscountView(Context context) {
        super(context);
        initViews();
    }

    /**
     * resetViews must run first because each case changes only the views it cares about, so state
     * from an earlier bean would otherwise carry over. Types 1 and 2 render the same way, and any
     * other value hides the view.
     */
    public void setDiscountStatus(DynamicDiscountBean dynamicDiscount) {
        resetViews();
        switch (dynamicDiscount.getShowType()) {
            case 1:
            case 2:
                setAllPromoContent(dynamicDiscount);
                break;
            case 3:
                setNoPromoContent(dynamicDiscount);
                break;
            case 4:
                setMorePromoContent(dynamicDiscount);
                break;
            case 5:
                setNoMorePromoContent(dynamicDiscount);
                break;
            case 6:
                setNoPromoConfigContent(dynamicDiscount);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    /**
     * Lists every tier and is always disabled; the coupon icon stays hidden from resetViews.
     */
    private void setAllPromoContent(DynamicDiscountBean dynamicDiscount) {
        if (ListUtils.isEmpty(dynamicDiscount.getDiscountList())) {
            setVisibility(GONE);
            return;
        }
        setEnabled(false);
        tvDiscountContent.setText(buildAllPromoText(dynamicDiscount));
    }

    /**
     * Needs at least two tiers, the reached one at index 0 and the next at index 1. An empty list
     * goes to handleEmptyDiscounts, and a single tier hides the view.
     */
    private void setMorePromoContent(DynamicDiscountBean dynamicDiscount) {
        if (handleEmptyDiscounts(dynamicDiscount)) return;
        if (ListUtils.size(dynamicDiscount.getDiscountList()) < 2) {
            setVisibility(GONE);
            return;
        }
        // The arrow is set before the text is built, so a showCouponHint call inside
        // buildMorePromoText hides it again and wins.
        setEnabled(dynamicDiscount.isHaveCanUseRedPacket());
        ViewUtils.setVisible(dynamicDiscount.isHaveCanUseRedPacket(), ivGoCoupon);
        tvDiscountContent.setText(buildMorePromoText(dynamicDiscount));
    }

    private void setNoMorePromoContent(DynamicDiscountBean dynamicDiscount) {
        if (handleEmptyDiscounts(dynamicDiscount)) return;

        setEnabled(dynamicDiscount.isHaveCanUseRedPacket());
        ViewUtils.setVisible(dynamicDiscount.isHaveCanUseRedPacket(), ivGoCoupon);
        tvDiscountContent.setText(buildNoMorePromoText(dynamicDiscount));
    }

    /**
     * Type 6 matches the empty-list branch of handleEmptyDiscounts: it shows the coupon line when
     * a red packet is usable and otherwise hides the view.
     */
    private void setNoPromoConfigContent(DynamicDiscountBean dynamicDiscount) {
        if (!dynamicDiscount.isHaveCanUseRedPacket()) {
            setVisibility(GONE);
            return;
        }
        ViewUtils.show(this, tvDiscountCoupon);
        setEnabled(true);
        tvDiscountCoupon.setText(R.string.promo_coupon_available);
        ViewUtils.hide(tvDiscountContent, ivGoCoupon);
    }

    private void setNoPromoContent(DynamicDiscountBean dynamicDiscount) {
        if (handleEmptyDiscounts(dynamicDiscount)) return;

        setEnabled(dynamicDiscount.isHaveCanUseRedPacket());
        ViewUtils.setVisible(dynamicDiscount.isHaveCanUseRedPacket(), ivGoCoupon);
        tvDiscountContent.setText(buildNoPromoText(dynamicDiscount));

    }

    /**
     * Formats each tier with getThresholdDiscountText and joins them with "、", so tiers A and B
     * give "A、B".
     */
    public final String joinDiscountTexts(DynamicDiscountBean dynamicDiscount) {
        return dynamicDiscount.getDiscountList().stream().map(discountBean -> getThresholdDiscountText((DiscountBean) discountBean)).collect(Collectors.joining("、"));
    }

    /**
     * The joined text is highlighted as a whole inside the formatted resource string.
     */
    public final SpannableString buildAllPromoText(DynamicDiscountBean dynamicDiscount) {
        String discountText = joinDiscountTexts(dynamicDiscount);
        String content = getContext().getString(R.string.promo_all_discounts, discountText);
        SpannableString spannableContent = new SpannableString(content);
        highlightText(discountText, content, spannableContent);
        return spannableContent;
    }

    /**
     * Type 4 gets a fixed special-offer text with no amount; every other type shows its discount
     * amount.
     */
    public final String getDiscountDesc(DiscountBean discount) {
        return 4 == discount.getType() ? getContext().getString(R.string.promo_special_offer) : getContext().getString(R.string.promo_discount_amount, discount.getDiscountAmountStr());
    }

    // Estimates how many characters of this text fit into one line of the available width at 12sp
    public final float calcTextScale(String content) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(DensityUtils.sp2px(getContext(), 12));
        float textSize = textPaint.measureText(content);
        // Average pixel width per character: for example, 240px measured over 20 characters is
        // 12px each.
        float spanLen = (float) ((textSize / content.length()));
        int screenWidth = ScreenInfo.getInstance().getWidth();
        // 76dp is taken off the screen width. At density 3 that is 228px, so a 1080px screen
        // leaves 852px, and 852 / 12 gives room for 71 characters.
        float width = DensityUtils.dp2px(getContext(), 76f);
        return (screenWidth - width) / spanLen;
    }

    /**
     * Indexes 0 and 1 are safe only because setMorePromoContent checks for at least two tiers
     * first.
     */
    public final SpannableString buildMorePromoText(DynamicDiscountBean dynamicDiscount) {
        DiscountBean current = dynamicDiscount.getDiscountList().get(0);
        DiscountBean next = dynamicDiscount.getDiscountList().get(1);
        String currentIntro = getThresholdDiscountText(current);
        String nextIntro = getDiscountDesc(next);
        String content = getContext().getString(dynamicDiscount.isHaveCanUseRedPacket() ? R.string.promo_buy_more_coupon : R.string.promo_buy_more, currentIntro, dynamicDiscount.getBuyAgainAmountStr(), nextIntro);
        // Content as long as or longer than the estimate is rebuilt without the coupon wording.
        // The coupon message then moves to its own TextView, but only when a red packet is usable.
        if (content.length() >=  calcTextScale(content)) {
            content = getContext().getString(R.string.promo_buy_more, currentIntro, dynamicDiscount.getBuyAgainAmountStr(), nextIntro);
            if (dynamicDiscount.isHaveCanUseRedPacket()) {
                showCouponHint();
            }
        }
        SpannableString spannableContent = new SpannableString(content);
        // Both fragments are found by first occurrence in the final content, whichever string was
        // chosen.
        highlightText(currentIntro, content, spannableContent);
        highlightText(nextIntro, content, spannableContent);
        return spannableContent;
    }

    /**
     * Only the first, reached tier is described.
     */
    public final SpannableString buildNoMorePromoText(DynamicDiscountBean dynamicDiscount) {
        String discountText = getThresholdDiscountText(dynamicDiscount.getDiscountList().get(0));
        String content = getContext().getString(dynamicDiscount.isHaveCanUseRedPacket() ? R.string.promo_reached_coupon : R.string.promo_reached, discountText);
        if (content.length() >=  calcTextScale(content)) {
            content = getContext().getString(R.string.promo_reached, discountText);
            if (dynamicDiscount.isHaveCanUseRedPacket()) {
                showCouponHint();
            }
        }

        SpannableString spannableContent = new SpannableString(content);
        highlightText(discountText, content, spannableContent);
        return spannableContent;
    }

    /**
     * The first tier is the one not yet reached, so it is described by its discount alone, next to
     * the amount still to buy.
     */
    public final SpannableString buildNoPromoText(DynamicDiscountBean dynamicDiscount) {
        String discountText = getDiscountDesc(dynamicDiscount.getDiscountList().get(0));
        String content = getContext().getString(dynamicDiscount.isHaveCanUseRedPacket() ? R.string.promo_buy_for_coupon : R.string.promo_buy_for, dynamicDiscount.getBuyAgainAmountStr(), discountText);
        if (content.length() >=  calcTextScale(content)) {
            content = getContext().getString(R.string.promo_buy_for, dynamicDiscount.getBuyAgainAmountStr(), discountText);
            if (dynamicDiscount.isHaveCanUseRedPacket()) {
                showCouponHint();
            }
        }
        SpannableString spannableContent = new SpannableString(content);
        highlightText(discountText, content, spannableContent);
        return spannableContent;
    }

    /**
     * Type 4 shows only the threshold with the special-offer wording; other types show the
     * threshold and the amount.
     */
    public final String getThresholdDiscountText(DiscountBean discount) {
        return 4 == discount.getType() ? getContext().getString(R.string.promo_threshold_special_offer, discount.getThresholdStr()) : getContext().getString(R.string.promo_threshold_discount, discount.getThresholdStr(), discount.getDiscountAmountStr());
    }

    public final void initViews() {
        // With attachToRoot true, inflate adds the layout under this view and returns this view,
        // so ButterKnife binds against this view.
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_dynamic_discount, this, true));
    }

    // Returns true when the discount list is empty and the view state has already been set
    public final boolean handleEmptyDiscounts(DynamicDiscountBean dynamicDiscount) {
        if (ListUtils.isEmpty(dynamicDiscount.getDiscountList())) {
            // The coupon-only state: it shows tvDiscountCoupon and hides the content and arrow.
            // Callers return as soon as this method returns true.
            if (dynamicDiscount.isHaveCanUseRedPacket()) {
                ViewUtils.show(this, tvDiscountCoupon);
                setEnabled(true);
                tvDiscountCoupon.setText(R.string.promo_coupon_available);
                ViewUtils.hide(tvDiscountContent, ivGoCoupon);
            } else {
                setVisibility(GONE);
            }
            return true;
        }
        return false;
    }

    /**
     * Puts the hint text in place of the arrow; used when the coupon wording was dropped from the
     * main line.
     */
    public final void showCouponHint() {
        tvDiscountCoupon.setText(R.string.promo_coupon_hint);
        tvDiscountCoupon.setVisibility(VISIBLE);
        ivGoCoupon.setVisibility(GONE);
    }

    public final void resetViews() {
        setVisibility(VISIBLE);
        tvDiscountContent.setVisibility(VISIBLE);
        tvDiscountCoupon.setVisibility(GONE);
        ivGoCoupon.setVisibility(GONE);
    }

    /**
     * Colors the first occurrence of handleText. For content "abcXYZ" and handleText "XYZ", the
     * span covers 3 to 6. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
     */
    public final void highlightText(String handleText, String content, SpannableString spannableContent) {
        int handleIndex = content.indexOf(handleText);
        int size = handleText.length();
        spannableContent.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.color_discount_highlight, null)), handleIndex, handleIndex + size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
