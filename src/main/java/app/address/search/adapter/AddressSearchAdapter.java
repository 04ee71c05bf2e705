/*
 * Binds one address search result into item_address_search, showing its name, its specific address
 * and an optional distance. The name color depends on the hosting adapter. Inside MultiTypeAdapter
 * it also applies the country check of isLocationAllowed; elsewhere it uses isUsableRange alone.
 */
package app.address.search.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.address.search.entity.SearchAddressBean;

import app.address.adapter.MultiTypeAdapter;
import app.address.tag.AddressTagHelper;
import app.util.StringUtils;
import com.chad.library.adapter.base.binder.QuickItemBinder;

public class AddressSearchAdapter extends QuickItemBinder<SearchAddressBean> {


    @Override
    public int getLayoutId() {
        return R.layout.item_address_search;
    }

    @Override
    public void convert(BaseViewHolder helper, SearchAddressBean item) {
        if (getAdapter() instanceof MultiTypeAdapter) {
            boolean isLocationOk = AddressTagHelper.isLocationAllowed(item.isUsableRange(), item.getAddressCountry());
            helper.setTextColorRes(R.id.text_view_address_name, isLocationOk ? R.color.order_progress_text_other : R.color.order_progress_desc_other);
        } else {
            helper.setTextColorRes(R.id.text_view_address_name, item.isUsableRange() ? R.color.order_progress_text_other : R.color.order_progress_desc_other);
        }
        helper.setText(R.id.text_view_address_name, item.getAddressName());
        helper.setText(R.id.text_view_address_specific, item.getAddressSpecific());
        // Hides the distance view when its text is empty. The text is set only when present, so a
        // hidden view keeps whatever text it held before.
        helper.setGone(R.id.text_view_distance, StringUtils.isEmpty(item.getDistance()));

        // The distance color uses only isUsableRange, even inside MultiTypeAdapter.
        if (StringUtils.isNotEmpty(item.getDistance())) {
            helper.setText(R.id.text_view_distance, item.getDistance());
            helper.setTextColorRes(R.id.text_view_distance, item.isUsableRange() ? R.color.order_progress_text_other : R.color.order_progress_desc_other);
        }
    }
}
