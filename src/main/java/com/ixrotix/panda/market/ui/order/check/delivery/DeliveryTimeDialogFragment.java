/*
 * Shows a bottom sheet where the user picks a date and then a time slot for delivery or pickup,
 * and returns the choice to the caller. The view model's deliveryTimes stream fills the date list.
 * pickDate and pickTime choose the first highlights, which are stored as the view model's selected
 * date and time. Tapping a date only moves the date highlight and reloads the time list, while
 * tapping a time commits both date and time to the view model. Confirm sends them back with result
 * code 1003, or shows a prompt if either is missing.
 */
package com.ixrotix.panda.market.ui.order.check.delivery;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.DensityUtils;
import app.util.ViewUtils;
import app.dialog.CommonDialogFragment;
import checkout.delivery.DeliveryTimeViewModel;
import checkout.delivery.adapter.DateItemAdapter;
import checkout.delivery.adapter.TimeItemAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.check.delivery.entity.DateBean;
import com.ixrotix.panda.market.ui.order.check.delivery.entity.DeliveryTimeViewParams;
import com.ixrotix.panda.market.ui.order.check.delivery.entity.TimeBean;

import java.util.List;

/**
 * Delivery time select page
 */
public class DeliveryTimeDialogFragment extends CommonDialogFragment<DeliveryTimeViewParams, DeliveryTimeViewModel> {


    @BindView(R.id.tv_delivery_time_title)
    public TextView tvDeliveryTimeTitle;
    @BindView(R.id.iv_delivery_time_close)
    public ImageView ivDeliveryTimeClose;
    @BindView(R.id.rv_delivery_date)
    public RecyclerView rvDeliveryDate;
    @BindView(R.id.rv_delivery_time)
    public RecyclerView rvDeliveryTime;
    @BindView(R.id.tv_confirm_delivery_time)
    public TextView tvConfirmDeliveryTime;
    @BindView(R.id.pb_loading)
    public ProgressBar pbLoading;

