/*
 * Provides one RecyclerView adapter that mixes row types by item class, routing each item to the
 * binder registered for its class. A single list can therefore hold strings, served cities, saved
 * addresses, the current-location model and search results together.
 */
package app.address.adapter;

import com.ixrotix.panda.market.ui.account.address.list.entity.AddressBean;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.CurrentLocationModel;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.InServiceCityBean;
import com.ixrotix.panda.market.ui.account.address.search.entity.SearchAddressBean;

import app.address.search.adapter.AddressSearchAdapter;

import java.util.List;

public class MultiTypeAdapter extends com.chad.library.adapter.base.BaseBinderAdapter {


    public MultiTypeAdapter() {
        // Starts with no data by passing null to the superclass.
        this(null);
    }

    public MultiTypeAdapter(List<Object> data) {
        super(data);

        // Binders are keyed by the item's class, so each type shown in a list needs its own
        // registration here.
        addItemBinder(String.class, new StringItemAdapter());
        addItemBinder(InServiceCityBean.class, new InServiceCityAdapter());
        addItemBinder(AddressBean.class, new AddressAdapter());
        addItemBinder(CurrentLocationModel.class, new CurrentLocationAdapter());
        addItemBinder(SearchAddressBean.class, new AddressSearchAdapter());
    }
}
