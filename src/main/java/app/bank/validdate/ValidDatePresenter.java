/*
 * Supplies the year and month choices for a card expiry picker, based on the device's current
 * date.
 */
package app.bank.validdate;

import com.ixrotix.panda.market.ui.order.pay.bank.add.valid.entity.ValidDateViewParams;

import app.base.viewmodel.ParamsViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ValidDatePresenter extends ParamsViewModel<ValidDateViewParams> {

    /**
     * In the current year only the current month onward is offered, and any other year gets 1 to
     * 12. In March 2025, getMonths(2025) returns 3..12. Calendar.MONTH is zero-based, hence the
     * +1.
     */
    public List<Integer> getMonths(int year) {
        final List<Integer> months = new ArrayList<>();
        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        final int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        for (int month = 1; month <= 12; month++) {
            if (currentYear != year || month >= currentMonth) {
                months.add(month);
            }
        }
        return months;
    }

    /**
     * Returns fifty consecutive years starting with the current one, for example 2025 through
     * 2074.
     */
    public List<Integer> getYears( ){
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int maxCount = 50;
        List<Integer> yearList = new ArrayList<>();
        for (int i = 0; i < maxCount; i++) {
            yearList.add(currentYear + i);
        }
        return yearList;
    }

}
