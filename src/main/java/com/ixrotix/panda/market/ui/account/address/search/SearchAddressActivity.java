/*
 * Lets a logged-in user search addresses near the stored location and pick one. Pressing an editor
 * action on the search field sends the query to AddressSearchViewModel. The view model's search
 * results are observed, and each change redraws the list through refreshAddressList. The list
 * mixes string, in-service-city and address rows. Tapping an address inside the service range
 * returns it to the address edit screen; tapping one outside the range shows a toast. The adapter
 * is built in onRestoreState, and refreshAddressList relies on it already existing.
 */
package com.ixrotix.panda.market.ui.account.address.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.InServiceCityBean;
import com.ixrotix.panda.market.ui.account.address.search.entity.SearchAddressBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.address.adapter.InServiceCityAdapter;
import app.address.adapter.StringItemAdapter;
import app.address.config.AddressConfig;
import app.address.search.AddressSearchViewModel;
import app.address.search.adapter.AddressSearchAdapter;
import app.text.SimpleTextWatcher;
import app.util.KeyboardUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.util2.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressActivity
    extends BaseAnalyticsActivity<BaseViewParams, AddressSearchViewModel> {

  @BindView(R.id.cl_header)
  public ConstraintLayout clSearchAddressHeader;
  @BindView(R.id.et_search)
  public EditText etSearchAddress;
  @BindView(R.id.iv_search_clear)
  public ImageView ivSearchClear;
  @BindView(R.id.rv_search_address)
  public RecyclerView rvSearchAddress;

  public BaseBinderAdapter adapter;

  @Override
  public String getTitle2() {
    return "搜索地址页";
  }

  @Override
  public int getContainerViewResId() {
    return 20022;
  }

  @Override
  public boolean isLoginRequired() {
    return true;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_search_address;
  }

  @Override
  public Class<AddressSearchViewModel> getViewModelClass() {
    return AddressSearchViewModel.class;
  }

  @Override
  public void onCreated(Bundle savedInstanceState) {
    // The back arrow closes the screen and then reports the click to the analytics SDK.
    ToolbarHelper.setTitleLeftListener(this, view -> {
      onBackPressed();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    });
    ToolbarHelper.setTitleCenterText(this, R.string.searchAddressTitle);
  }

  @Override
  public void onShow(Bundle savedInstanceState) {
    // The observer ignores the value it is given and rereads the current value inside
    // refreshAddressList.
    getViewModelInstance().getSearchResults().observe(this, strings -> refreshAddressList());
  }

  @Override
  public void onRestoreState(Bundle savedInstanceState) {
    // A binder adapter picks a row layout by item class, so one list can hold all three result
    // types.
    adapter = new BaseBinderAdapter();
    adapter.addItemBinder(String.class, new StringItemAdapter());
    adapter.addItemBinder(InServiceCityBean.class, new InServiceCityAdapter());
    adapter.addItemBinder(SearchAddressBean.class, new AddressSearchAdapter());
    rvSearchAddress.setAdapter(adapter);
    adapter.setOnItemClickListener(this::onAddressItemClick);
  }

  @Override
  public void onSaveState(Bundle outState) {
    // Clicks on the search field and on the clear icon are routed to onViewClick.
    setClickListeners(etSearchAddress, ivSearchClear);
    etSearchAddress.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        // The clear icon shows only while there is text. For example, typing "a" shows it, and
        // deleting that character hides it again.
        ViewUtils.setVisible(editable.length() != 0, ivSearchClear);
      }
    });
    // Any editor action starts a search around the stored location when the query is not blank
    etSearchAddress.setOnEditorActionListener((textView, actionId, keyEvent) -> {
      // The trim is used only for this check, so a query of only spaces does nothing. The
      // untrimmed text is what gets sent.
      if (StringUtils.isNotEmpty(etSearchAddress.getText().toString().trim())) {
        KeyboardUtils.hideKeyboard(SearchAddressActivity.this);
        getViewModelInstance().searchAddress(
            etSearchAddress.getText().toString(),
            AddressConfig.getInstance().getLongitude(),
            AddressConfig.getInstance().getLatitude());
      }
      // Returning true consumes every editor action, even when the query is blank.
      return true;
    });
  }

  @Override
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.et_search:
        // Tapping the field redraws the results already held by the view model.
        refreshAddressList();
        break;
      case R.id.iv_search_clear:
        // Setting null text fires the text watcher, which hides the clear icon. The results are
        // then emptied as well.
        etSearchAddress.setText(null);
        getViewModelInstance().clearSearchResults();
        KeyboardUtils.hideKeyboard(view);
        break;
      default:
        break;
    }
  }

  public final void onAddressItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    Object itemData = adapter.getItem(position);
    // Only SearchAddressBean rows respond to a tap. Tapping a string or in-service-city row does
    // nothing.
    if (itemData instanceof SearchAddressBean) {
      SearchAddressBean addressData = (SearchAddressBean) itemData;
      if (addressData.isUsableRange()) {
        Intent intent = new Intent();
        intent.putExtra("key_select_address_info", addressData);
        // The picked address goes back under the key "key_select_address_info" together with
        // request code 1008.
        getProgressHost().popTo(
            "/app/ui/account/address/modify/AddressModifyActivity", 1008,
            intent);
      } else {
        getProgressDelegate().showToastRes(R.string.address_out_in_service);
      }
    }
  }

  // =============================================================================================
  // Helpers
  // =============================================================================================

  public final void refreshAddressList() {
    // When the results are null the list is emptied. Otherwise the rows are copied into a new
    // ArrayList, so the adapter does not hold the view model's own list.
    List<?> addressBeans =
        getViewModelInstance().getSearchResults().getValue();
    if (addressBeans == null) {
      adapter.setNewInstance(null);
      return;
    }
    adapter.setNewInstance(new ArrayList<>(addressBeans));
  }
}
