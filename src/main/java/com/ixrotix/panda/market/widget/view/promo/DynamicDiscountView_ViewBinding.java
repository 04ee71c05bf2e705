/*
 * Binds DynamicDiscountView's three fields to the child views found by id under source. Each
 * lookup is optional, so a missing id leaves its field null instead of failing. unbind nulls the
 * fields and drops the target, so a second call throws.
 */
package com.ixrotix.panda.market.widget.view.promo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrotix.panda.market.R;

import butterknife.internal.Utils;

public class DynamicDiscountView_ViewBinding implements Unbinder {
    public DynamicDiscountView target;

    public DynamicDiscountView_ViewBinding(DynamicDiscountView target, View source) {
        this.target = target;

        target.tvDiscountContent = Utils.findOptionalViewAsType(source, R.id.tv_discount_content, "field 'tvDiscountContent'", TextView.class);
        target.tvDiscountCoupon = Utils.findOptionalViewAsType(source, R.id.tv_discount_coupon, "field 'tvDiscountCoupon'", TextView.class);
        target.ivGoCoupon = Utils.findOptionalViewAsType(source, R.id.iv_go_coupon, "field 'ivGoCoupon'", ImageView.class);
    }

    @Override
    public void unbind() {
        DynamicDiscountView target = this.target;
        // The target is cleared before the fields are, so the exception marks any repeated unbind
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDiscountContent = null;
        target.tvDiscountCoupon = null;
        target.ivGoCoupon = null;
    }
}
