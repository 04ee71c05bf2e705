/*
 * Coupon description text that collapses to one line or expands to all lines, with a button whose
 * visibility follows the measured text. setExpanded sets the line limit and the button's selected
 * state, and each onMeasure shows or hides the button from the text view's current Layout.
 */
package com.ixrotix.panda.market.widget.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ixrotix.panda.market.R;

/**
 * 优惠券详情可展开文本
 */
public class CouponDetailExpandLayout extends ConstraintLayout {

    public View     expandButton;
    public TextView contentView;

    public CouponDetailExpandLayout(Context context) {
        this(context, null);
    }

    public CouponDetailExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponDetailExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CouponDetailExpandLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(getContext(), R.layout.view_coupon_detail_expand, this);
        initViews();
    }

    public final void initViews() {
        expandButton = findViewById(R.id.expand_btn);
        contentView = findViewById(R.id.coupon_desc_tv);
    }

    public void setExpanded(boolean isExpanded) {
        if (expandButton == null || contentView == null) {
            return;
        }
        // Integer.MAX_VALUE lifts the line limit; 1 shows only the first line.
        contentView.setMaxLines(isExpanded ? Integer.MAX_VALUE : 1);
        expandButton.setSelected(isExpanded);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The text view has no Layout until it has been laid out, so early measure passes skip the
        // button update.
        if (getLayout() == null) {
            return;
        }
        // Hides the button only when the Layout has one line and its text equals the view's text,
        // as with a short description that fits on one line; INVISIBLE keeps the button's space so
        // the row does not shift.
        boolean shouldHide = getLayout().getLineCount() == 1 && contentView.getText().equals(getLayout().getText());
        expandButton.setVisibility(shouldHide ? INVISIBLE : VISIBLE);
    }

    private Layout getLayout() {
        return contentView.getLayout();
    }

    public void setTextContentColor(int color){
        if(contentView == null){
            return;
        }
        // Takes a color resource id, not a color value, and resolves it through ContextCompat.
        contentView.setTextColor(ContextCompat.getColor(getContext(), color));
    }
}
