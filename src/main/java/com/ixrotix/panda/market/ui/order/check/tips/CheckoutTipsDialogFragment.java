/*
 * Centred dialog for choosing a tip at checkout. onShow builds one radio button for each preset
 * percentage in the params. Checking a preset works out the tip from the goods amount and writes
 * it into the amount field, and typing in the field is kept to a decimal number with at most two
 * digits after the point. Tapping the field clears the preset choice, cancel just dismisses, and
 * confirm dismisses with result code 1003 and the field text under "key_tips".
 */
package com.ixrotix.panda.market.ui.order.check.tips;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.check.tips.entity.CheckoutTipsViewParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.util.DensityUtils;
import app.util.ListUtils;
import app.util.MathUtils;
import app.util.NumberUtils;
import app.activity.ScreenInfo;
import app.util.StringUtils;
import app.user.UserConfig;
import app.text.SimpleTextWatcher;
import app.dialog.CommonDialogFragment;
import app.order.check.tips.CheckoutTipsViewModel;

public class CheckoutTipsDialogFragment extends CommonDialogFragment<CheckoutTipsViewParams, CheckoutTipsViewModel> {

    @BindView(R.id.rg_checkout_tips)
    public RadioGroup rgCheckoutTips;
    @BindView(R.id.tv_checkout_tips_currency)
    public TextView tvCheckoutTipsCurrency;
    @BindView(R.id.et_checkout_tips)
    public EditText etCheckoutTips;
    @BindView(R.id.tv_checkout_tips_negative)
    public TextView tvCheckoutTipsNegative;
    @BindView(R.id.tv_checkout_tips_positive)
    public TextView tvCheckoutTipsPositive;
    @BindView(R.id.tv_checkout_tips_title)
    public TextView tvCheckoutTipsTitle;
    /**
     * Reshapes input as it is typed, and each setText here runs the watcher again on the new text.
     * More than two digits after the point are dropped: for "12.345" the point is at index 2 and
     * the length is 6, and since 6 - 2 > 3 the text becomes "12.34". A lone "0" typed into an
     * empty field becomes "0.". Text that starts with a point gets a leading zero, so ".5" becomes
     * "0.5". In both of these cases the cursor goes to index 2.
     */
    public TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
                int index = s.toString().indexOf(".");
                if (s.length() - index > 3) {
                    s = s.toString().subSequence(0, index + 2 + 1);
                    etCheckoutTips.setText(s);
                    etCheckoutTips.setSelection(s.length());
                }
            }
            if (start == 0 && before == 0 && "0".equals(s.toString())) {
                etCheckoutTips.setText(s + ".");
                etCheckoutTips.setSelection(2);
            }
            if (s.length() > 0 && ".".equals(s.toString().substring(0, 1))) {
                etCheckoutTips.setText("0" + s);
                etCheckoutTips.setSelection(2);
            }
        }
    };


    @Override
    public int getLayoutResId() {
        return R.layout.dialog_checkout_tips;
    }

    @Override
    public Class<CheckoutTipsViewModel> getViewModelClass() {
        return CheckoutTipsViewModel.class;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // When the dialog has no window, none of the sizing or the title below is applied.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // The width is the screen width less 100 dp, which leaves a margin on each side; the
        // height wraps the content.
        window.setLayout(ScreenInfo.getInstance().getWidth() - DensityUtils.dp2px(getContext2(), 100.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.checkout_tips_dialog_background);
        // The title string depends only on whether the user's country code equals "CA".
        boolean isCN = StringUtils.isEqual(UserConfig.getInstance().getCountryCode(), "CA");
        tvCheckoutTipsTitle.setText(isCN ? R.string.checkout_tips_title_ca : R.string.checkout_tips_title);
    }

    @Override
    public void onSaveState(Bundle savedInstanceState) {
        // The edit field is registered for clicks so onViewClick can clear the preset choice when
        // the user starts entering an amount by hand.
        setClickListeners(tvCheckoutTipsNegative, tvCheckoutTipsPositive, etCheckoutTips);
        etCheckoutTips.addTextChangedListener(textWatcher);
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        // The buttons are rebuilt on every show, and removing the old ones first keeps a repeated
        // show from doubling the row.
        rgCheckoutTips.removeAllViews();
        for (int i = 0; i < ListUtils.size(getParams().getTipsPercentBeanList()); i++) {
            int percent = getParams().getTipsPercentBeanList().get(i).getPercent();
            rgCheckoutTips.addView(createPercentButton(percent));
        }
        // With a zero tip and at least one preset, the first preset is checked, which runs its
        // listener and fills the field. Otherwise the current tip is shown as text with the cursor
        // at the end.
        if (MathUtils.isEqual(NumberUtils.toDouble(getParams().getTips()), 0.0)
                && rgCheckoutTips.getChildCount() > 0) {
            ((RadioButton) rgCheckoutTips.getChildAt(0)).setChecked(true);
        } else {
            etCheckoutTips.setText(String.valueOf(getParams().getTips()));
            etCheckoutTips.setSelection(etCheckoutTips.length());
        }
        tvCheckoutTipsCurrency.setText(getParams().getCurrency());
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_checkout_tips_negative:
                dismiss();
                break;
            case R.id.tv_checkout_tips_positive:
                Intent data = new Intent();
                data.putExtra("key_tips", etCheckoutTips.getText().toString());
                dismissWithResult(1003, data);
                break;
            case R.id.et_checkout_tips:
                rgCheckoutTips.clearCheck();
                break;
        }
    }

    public final RadioButton createPercentButton(int percent) {
        RadioButton rb = new RadioButton(getContext2());
        stylePercentButton(rb);
        rb.setText(percent + "%");
        rb.setTag(percent);
        rb.setChecked(false);
        rb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                double tagValue = NumberUtils.toDouble(buttonView.getTag());
                // Tip = goods amount × (percent / 100 at scale 2), rounded to 2 places. A goods
                // amount of 40 with the 15% button gives 40 × 0.15 = 6.0, shown as "6.0". The new
                // text then passes through the watcher like typed input.
                double tipValue = MathUtils.round(MathUtils.multiply(getParams().getGoodsAmount(), MathUtils.divide(tagValue, 100.0, 2)), 2);
                etCheckoutTips.setText(String.valueOf(tipValue));
                etCheckoutTips.setSelection(etCheckoutTips.length());
            }
            // Runs for checks and unchecks alike, so clearing a choice also reaches the analytics
            // helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        return rb;
    }

    /**
     * Zero width with weight 1 makes the presets share the row equally. The radio circle is
     * removed, so only the background and the colour state list show which preset is chosen.
     */
    public final void stylePercentButton(RadioButton rb) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMarginStart(DensityUtils.dp2px(getContext2(), 8.0F));
        lp.weight = 1f;
        rb.setLayoutParams(lp);
        rb.setPadding(0, DensityUtils.dp2px(getContext2(), 5.0F),
                0, DensityUtils.dp2px(getContext2(), 5.0F));
        rb.setGravity(Gravity.CENTER);
        rb.setButtonDrawable(null);
        rb.setBackgroundResource(R.drawable.checkout_tips_percent_background);
        rb.setTextColor(ContextCompat.getColorStateList(getContext2(), R.color.checkout_tips_percent_text));
    }
}
