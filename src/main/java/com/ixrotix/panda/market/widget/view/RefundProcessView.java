/*
 * bindRefundOrder writes the apply time and then picks a step from the order's special status. The
 * two show methods swap the step and line images and reveal the time labels. The fields are filled
 * by ButterKnife through RefundProcessView_ViewBinding when bindViews runs.
 */
package com.ixrotix.panda.market.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.refund.details.entity.RefundOrderDetailBean;

import app.util.StringUtils;
import app.util.ViewUtils;

/**
 * Three-step refund progress: apply, pass and success. Both constructors inflate and bind the
 * layout.
 */
public class RefundProcessView extends ConstraintLayout {

    @BindView(R.id.tv_apply_refund_time)
    public TextView  tvApplyRefundTime;
    @BindView(R.id.tv_refund_pass_time)
    public TextView tvRefundPassTime;
    @BindView(R.id.tv_refund_success_time)
    public TextView tvRefundSuccessTime;
    @BindView(R.id.tv_apply_refund)
    public TextView tvApplyRefund;
    @BindView(R.id.tv_refund_pass)
    public TextView tvRefundPass;
    @BindView(R.id.tv_refund_success)
    public TextView tvRefundSuccess;
    @BindView(R.id.iv_apply_refund)
    public ImageView ivApplyRefund;
    @BindView(R.id.iv_line_apply_pass)
    public ImageView ivLineApplyPass;
    @BindView(R.id.iv_refund_pass)
    public ImageView ivRefundPass;
    @BindView(R.id.iv_line_pass_finish)
    public ImageView ivLinePassFinish;
    @BindView(R.id.iv_refund_success)
    public ImageView ivRefundSuccess;

    public RefundProcessView(Context context) { super(context); bindViews(); }

    public RefundProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public final void bindViews() {
        // Inflating with attachToRoot true returns this view, so ButterKnife binds against this
        // view's own children and throws if any bound id is missing.
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_refund_process, this, true));
    }

    public void bindRefundOrder(RefundOrderDetailBean model) {
        // A null or empty creation time is replaced by an empty string; the other time labels
        // follow the same pattern.
        tvApplyRefundTime.setText(StringUtils.isNotEmpty(model.getCreateTimeStr()) ? model.getCreateTimeStr() : "");
        // Statuses 2 and 4 show the pass step and status 3 shows success, while any other status
        // leaves the other steps as they were. Nothing is reset first, so a status 2 call after a
        // status 3 call swaps the images back but leaves the success time label shown.
        switch (model.getSpecialOrderStatus()) {
            case 2:
            case 4:
                showRefundPass(model);
                break;
            case 3:
                showRefundSuccess(model);
                break;
        }
    }

    /**
     * 显示退款审核通过
     *
     * @param model 退款订单
     */
    public final void showRefundPass(RefundOrderDetailBean model) {
        // Marks the pass step and the first line done and leaves the success step and the second
        // line waiting; only the pass time label is shown.
        ViewUtils.show(tvRefundPassTime);
        tvRefundPassTime.setText(StringUtils.isNotEmpty(model.getRefundCreateTimeStr()) ? model.getRefundCreateTimeStr() : "");
        ivRefundPass.setImageResource(R.drawable.refund_step_done);
        ivRefundSuccess.setImageResource(R.drawable.refund_step_waiting);
        ivLineApplyPass.setImageResource(R.drawable.refund_line_done);
        ivLinePassFinish.setImageResource(R.drawable.refund_line_waiting);
    }

    /**
     * 显示退款成功
     *
     * @param model 退款订单
     */
    public final void showRefundSuccess(RefundOrderDetailBean model) {
        // Marks both later steps and both lines done, gives the success step its own image, and
        // shows both time labels.
        ViewUtils.show(tvRefundPassTime, tvRefundSuccessTime);
        tvRefundPassTime.setText(StringUtils.isNotEmpty(model.getRefundCreateTimeStr()) ? model.getRefundCreateTimeStr() : "");
        tvRefundSuccessTime.setText(StringUtils.isNotEmpty(model.getRefundFinishTimeStr()) ? model.getRefundFinishTimeStr() : "");
        ivRefundPass.setImageResource(R.drawable.refund_step_done);
        ivRefundSuccess.setImageResource(R.drawable.refund_step_success);
        ivLineApplyPass.setImageResource(R.drawable.refund_line_done);
        ivLinePassFinish.setImageResource(R.drawable.refund_line_done);
    }
}
