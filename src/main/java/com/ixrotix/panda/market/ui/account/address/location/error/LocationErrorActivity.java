/*
 * Shows the regions that are still in service when the current location is outside the service
 * range. From here the user can pick one of them or open the manual location screen.
 * LocationErrorViewModel supplies the region list as LiveData, and onShow pushes it into a
 * RegionListAdapter that onRestoreState creates. That hook must therefore run before the observer
 * fires, or the adapter is still null. Picking a region writes its data into the AddressConfig
 * singleton, saves it, and restarts the main screen in a fresh task.
 */
package com.ixrotix.panda.market.ui.account.address.location.error;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.StringUtils;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.application.BaseApplication;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import app.address.config.AddressConfig;
import app.address.location.error.LocationErrorViewModel;
import app.address.location.regions.RegionListAdapter;
import com.ixrotix.panda.market.ui.account.address.location.error.entity.LocationErrorViewParams;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.InServiceRegionBean;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.SwitchLocationViewParams;

public class LocationErrorActivity extends BaseAnalyticsActivity<LocationErrorViewParams, LocationErrorViewModel> {

    @BindView(R.id.tv_home_manual_locate) public TextView tvHomeManualLocate;
    @BindView(R.id.rv_home_within_service_city) public RecyclerView rvHomeWithinServiceCity;
    @BindView(R.id.tv_home_out_of_service_location) public TextView tvHomeOutOfServiceLocation;
    /**
     * Created in onRestoreState and null until then.
     */
    public RegionListAdapter adapter;

    @Override public Class<LocationErrorViewModel> getViewModelClass() {
        return LocationErrorViewModel.class;
    }

    /**
     * Reads the tapped item from this.adapter, not from the adapter argument. It copies the item's
     * portal, region, city, name, coordinates and age limit into AddressConfig, and calls save()
     * only after every setter has run.
     */
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        InServiceRegionBean item = this.adapter.getItem(position);
        AddressConfig addressConfig = AddressConfig.getInstance();
        addressConfig.setPortalId(item.getPortalId());
        addressConfig.setRegionId(item.getRegionId());
        addressConfig.setCityId(item.getCityId());
        addressConfig.setPortalName(item.getPortalName());
        addressConfig.setAddressText(item.getRegionName());
        addressConfig.setLatitude(item.getLatitude());
        addressConfig.setLongitude(item.getLongitude());
        addressConfig.setConfineAge(item.getConfineAge());
        addressConfig.save();
        // NEW_TASK together with CLEAR_TASK drops the existing task, this screen included, so
        // pressing back from the main screen cannot return here.
        getProgressHost().navigateWithCallback("/app/app/main/MainActivity", new DefaultViewParams(),
            options -> options.withFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
        );
    }

    @Override public int getContainerViewResId() {
        return 20021;
    }

    @Override public boolean isLoginRequired() {
        return true;
    }

    /**
     * Despite the hook's name, this is where the adapter is built and attached to the list.
     */
    @Override public void onRestoreState(Bundle savedInstanceState) {
        adapter = new RegionListAdapter();
        rvHomeWithinServiceCity.setAdapter(adapter);
    }

    @Override public void onSaveState(Bundle outState) {
        // Despite the hook's name, this registers both text views as click sources; onViewClick
        // handles their ids.
        setClickListeners(tvHomeManualLocate, tvHomeOutOfServiceLocation);
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        // An empty addressText param falls back to the service region list title string.
        tvHomeOutOfServiceLocation.setText(StringUtils.isEmpty(
                getParams().getAddressText()) ? getString(R.string.location_int_service_region_list_title)
                : getParams().getAddressText());
        // Each emission replaces the adapter's data and sets the item click listener again, so
        // item taps are handled only after the first list arrives.
        getViewModelInstance().getOpenCityList().observe(this, regionBeans -> {
            adapter.setNewInstance(regionBeans);
            adapter.setOnItemClickListener(this::onItemClick);
        });
    }

    @Override public int getLayoutResId() {
        return R.layout.activity_location_error;
    }

    @Override public void onViewClick(View v) {
        int id = v.getId();
        // Both views open the switch location screen with newly created default params.
        if (id == R.id.tv_home_manual_locate || id == R.id.tv_home_out_of_service_location) {
            getProgressHost().navigateWithParams("/app/ui/account/address/location/switches/SwitchLocationActivity",
                    new SwitchLocationViewParams());
        }
    }

    @Override public void onBackPressed() {
        // Does not call the default back handling; instead it passes 300 to the application's
        // handleTimeout.
        BaseApplication.getInstance().handleTimeout(300L);
    }

    @Override public String getTitle2() {
        return "不在服务范围页";
    }
}
