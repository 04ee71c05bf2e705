/*
 * Lets a logged-in user edit the free-text remark for an order being checked out and hands it back
 * to the caller. onShow fills the field from CheckoutRemarkViewParams and puts the cursor at the
 * end. A text watcher keeps a character counter in step and caps the text at 200 characters. The
 * toolbar's done button finishes with result code 1001 and puts the text under "key_remark".
 */
package com.ixrotix.panda.market.ui.order.check.remark;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.ui.order.check.remark.entity.CheckoutRemarkViewParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.text.SimpleTextWatcher;
import app.util2.ToolbarHelper;
import app.ui.base.PresenterHooks;
import app.order.check.remark.CheckoutRemarkViewModel;

/**
 * 提交订单填写备注页面
 */
public class CheckoutRemarkActivity extends BaseAnalyticsActivity<CheckoutRemarkViewParams, CheckoutRemarkViewModel> {

    @BindView(R.id.et_checkout_remark)
    public EditText etCheckoutRemark;
    @BindView(R.id.tv_remarks_words_count_hint)
    public TextView tvRemarksWordsCountHint;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_checkout_remark;
    }

    @Override
    public Class<CheckoutRemarkViewModel> getViewModelClass() {
        return CheckoutRemarkViewModel.class;
    }

    @Override
    public String getTitle2() {
        return "提交订单填写备注页";
    }

    @Override
    public int getContainerViewResId() {
        return 20027;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    /**
     * Sets up the toolbar with back, a centred title and a right-hand done text tinted in the
     * price highlight colour. The done handler reads the field at click time, so the returned
     * remark is whatever the field holds then, which may be empty.
     */
    @Override
    public void onCreated(Bundle savedInstanceState) {
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.checkout_remark_title);
        TextView titleRight = (TextView) ToolbarHelper.findView(this, R.id.m_base_tv_title_right);
        titleRight.setTextColor(ContextCompat.getColor(this, R.color.color_price_highlight));
        ToolbarHelper.setTitleRight(this, R.string.text_done, view -> {
            Intent data = new Intent();
            data.putExtra("key_remark", etCheckoutRemark.getText().toString());
            getProgressHost().finishWithResult(1001, data);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * The watcher runs after every edit. The counter shows the current length and switches to the
     * full colour from 200 characters on. Longer text is cut back: pasting 250 characters sets the
     * first 200, which fires the watcher again with length 200, and the cursor moves to the end.
     */
    @Override
    public void onSaveState(Bundle savedInstanceState) {
        etCheckoutRemark.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tvRemarksWordsCountHint.setText(getString(R.string.checkout_remark_count, s.length()));
                tvRemarksWordsCountHint.setTextColor(ContextCompat.getColor(getContext2(),
                        s.length() >= 200 ? R.color.checkout_remark_count_full : R.color.order_progress_desc_other));
                if (s.length() > 200) {
                    etCheckoutRemark.setText(s.toString().substring(0, 200));
                    etCheckoutRemark.setSelection(200);
                }
            }
        });
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        // A null remark shows as an empty field. The cursor then goes after the last character, so
        // typing continues the existing text.
        etCheckoutRemark.setText(getParams().getRemark());
        etCheckoutRemark.setSelection(etCheckoutRemark.length());
    }

    @Override
    public void onViewClick(View v) {
        PresenterHooks.onViewClick(this, v);
    }
}
