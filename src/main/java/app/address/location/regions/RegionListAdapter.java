/*
 * Shows each in-service region as a row of item_region_list, with the region name in one text view
 * and the portal name in the suburb-name view.
 */
package app.address.location.regions;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.InServiceRegionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RegionListAdapter extends BaseQuickAdapter<InServiceRegionBean, BaseViewHolder> {
    public RegionListAdapter() {
        // The null list argument makes the adapter start without data.
        super(R.layout.item_region_list, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, InServiceRegionBean item) {
        helper.setText(R.id.text_view_region_name, item.getRegionName());
        helper.setText(R.id.text_view_region_suburb_name, item.getPortalName());
    }
}
