/*
 * ButterKnife binding for RefundProcessView: the constructor looks up each of the eleven @BindView
 * ids under the source view and assigns each one to its matching field, and unbind sets those
 * fields back to null. ButterKnife.bind creates it, and each id here must match the @BindView
 * annotation on its field.
 */
package com.ixrotix.panda.market.widget.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class RefundProcessView_ViewBinding implements Unbinder {
    /**
     * The bound view; null after unbind.
     */
    public RefundProcessView target;

    public RefundProcessView_ViewBinding(RefundProcessView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the quoted field name goes into that error message.
        target.tvApplyRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_refund_time, "field 'tvApplyRefundTime'", TextView.class);
        target.tvRefundPassTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_pass_time, "field 'tvRefundPassTime'", TextView.class);
        target.tvRefundSuccessTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_success_time, "field 'tvRefundSuccessTime'", TextView.class);
        target.tvApplyRefund = Utils.findRequiredViewAsType(source, R.id.tv_apply_refund, "field 'tvApplyRefund'", TextView.class);
        target.tvRefundPass = Utils.findRequiredViewAsType(source, R.id.tv_refund_pass, "field 'tvRefundPass'", TextView.class);
        target.tvRefundSuccess = Utils.findRequiredViewAsType(source, R.id.tv_refund_success, "field 'tvRefundSuccess'", TextView.class);
        target.ivApplyRefund = Utils.findRequiredViewAsType(source, R.id.iv_apply_refund, "field 'ivApplyRefund'", ImageView.class);
        target.ivLineApplyPass = Utils.findRequiredViewAsType(source, R.id.iv_line_apply_pass, "field 'ivLineApplyPass'", ImageView.class);
        target.ivRefundPass = Utils.findRequiredViewAsType(source, R.id.iv_refund_pass, "field 'ivRefundPass'", ImageView.class);
        target.ivLinePassFinish = Utils.findRequiredViewAsType(source, R.id.iv_line_pass_finish, "field 'ivLinePassFinish'", ImageView.class);
        target.ivRefundSuccess = Utils.findRequiredViewAsType(source, R.id.iv_refund_success, "field 'ivRefundSuccess'", ImageView.class);
    }

    @Override
    public void unbind() {
        RefundProcessView target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so this binding no longer references the view.
        this.target = null;

        target.tvApplyRefundTime = null;
        target.tvRefundPassTime = null;
        target.tvRefundSuccessTime = null;
        target.tvApplyRefund = null;
        target.tvRefundPass = null;
        target.tvRefundSuccess = null;
        target.ivApplyRefund = null;
        target.ivLineApplyPass = null;
        target.ivRefundPass = null;
        target.ivLinePassFinish = null;
        target.ivRefundSuccess = null;
    }
}
