package app.address.search.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.ui.account.address.search.entity.SearchAddressBean;

import app.address.adapter.MultiTypeAdapter;
import app.address.tag.AddressTagHelper;
import app.util.StringUtils;
import com.chad.library.adapter.base.binder.QuickItemBinder;

public class AddressSearchAdapter extends QuickItemBinder<SearchAddressBean> {


    @Override
    public int getLayoutId() {
        return 2131493071;
    }

    @Override
    public void convert(BaseViewHolder helper, SearchAddressBean item) {
        // Inside MultiTypeAdapter, the name colour also checks country through isLocationAllowed.
        // Otherwise it uses isUsableRange() alone.
        if (getAdapter() instanceof MultiTypeAdapter) {
            boolean isLocationOk = AddressTagHelper.isLocationAllowed(item.isUsableRange(), item.getAddressCountry());
            helper.setTextColorRes(2131297837, isLocationOk ? 2131099711 : 2131099728);
        } else {
            helper.setTextColorRes(2131297837, item.isUsableRange() ? 2131099711 : 2131099728);
        }
        helper.setText(2131297837, item.getAddressName());
        helper.setText(2131297701, item.getAddressSpecific());
        // An empty distance hides the view. Text and colour are only set when a distance exists,
        // so a hidden view keeps its old values.
        helper.setGone(2131297691, StringUtils.isEmpty(item.getDistance()));

        if (StringUtils.isNotEmpty(item.getDistance())) {
            helper.setText(2131297691, item.getDistance());
            helper.setTextColorRes(2131297691, item.isUsableRange() ? 2131099711 : 2131099728);
        }
    }
}