    /**
     * Both adapters are created in onRestoreState. The item-click handlers and the data observer
     * in onShow use them, so they must exist before either runs.
     */
    public DateItemAdapter dateAdapter;
    public TimeItemAdapter timeAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_delivery_time;
    }

    @Override
    public Class<DeliveryTimeViewModel> getViewModelClass() {
        return DeliveryTimeViewModel.class;
    }

    @Override
    public void onViewClick(View view) {
        // Only the close and confirm ids are handled; taps on other views do nothing.
        switch (view.getId()) {
            case R.id.iv_delivery_time_close:
                dismiss();
                break;
            case R.id.tv_confirm_delivery_time:
                confirmSelection();
                break;
        }
    }

    public final void confirmSelection() {
        // Succeeds only when the view model holds both a date and a time, which happens after a
        // time tap or after an initial pick in onShow. The date string and the slot's timeSpace go
        // back under key_delivery_date and key_delivery_time with result code 1003.
        if (getViewModelInstance().getSelectedDate() != null
                && getViewModelInstance().getSelectedTime() != null) {
            Intent intent = new Intent();
            intent.putExtra("key_delivery_date", getViewModelInstance().getSelectedDate().getDate());
            intent.putExtra("key_delivery_time", getViewModelInstance().getSelectedTime().getTimeSpace());
            dismissWithResult(1003, intent);
        } else {
            // Delivery method 1 gets the delivery wording; any other value gets the pickup
            // wording.
            getProgressDelegate().showToastRes(getParams().getDeliveryMethod() == 1
                    ? R.string.checkout_select_delivery_date_time : R.string.checkout_select_pickup_date_time
            );
        }
    }

    /**
     * Moves the date highlight and shows that date's slots without committing the date to the view
     * model. The date is committed only by a time tap in onTimeItemClick. Taps on full dates are
     * ignored.
     */
    public final void onDateItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DateBean selectedDate = dateAdapter.getItem(position);
        if (selectedDate.isFullDate()) {
            return;
        }

        dateAdapter.setSelectedDate(selectedDate);
        dateAdapter.notifyDataSetChanged();

        // When user reselect the date , we remove whole selected time bean
        if (!selectedDate.equals(getViewModelInstance().getSelectedDate())) {
            // For example, with date A and a slot committed, tapping date B clears the slot.
            // Confirm then prompts until a slot under B is tapped, and the view model keeps A as
            // its date until that happens.
            getViewModelInstance().setSelectedTime(null);
        }

        // Passes the committed time, null after a reset, to the adapter before the new slot list
        // is swapped in.
        timeAdapter.setSelectedTime(getViewModelInstance().getSelectedTime());
        timeAdapter.setNewInstance(selectedDate.getTimeFulls());
    }

    /**
     * Taps on full slots are ignored. Otherwise the date currently highlighted in the date adapter
     * and this slot are committed together, so the view model's date and time come from the same
     * day.
     */
    public final void onTimeItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        TimeBean selectedTime = timeAdapter.getItem(position);
        if (selectedTime.isFullTime()) {
            return;
        }

        getViewModelInstance().setSelectedDate(dateAdapter.getSelectedDate());
        getViewModelInstance().setSelectedTime(selectedTime);
        timeAdapter.setSelectedTime(getViewModelInstance().getSelectedTime());
        timeAdapter.notifyDataSetChanged();
    }

    public final void scrollToSelected(int itemPosition, LinearLayoutManager layoutManager) {
        // itemPosition is -1 when the adapter does not contain the item, and the layout manager is
        // null when the list has none; either case skips scrolling.
        if (itemPosition == -1 || layoutManager == null) {
            return;
        }
        // Offset 0 puts the item flush at the start edge of the list.
        layoutManager.scrollToPositionWithOffset(itemPosition, 0);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Without a window the method returns before the title is set as well.
        if (window == null) {
            return;
        }

        // Pins the sheet to the bottom at full width and 420 dp tall, with the background dimmed
        // by 0.6.
        window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        // This edits the shared attributes object directly; the setAttributes call below applies
        // it together with the dim amount.
        window.getAttributes().windowAnimations = R.style.shareDialogAnimation;
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.6f;
        window.setAttributes(wlp);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(420));
        window.setBackgroundDrawableResource(R.drawable.bg_dialog_window);

        // Method 2 gets the pickup title; any other value gets the delivery title.
        tvDeliveryTimeTitle.setText(getParams().getDeliveryMethod() == 2
                ? R.string.pickup_time_dialog_title : R.string.delivery_time_dialog_title
        );
    }

    @Override
    public void onSaveState(Bundle savedInstanceState) {
        // Hands the confirm and close views to the base class's setClickListeners; onViewClick
        // handles exactly these two ids.
        setClickListeners(tvConfirmDeliveryTime, ivDeliveryTimeClose);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        // Both lists start with null data and are filled by the observer in onShow or by date
        // taps.
        dateAdapter = new DateItemAdapter(null);
        rvDeliveryDate.setAdapter(dateAdapter);
        dateAdapter.setOnItemClickListener(this::onDateItemClick);

        timeAdapter = new TimeItemAdapter(null);
        rvDeliveryTime.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(this::onTimeItemClick);
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        // Runs on each emission. The spinner gives way to the confirm button and the date list,
        // and the first date and time are picked afresh, replacing any earlier selection.
        getViewModelInstance().deliveryTimes().observe(this, data -> {
            ViewUtils.hide(pbLoading);
            ViewUtils.show(tvConfirmDeliveryTime, rvDeliveryDate);

            // pickDate may return null, and then the time list is left as it was.
            getViewModelInstance().setSelectedDate(getViewModelInstance().pickDate(data));
            dateAdapter.setSelectedDate(getViewModelInstance().getSelectedDate());
            dateAdapter.setList(data);
            // The cast throws if the list uses another kind of layout manager; a null manager is
            // passed through and skipped.
            scrollToSelected(dateAdapter.getItemPosition(getViewModelInstance().getSelectedDate())
                    , (LinearLayoutManager) rvDeliveryDate.getLayoutManager());

            if (getViewModelInstance().getSelectedDate() != null) {
                List<TimeBean> timeBeans = getViewModelInstance().getSelectedDate().getTimeFulls();
                // After select date, then pick a time bean
                getViewModelInstance().setSelectedTime(getViewModelInstance().pickTime(timeBeans));
                // Set before setList so the rows drawn from the new list see the picked slot.
                timeAdapter.setSelectedTime(getViewModelInstance().getSelectedTime());
                timeAdapter.setList(timeBeans);
                scrollToSelected(timeAdapter.getItemPosition(getViewModelInstance().getSelectedTime())
                        , (LinearLayoutManager) rvDeliveryTime.getLayoutManager());
            }
        });
    }

}
