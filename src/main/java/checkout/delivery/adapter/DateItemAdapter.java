/*
 * Renders date tabs. A full date gets the full-delivery string appended to its text. The date
 * equal to selectedDate is bold, darker and on white, and every other date is regular, lighter and
 * on the background colour. selectedDate is read only while binding, so after setSelectedDate the
 * caller must notify the adapter before visible tabs restyle.
 */
package checkout.delivery.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.check.delivery.entity.DateBean;

import java.util.List;

public class DateItemAdapter extends BaseQuickAdapter<DateBean, BaseViewHolder> {

    public DateBean selectedDate;

    public DateItemAdapter(List<DateBean> data) {
        super(R.layout.item_checkout_delivery_date, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DateBean dateBean) {
        TextView textView = baseViewHolder.getView(R.id.tvDate);

        String title = dateBean.getDate();
        if (dateBean.isFullDate()) {
            title += getContext().getString(R.string.string_str_delivery_full);
        }
        textView.setText(title);

        // Weight, text colour and background are all set on every bind, so a recycled view never
        // keeps a previous tab's selected styling.
        textView.getPaint().setFakeBoldText(dateBean.equals(selectedDate));
        textView.setTextColor(ContextCompat.getColor(getContext(), dateBean.equals(selectedDate) ? R.color.mg_color_222 : R.color.mg_color_666));
        textView.setBackgroundColor(ContextCompat.getColor(getContext(), dateBean.equals(selectedDate) ? R.color.mg_color_white : R.color.mg_color_bg));
    }

    public DateBean getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(DateBean selectedDate) {
        this.selectedDate = selectedDate;
    }
}
