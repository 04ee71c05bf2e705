/*
 * Binds the current-location row, showing the located position or an unavailable message. A
 * relocate button's label and enabled state follow the model's refreshing flag. The location row
 * is enabled only when a non-empty position exists.
 */
package app.address.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.CurrentLocationBean;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.CurrentLocationModel;

import app.address.tag.AddressTagHelper;
import app.util.StringUtils;
import com.chad.library.adapter.base.binder.BaseItemBinder;

public class CurrentLocationAdapter extends BaseItemBinder<CurrentLocationModel, BaseViewHolder> {


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_current_location, parent, false));
    }

    @Override
    public void convert(BaseViewHolder helper, CurrentLocationModel item) {
        CurrentLocationBean model = item.getCurrentLocationBean();
        // A missing bean and an empty position both count as no position. While refreshing, the
        // existing text is left as it is and only the row is disabled; otherwise the unavailable
        // message is shown.
        if (model == null || !StringUtils.isNotEmpty(model.getPosition())) {
            if (!item.isRefreshing()) {
                helper.setText(R.id.text_view_current_position, R.string.location_unavailable);
                helper.setEnabled(R.id.layout_current_location, false);
            } else {
                helper.setEnabled(R.id.layout_current_location, false);
            }
        } else {
            // The text color uses both the range flag and the country passed to isLocationAllowed,
            // not the range flag alone.
            boolean isLocationOk = AddressTagHelper.isLocationAllowed(model.isUsableRange(), model.getAddressCountry());
            helper.setTextColorRes(R.id.text_view_current_position, isLocationOk ? R.color.order_progress_text_other : R.color.order_progress_desc_other);
            helper.setText(R.id.text_view_current_position, model.getPosition());
            helper.setEnabled(R.id.layout_current_location, true);
        }
        // While refreshing, the button reads "locating" and stays disabled until the model's
        // refreshing flag is false again.
        helper.setText(R.id.text_view_relocate, item.isRefreshing() ? R.string.locating : R.string.relocate);
        helper.setEnabled(R.id.text_view_relocate, !item.isRefreshing());
    }
}
