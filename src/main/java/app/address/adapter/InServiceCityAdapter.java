/*
 * Binds a served city (InServiceCityBean) into an item_in_service_city row, showing only its name.
 * MultiTypeAdapter registers it for InServiceCityBean items.
 */
package app.address.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.InServiceCityBean;

import com.chad.library.adapter.base.binder.BaseItemBinder;

public class InServiceCityAdapter extends BaseItemBinder<InServiceCityBean, BaseViewHolder> {

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView attaches item views itself.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_in_service_city, parent, false));
    }

    @Override
    public void convert(BaseViewHolder holder, InServiceCityBean item) {
        holder.setText(R.id.text_view_city_name, item.getCityName());
    }
}
