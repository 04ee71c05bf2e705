/*
 * A centred prompt dialog whose title, message and two buttons come from NormalPromptViewParams.
 * onInitData sizes and places the window. onShow hides each view whose text is empty, fills in the
 * texts and sets whether the dialog can be cancelled. Clicks become result codes for the caller:
 * 101 for the negative button or a cancel, and 102 for the positive button.
 */
package com.ixrotix.panda.market.ui.other.prompt;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams;

import app.ui.prompt2.NormalPrompt;
import app.dialog.CommonDialogFragment;
import app.util.DensityUtils;
import app.activity.ScreenInfo;
import app.util.StringUtils;
import app.util.ViewUtils;

/**
 * 一般提示Fragment
 */
public class NormalPromptDialogFragment extends CommonDialogFragment<NormalPromptViewParams, NormalPrompt> {
    @BindView(R.id.tv_normal_prompt_title)
    public TextView tvNormalPromptTitle;

    @BindView(R.id.tv_normal_prompt_content)
    public TextView tvNormalPromptContent;

    @BindView(R.id.tv_normal_prompt_negative)
    public TextView tvNormalPromptNegative;

    @BindView(R.id.v_divider_horizontal)
    public View vDividerHorizontal;

    @BindView(R.id.tv_normal_prompt_positive)
    public TextView tvNormalPromptPositive;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_normal_prompt;
    }

    @Override
    public Class<NormalPrompt> getViewModelClass() {
        return NormalPrompt.class;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // Without a dialog or its window, the gravity, size and background steps are all skipped.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        // The width is the screen width minus 100 dp: at a 3.0 density, 100 dp is 300 px, so a
        // 1080 px screen gives a 780 px dialog. The height follows the content.
        window.setLayout(ScreenInfo.getInstance().getWidth() - DensityUtils.dp2px(getContext2(), 100.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.checkout_tips_dialog_background);
    }

    @Override
    public void onSaveState(Bundle outState) {
        setClickListeners(tvNormalPromptNegative, tvNormalPromptPositive);
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        ViewUtils.setVisibility(StringUtils.isEmpty(getParams().getPromptTitle()) ? View.GONE : View.VISIBLE, tvNormalPromptTitle);
        ViewUtils.setVisibility(StringUtils.isEmpty(getParams().getPromptContent()) ? View.GONE : View.VISIBLE, tvNormalPromptContent);
        // The divider between the buttons shows only when both have text.
        ViewUtils.setVisibility(StringUtils.isEmpty(getParams().getNegativeBtnText()) ? View.GONE : View.VISIBLE, tvNormalPromptNegative);
        ViewUtils.setVisibility(StringUtils.isEmpty(getParams().getPositiveBtnText()) ? View.GONE : View.VISIBLE, tvNormalPromptPositive);
        ViewUtils.setVisibility(StringUtils.isEmpty(getParams().getNegativeBtnText()) || StringUtils.isEmpty(getParams().getPositiveBtnText()) ? View.GONE : View.VISIBLE, vDividerHorizontal);

        // Hidden views still get their text, and an empty value leaves them blank.
        tvNormalPromptTitle.setText(getParams().getPromptTitle());
        tvNormalPromptContent.setText(getParams().getPromptContent());
        tvNormalPromptNegative.setText(getParams().getNegativeBtnText());
        tvNormalPromptPositive.setText(getParams().getPositiveBtnText());

        // 根据参数设置是否可以取消
        setCancelable(getParams().isCancelable());
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // 取消按钮
            case R.id.tv_normal_prompt_negative:
                // Reports 101, the same code onCancel sends, so a caller sees the negative button
                // and a cancel alike.
                dismissWithResult(101, null);
                break;
            // 确定按钮
            case R.id.tv_normal_prompt_positive:
                dismissWithResult(102, null);
                break;
        }
    }

    /**
     * Runs when the dialog is cancelled, such as by the back key when the params allowed it. The
     * dialog is already closing then, so only the result is dispatched, with no further dismiss.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        dispatchResult(101, null);
    }

}
