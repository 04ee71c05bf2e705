/*
 * Binds years into item_year rows. The row matching selectedValue is bold, uses the accent text
 * color and shows its tvSelected marker.
 */
package app.bank.validdate.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;

import java.util.List;

public class ValidYearAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Starts at 0, so no row is marked until a year is set. The setter only stores the value and
     * leaves the refresh to the caller.
     */
    public int selectedValue;

    public ValidYearAdapter(List<Integer> data) {
        super(R.layout.item_year, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Integer item) {
        final TextView tvYear = baseViewHolder.getView(R.id.tvYear);
        tvYear.setText(String.valueOf(item));
        final boolean isSelected = (selectedValue == item);
        tvYear.getPaint().setFakeBoldText(isSelected);
        tvYear.setTextColor(ContextCompat.getColor(getContext(), isSelected ? R.color.color_FF448AFF : R.color.color_212121));
        baseViewHolder.setVisible(R.id.tvSelected, isSelected);
    }

    public void setSelectedValue(int selectedValue) {
        this.selectedValue = selectedValue;
    }

}
