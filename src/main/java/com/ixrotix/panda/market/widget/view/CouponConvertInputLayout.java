/*
 * Coupon code entry made of an input field, a clear button and a submit button inflated from
 * view_coupon_convert_input. The text watcher keeps submit enabled and the clear button visible
 * only while the field has text, and the submit listener hands the current text to the caller.
 * Listeners are attached during construction only when all three views are found, and
 * setOnSubmitListener does nothing when the submit view is missing.
 */
package com.ixrotix.panda.market.widget.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrotix.panda.market.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.text.SimpleTextWatcher;
import app.util.ViewUtils;

/**
 * 优惠券兑换输入框
 */
public class CouponConvertInputLayout extends ConstraintLayout {

    public EditText inputEditText;
    public ImageView   clearButton;
    public TextView    submitView;
    public final TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typing one character enables submit and shows the clear button; emptying the field,
            // as clearInput or the clear button do, disables submit and hides the clear button
            // again.
            submitView.setEnabled(s.length() > 0);
            ViewUtils.setVisible(s.length() > 0, clearButton);
        }
    };

    public CouponConvertInputLayout(Context context) {
        this(context, null);
    }

    public CouponConvertInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponConvertInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CouponConvertInputLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(getContext(), R.layout.view_coupon_convert_input, this);
        bindViews();
    }

    public void clearInput() {
        if (inputEditText == null) {
            return;
        }
        inputEditText.setText("");
    }

    public final void bindViews() {
        inputEditText = findViewById(R.id.input_et);
        clearButton = findViewById(R.id.clear_btn);
        submitView = findViewById(R.id.submit_btn);

        if (inputEditText == null || clearButton == null || submitView == null) {
            return;
        }
        inputEditText.addTextChangedListener(textWatcher);

        clearButton.setOnClickListener(v->{
            inputEditText.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Returning true consumes every keyboard editor action, so the keyboard's action key
        // neither submits nor runs its default handling; submitting happens only through the
        // submit button.
        inputEditText.setOnEditorActionListener((v, actionId, event) -> true);


    }



    public CouponConvertInputLayout setOnSubmitListener(OnSubmitListener listener) {
        if (submitView != null) {
            submitView.setOnClickListener(v -> {
                // Focus is cleared before the listener runs, so the listener sees the field
                // already unfocused.
                inputEditText.clearFocus();
                listener.onSubmit(inputEditText.getText().toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        return this;
    }

    public interface OnSubmitListener {
        void onSubmit(String text);
    }
}
