/*
 * Renders time slot rows. A full slot is always grey and not bold, shows the full-delivery suffix
 * and hides the check marker. A slot that is not full is bold, uses the accent colour and shows
 * the marker only when it equals selectedTime.
 */
package checkout.delivery.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.check.delivery.entity.TimeBean;

import java.util.List;

public class TimeItemAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> {

    public TimeBean selectedTime;

    public TimeItemAdapter(List<TimeBean> data) {
        super(R.layout.item_checkout_delivery_time, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TimeBean timeBean) {
        TextView textView = baseViewHolder.getView(R.id.tvTimeSpace);

        // The full state is checked first, so a full slot looks unselected even if it equals
        // selectedTime.
        if (timeBean.isFullTime()) {
            String title = timeBean.getTimeSpace() + getContext().getString(R.string.string_str_delivery_full);
            textView.setText(title);

            textView.getPaint().setFakeBoldText(false);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.mg_color_gray));
            baseViewHolder.setVisible(R.id.ckb, false);
        } else {
            textView.setText(timeBean.getTimeSpace());

            boolean isSelected = timeBean.equals(selectedTime);
            textView.getPaint().setFakeBoldText(isSelected);
            textView.setTextColor(ContextCompat.getColor(getContext(), isSelected ? R.color.mg_color_address : R.color.mg_color_222));
            baseViewHolder.setVisible(R.id.ckb, isSelected);
        }
    }

    /**
     * Only stores the value; the caller must notify the adapter for rows to redraw with the new
     * selection.
     */
    public void setSelectedTime(TimeBean selectedTime) {
        this.selectedTime = selectedTime;
    }
}
