/*
 * Binds the prompt dialog's title, message, both buttons and the divider to the fragment's fields
 * by view id in the constructor, and unbind sets them all back to null. Each lookup is required,
 * so a layout missing one of these ids fails at bind time, and the message names the field.
 */
package com.ixrotix.panda.market.ui.other.prompt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class NormalPromptDialogFragment_ViewBinding implements Unbinder {
    public NormalPromptDialogFragment target;

    public NormalPromptDialogFragment_ViewBinding(NormalPromptDialogFragment target, View source) {
        this.target = target;

        target.tvNormalPromptTitle = Utils.findRequiredViewAsType(source, R.id.tv_normal_prompt_title, "field 'tvNormalPromptTitle'", TextView.class);
        target.tvNormalPromptContent = Utils.findRequiredViewAsType(source, R.id.tv_normal_prompt_content, "field 'tvNormalPromptContent'", TextView.class);
        target.tvNormalPromptNegative = Utils.findRequiredViewAsType(source, R.id.tv_normal_prompt_negative, "field 'tvNormalPromptNegative'", TextView.class);
        // The divider is bound as a plain View, so unlike the TextViews no type is checked.
        target.vDividerHorizontal = Utils.findRequiredView(source, R.id.v_divider_horizontal, "field 'vDividerHorizontal'");
        target.tvNormalPromptPositive = Utils.findRequiredViewAsType(source, R.id.tv_normal_prompt_positive, "field 'tvNormalPromptPositive'", TextView.class);
    }

    @Override
    public void unbind() {
        NormalPromptDialogFragment target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNormalPromptTitle = null;
        target.tvNormalPromptContent = null;
        target.tvNormalPromptNegative = null;
        target.vDividerHorizontal = null;
        target.tvNormalPromptPositive = null;
    }
}
