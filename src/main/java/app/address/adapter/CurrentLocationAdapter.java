package app.address.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.CurrentLocationBean;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.CurrentLocationModel;

import app.address.tag.AddressTagHelper;
import app.util.StringUtils;
import com.chad.library.adapter.base.binder.BaseItemBinder;

/**
 * Rows for the current-location entry. Both the position line and the refresh control depend on
 * isRefreshing().
 */
public class CurrentLocationAdapter extends BaseItemBinder<CurrentLocationModel, BaseViewHolder> {


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(2131493047, parent, false));
    }

    @Override
    public void convert(BaseViewHolder helper, CurrentLocationModel item) {
        CurrentLocationBean model = item.getCurrentLocationBean();
        // A null bean or an empty position counts as having no location yet.
        if (model == null || !StringUtils.isNotEmpty(model.getPosition())) {
            // While refreshing, the placeholder is not written, so the previous text stays until
            // the refresh ends.
            if (!item.isRefreshing()) {
                helper.setText(2131297670, 2131820648);
                helper.setEnabled(2131296508, false);
            } else {
                helper.setEnabled(2131296508, false);
            }
        } else {
            // The colour here also depends on country through isLocationAllowed, not only on
            // isUsableRange().
            boolean isLocationOk = AddressTagHelper.isLocationAllowed(model.isUsableRange(), model.getAddressCountry());
            helper.setTextColorRes(2131297670, isLocationOk ? 2131099711 : 2131099728);
            helper.setText(2131297670, model.getPosition());
            helper.setEnabled(2131296508, true);
        }
        helper.setText(2131297671, item.isRefreshing() ? 2131820989 : 2131820647);
        // The refresh control stays disabled for as long as isRefreshing() is true.
        helper.setEnabled(2131297671, !item.isRefreshing());
    }
}
