/*
 * Bottom dialog that lets the user pick a card expiry year and month from two scrolling lists and
 * hands both back to the caller. onPreCreate seeds the committed selection from the params,
 * onRestoreState builds both adapters and scrolls to that selection, and onSaveState wires the
 * confirm and close views into onViewClick. Tapping a year only moves the highlight and reloads
 * months; tapping a month commits both values. confirm returns them in an Intent with result code
 * 1003, and it refuses to return while either value is still 0.
 */
package com.ixrotix.panda.market.ui.order.pay.bank.add.valid;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.DensityUtils;
import com.ixrotix.panda.market.R;
import app.bank.validdate.ValidDatePresenter;
import app.bank.validdate.adapter.ValidMonthAdapter;
import app.bank.validdate.adapter.ValidYearAdapter;
import app.dialog.CommonDialogFragment;
import com.ixrotix.panda.market.ui.order.pay.bank.add.valid.entity.ValidDateViewParams;

import java.util.Calendar;
import java.util.List;

public class ValidDateDialogFragment extends CommonDialogFragment<ValidDateViewParams, ValidDatePresenter> {

    @BindView(R.id.iv_valid_date_close)
    public ImageView ivValidDateClose;
    @BindView(R.id.rv_valid_year)
    public RecyclerView rvValidYear;
    @BindView(R.id.rv_valid_month)
    public RecyclerView rvValidMonth;
    @BindView(R.id.tv_confirm_valid_date)
    public TextView tvConfirmValidDate;

    public ValidYearAdapter monthAdapter;
    public ValidMonthAdapter yearAdapter;
    /**
     * Committed selection, where 0 means nothing chosen. It changes only in onPreCreate and
     * onMonthItemClick, never on a bare year tap.
     */
    public int selectedYear;
    public int selectedMonth;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_valid_date;
    }

    @Override
    public Class<ValidDatePresenter> getViewModelClass() {
        return ValidDatePresenter.class;
    }

    @Override
    public void onInitData(Bundle savedState) {
        // The dialog may have no window yet, in which case none of the sizing or styling below is
        // applied.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        window.getAttributes().windowAnimations = R.style.shareDialogAnimation;
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.6f;
        window.setAttributes(params);
        // The window spans the full width and is 420dp tall, converted to pixels for the current
        // screen density.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext2(), 420.0f));
        window.setBackgroundDrawableResource(R.drawable.bg_dialog_window);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        // The years list from the presenter fills yearAdapter, and its highlight is set to the
        // committed year.
        List<Integer> years = getViewModelInstance().getYears();
        yearAdapter = new ValidMonthAdapter(years);
        yearAdapter.setSelectedValue(selectedYear);
        rvValidYear.setAdapter(yearAdapter);
        yearAdapter.setOnItemClickListener(this::onYearItemClick);
        // indexOf gives -1 when the committed year is not in the list (for example 0 from empty
        // params), and scrollToSelectedPosition then leaves the list at the top.
        int position = years.indexOf(selectedYear);
        scrollToSelectedPosition(position, (LinearLayoutManager) rvValidYear.getLayoutManager());
        // The month list is first built for the current calendar year, not for selectedYear; a
        // later year tap rebuilds it for the tapped year.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        monthAdapter = new ValidYearAdapter(getViewModelInstance().getMonths(year));
        monthAdapter.setSelectedValue(selectedMonth);
        rvValidMonth.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener(this::onMonthItemClick);
        int monthPosition = monthAdapter.getItemPosition(selectedMonth);
        scrollToSelectedPosition(monthPosition, (LinearLayoutManager) rvValidMonth.getLayoutManager());
    }

    @Override
    public void onSaveState(Bundle outState) {
        // Registers the confirm and close views with the click handling that onViewClick
        // dispatches by view id.
        setClickListeners(tvConfirmValidDate, ivValidDateClose);
    }

    @Override
    public void onPreCreate(Bundle savedState) {
        selectedYear = getParams().getValidYear();
        selectedMonth = getParams().getValidMonth();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm_valid_date:
                confirm();
                break;
            case R.id.iv_valid_date_close:
                dismiss();
                break;
        }
    }

    public final void confirm() {
        // The year is checked first, so with both unset the user sees only the year prompt.
        if (selectedYear == 0) {
            getProgressDelegate().showToastRes(R.string.valid_date_select_year);
            return;
        }
        if (selectedMonth == 0) {
            getProgressDelegate().showToastRes(R.string.valid_date_select_month);
            return;
        }
        Intent data = new Intent();
        data.putExtra("key_valid_year", selectedYear);
        data.putExtra("key_valid_month", selectedMonth);
        dismissWithResult(1003, data);
    }

    public final void onYearItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int year = yearAdapter.getItem(position);
        yearAdapter.setSelectedValue(year);
        yearAdapter.notifyDataSetChanged();
        // The old month stays highlighted only when the tapped year equals the committed one.
        // Example: committed 2026/5; tapping 2027 clears the month highlight to 0, and tapping
        // 2026 again restores 5.
        monthAdapter.setSelectedValue(year == selectedYear ? selectedMonth : 0);
        monthAdapter.setNewInstance(getViewModelInstance().getMonths(year));
    }

    public final void onMonthItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A month can only be picked once a year is selected
        if (yearAdapter.getSelectedValue() == 0) {
            getProgressDelegate().showToastRes(R.string.valid_date_select_year);
            return;
        }
        selectedMonth = monthAdapter.getItem(position);
        // Year and month are committed together here, so selectedYear always belongs to the month
        // that was actually picked.
        selectedYear = yearAdapter.getSelectedValue();
        monthAdapter.setSelectedValue(selectedMonth);
        monthAdapter.notifyDataSetChanged();
    }

    public final void scrollToSelectedPosition(int position, LinearLayoutManager layoutManager) {
        // -1 is what indexOf and getItemPosition give for a value not in the list; an offset of 0
        // places the found item at the top edge.
        if (position == -1) {
            return;
        }
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
}
