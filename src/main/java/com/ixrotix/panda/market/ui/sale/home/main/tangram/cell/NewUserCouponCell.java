/*
 * Shows a new-user coupon in the Tangram home layout: its amount with the page's currency, the
 * spending threshold and a used state. Unlike the other cells here, it registers no click listener
 * in cellInited and does no unbind work. Everything is set in postBindView, which rewrites every
 * view it touches, so recycled views keep no state from the previous coupon.
 */
package com.ixrotix.panda.market.ui.sale.home.main.tangram.cell;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotix.panda.market.R;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.util.StringUtils;
import app.util.ViewUtils;

public class NewUserCouponCell extends ConstraintLayout implements IDefaultTangramCellLifeCycle {
    @BindView(R.id.tv_coupon_price)
    public TextView tvCouponPrice;
    @BindView(R.id.tv_coupon_condition)
    public TextView tvCouponCondition;
    @BindView(R.id.iv_coupon_status)
    public ImageView ivCouponStatus;

    public NewUserCouponCell(@NonNull Context context) {
        this(context, null);
    }

    public NewUserCouponCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewUserCouponCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.container_coupon_home_new_user, this);
        ButterKnife.bind(this);
    }

    /**
     * Currency comes from the parent card and is drawn at half size before the amount. For
     * example, currency $ and price 5 give $5 with a small $, and an empty price shows 0.
     */
    private SpannableStringBuilder createCouponPriceString(BaseCell<?> cell) {
        String currency = cell.parent.optStringParam("currency");
        String couponPrice = cell.optStringParam("redPacketPrice");

        SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
        if (StringUtils.isNotEmpty(currency)) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the half-size span from growing over the amount
            // appended next.
            priceBuilder.append(currency, new RelativeSizeSpan(0.5f), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        priceBuilder.append(StringUtils.isNotEmpty(couponPrice) ? couponPrice : "0");

        return priceBuilder;
    }

    @Override
    public void cellInited(BaseCell cell) {
    }

    @Override
    public void postBindView(BaseCell cell) {
        tvCouponPrice.setText(createCouponPriceString(cell));
        String condition = cell.optStringParam("threshold");
        tvCouponCondition.setText(getContext().getString(R.string.above_usage, condition));

        int status = cell.optIntParam("redPacketStatus");
        // Only status 2 counts as used: both texts fade to 60% opacity and the status image shows.
        // Any other value restores full opacity and hides the image.
        boolean hasUsed = status == 2;
        tvCouponPrice.setAlpha(hasUsed ? 0.6f : 1f);
        tvCouponCondition.setAlpha(hasUsed ? 0.6f : 1f);
        ViewUtils.setVisible(hasUsed, ivCouponStatus);
    }

    @Override
    public void postUnBindView(BaseCell cell) {
    }
}
