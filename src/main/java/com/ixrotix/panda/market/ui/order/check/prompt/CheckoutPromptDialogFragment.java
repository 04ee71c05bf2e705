/*
 * Shows a centred checkout prompt dialog built from CheckoutPromptViewParams: an optional title, a
 * list of prompt lines in a RecyclerView, and up to two buttons. ButterKnife fills the view fields
 * through the _ViewBinding class. onInitData sizes and styles the window, onSaveState attaches the
 * button click listeners, and onShow fills the views from getParams(). A button tap closes the
 * dialog through dismissWithResult, with code 1002 for the negative button and 1003 for the
 * positive one, and with no data.
 */
package com.ixrotix.panda.market.ui.order.check.prompt;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.check.prompt.entity.CheckoutPromptViewParams;

import app.dialog.CommonDialogFragment;
import app.order.check.prompt.CheckoutPromptViewModel;
import app.order.check.prompt.PromptTextAdapter;
import app.util.DensityUtils;
import app.activity.ScreenInfo;
import app.util.StringUtils;
import app.util.ViewUtils;

public class CheckoutPromptDialogFragment extends CommonDialogFragment<CheckoutPromptViewParams, CheckoutPromptViewModel> {
    @BindView(R.id.tv_checkout_prompt_title)
    public TextView tvCheckoutPromptTitle;
    @BindView(R.id.rv_checkout_prompt)
    public RecyclerView rvCheckoutPrompt;
    @BindView(R.id.tv_checkout_prompt_negative)
    public TextView tvCheckoutPromptNegative;
    @BindView(R.id.tv_checkout_prompt_positive)
    public TextView tvCheckoutPromptPositive;
    @BindView(R.id.v_divider_horizontal)
    public View vDividerHorizontal;

    @Override
    public Class<CheckoutPromptViewModel> getViewModelClass() {
        return CheckoutPromptViewModel.class;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // The window setup is skipped when the dialog or its window is not yet available, so the
        // window keeps its default size and background.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            // The width is the screen width minus 100dp. For example, if dp2px returns 300 for a
            // 1080px-wide screen, the dialog is 780px wide. The height wraps the content.
            window.setLayout(ScreenInfo.getInstance().getWidth() - DensityUtils.dp2px(getContext2(), 100.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(R.drawable.app_dialog_checkout_prompt_background);
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        // Both buttons get click listeners here, so their taps reach onViewClick.
        setClickListeners(tvCheckoutPromptNegative, tvCheckoutPromptPositive);
    }

    @Override
    public void onShow(Bundle arguments) {
        // The title and each button are hidden when their text is empty. The divider shows only
        // when both button texts are present, so a single button is drawn without a divider.
        ViewUtils.setVisibility(StringUtils.isEmpty(getParams().getPromptTitle()) ? View.GONE : View.VISIBLE, tvCheckoutPromptTitle);
        ViewUtils.setVisibility(StringUtils.isEmpty(getParams().getNegativeBtnText()) ? View.GONE : View.VISIBLE, tvCheckoutPromptNegative);
        ViewUtils.setVisibility(!StringUtils.isEmpty(getParams().getPositiveBtnText()) ? View.VISIBLE : View.GONE, tvCheckoutPromptPositive);
        ViewUtils.setVisibility(StringUtils.isEmpty(getParams().getNegativeBtnText()) || StringUtils.isEmpty(getParams().getPositiveBtnText()) ? View.GONE : View.VISIBLE, vDividerHorizontal);

        // A colour resource id of 0 means the button keeps the colour set in the layout.
        if (getParams().getNegativeBtnTextColorRes() != 0) {
            tvCheckoutPromptNegative.setTextColor(ContextCompat.getColor(getContext2(), getParams().getNegativeBtnTextColorRes()));
        }
        if (getParams().getPositiveBtnTextColorRes() != 0) {
            tvCheckoutPromptPositive.setTextColor(ContextCompat.getColor(getContext2(), getParams().getPositiveBtnTextColorRes()));
        }

        tvCheckoutPromptTitle.setText(getParams().getPromptTitle());
        // A new PromptTextAdapter is created on each onShow, so the list always reflects the
        // current params.
        rvCheckoutPrompt.setAdapter(new PromptTextAdapter(getParams().getPromptList()));
        tvCheckoutPromptNegative.setText(getParams().getNegativeBtnText());
        tvCheckoutPromptPositive.setText(getParams().getPositiveBtnText());
        // Whether a back press or an outside touch may close the dialog follows isCancelable() in
        // the params.
        setCancelable(getParams().isCancelable());
    }

    @Override
    public void onViewClick(View view) {
        // Any other clicked id is ignored and leaves the dialog open.
        switch (view.getId()) {
            case R.id.tv_checkout_prompt_negative:
                dismissWithResult(1002, null);
                break;
            case R.id.tv_checkout_prompt_positive:
                dismissWithResult(1003, null);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.app_dialog_checkout_prompt_fragment;
    }
}
