/*
 * Binds month numbers into item_month rows. The row equal to selectedValue gets bold text, a dark
 * text color and a highlight background, and every other row gets the grey scheme.
 */
package app.bank.validdate.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;

import java.util.List;

public class ValidMonthAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Compared against each item when a row is bound. Setting it only stores the value, so callers
     * must notify the adapter afterwards for the change to show.
     */
    public int selectedValue;

    public ValidMonthAdapter(List<Integer> data) {
        super(R.layout.item_month, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Integer item) {
        final TextView tvMonth = baseViewHolder.getView(R.id.tvMonth);
        tvMonth.setText(String.valueOf(item));
        // item.equals(selectedValue) boxes the int, so rows match by numeric value.
        tvMonth.getPaint().setFakeBoldText(item.equals(selectedValue));
        tvMonth.setTextColor(ContextCompat.getColor(getContext(), item.equals(selectedValue) ? R.color.color_212121 : R.color.color_9E9E9E));
        tvMonth.setBackgroundColor(ContextCompat.getColor(getContext(), item.equals(selectedValue) ? R.color.color_FF63E3B5 : R.color.color_FFF5F5F5));
    }

    public int getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(int selectedValue) {
        this.selectedValue = selectedValue;
    }
}
