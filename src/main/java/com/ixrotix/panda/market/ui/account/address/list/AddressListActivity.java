/*
 * Address list screen that loads the user's addresses through its view model and shows either the
 * list or an empty view. When getFromOrder is set it works as a picker: tapping a usable address,
 * or pressing back, returns result code 1007 with the chosen address. The params' address id marks
 * the preselected row. Long press offers deletion through a prompt dialog, and the edit icon and
 * the toolbar add button open the modify screen. A 1010 result reloads the list. onRestoreState
 * builds the adapter that onShow later fills.
 */
package com.ixrotix.panda.market.ui.account.address.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressBean;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressListBean;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressListViewParams;
import com.ixrotix.panda.market.ui.account.address.modify.entity.AddressModifyViewParams;
import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.util.ListUtils;
import app.util.ViewUtils;
import app.util2.ToolbarHelper;
import app.ui.base.PresenterHooks;
import app.address.list.AddressAdapter;
import app.address.list.AddressDeleteResultListener;
import app.address.list.AddressListViewModel;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 地址列表
 */
public class AddressListActivity extends BaseAnalyticsActivity<AddressListViewParams, AddressListViewModel> {

    //region View 相关

    @BindView(R.id.rvAddressList)
    public RecyclerView rvAddressList;
    /**
     * Shown only when the loaded list is empty or null; otherwise showAddressList hides it.
     */
    @BindView(R.id.clEmpty)
    public ConstraintLayout clEmpty;

    //endregion View 相关

    public AddressAdapter addressAdapter;

    @Override
    public int getContainerViewResId() {
        return 20023;
    }

    @Override
    public void onViewClick(View v) {
        PresenterHooks.onViewClick(this, v);
    }

    @Override
    public String getTitle2() {
        return "收货地址页";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_address_list;
    }

    @Override
    public Class<AddressListViewModel> getViewModelClass() {
        return AddressListViewModel.class;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        addressAdapter = new AddressAdapter();
        // Edit mode is set from fromOrder, and the params' address id marks the currently selected
        // row.
        addressAdapter.setEditMode(getParams().getFromOrder());
        addressAdapter.setSelectedAddressId(getParams().getAddressId());
        rvAddressList.setLayoutManager(new LinearLayoutManager(this));
        rvAddressList.setAdapter(addressAdapter);
        initAdapterListeners();
    }

    public final void initAdapterListeners() {
        addressAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            showDeleteDialog(position);
            // Returning true reports the long press as consumed.
            return true;
        });

        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Plain taps do nothing unless the screen was opened as a picker.
            if (!getParams().getFromOrder()) {
                return;
            }

            selectAddress(position);
        });

        // The edit icon must be registered as a child click id before the child listener receives
        // taps on it.
        addressAdapter.addChildClickViewIds(R.id.ivEdit);
        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ivEdit) {
                // false opens the modify screen for an existing address, unlike the toolbar add
                // button, which passes true.
                getProgressHost().navigateWithParams("/app/ui/account/address/modify/AddressModifyActivity", new AddressModifyViewParams(false, addressAdapter.getItem(position)));
            }
        });
    }

    public final void selectAddress(int position) {
        // Addresses outside the usable range cannot be picked; the user sees a toast and the
        // screen stays open.
        if (addressAdapter.getItem(position).isUsableRange()) {
            Intent intent = new Intent();
            intent.putExtra("key_address_info", addressAdapter.getItem(position));
            getProgressHost().finishWithResult(1007, intent);
        } else {
            getProgressDelegate().showToast(getString(R.string.address_out_of_range));
        }
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        // The observer is attached before the load request, so the loaded list is delivered to
        // showAddressList.
        getViewModelInstance().getAddressListLiveData().observe(this, this::showAddressList);
        getViewModelInstance().loadAddressList();
    }

    @Override
    public void onBackPressed() {
        finishWithSelection();
    }

    public final void finishWithSelection() {
        // In picker mode, back returns the originally selected address if it is still in the list.
        // If that address was deleted, result 1007 is returned with no address.
        if (getParams().getFromOrder()) {
            // Filters the adapter's current rows by the params' address id; only the first match
            // is used.
            List<AddressBean> addressBeans = addressAdapter.getData().stream().filter(addressBean -> addressBean.getAddressId() == getParams().getAddressId()).collect(Collectors.toList());
            if (ListUtils.isNotEmpty(addressBeans)) {
                Intent intent = new Intent();
                intent.putExtra("key_address_info", addressBeans.get(0));
                getProgressHost().finishWithResult(1007, intent);
            } else {
                getProgressHost().backWithResult(1007);
            }
        } else {
            getProgressHost().back();
        }
    }

    public final void showAddressList(AddressListBean addressListBean) {
        // An empty or null list shows the empty view and clears the adapter with
        // setNewInstance(null).
        if (ListUtils.isNotEmpty(addressListBean.getAddressDTOList())) {
            ViewUtils.hide(clEmpty);
            addressAdapter.setNewInstance(addressListBean.getAddressDTOList());
        } else {
            ViewUtils.show(clEmpty);
            addressAdapter.setNewInstance(null);
        }
    }

    public final void showDeleteDialog(int position) {
        NormalPromptViewParams viewParams = new NormalPromptViewParams()
                .setPromptTitle(getString(R.string.address_delete_prompt))
                .setNegativeBtnText(getString(R.string.cancel))
                .setPositiveBtnText(getString(R.string.address_delete));
        // The prompt's result goes to an AddressDeleteResultListener, which is given this activity
        // and the long-pressed position.
        getProgressHost().showFragmentWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", viewParams, dialog -> dialog.showWithCallback(getSupportFragmentManager(), new AddressDeleteResultListener(this, position), (short) 1));
    }

    @Override
    public void onResultReceived(ActivityResultModel resultModel) {
        // 1010 is the only result code handled, and it triggers a full reload of the list.
        if (resultModel.getResultCode() == 1010) {
            getViewModelInstance().loadAddressList();
        }
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        // The toolbar back button runs the same result logic as the system back key, then reports
        // the click to analytics.
        ToolbarHelper.setTitleLeftListener(this, view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        ToolbarHelper.setTitleCenterText(this, R.string.address_my_addresses);
        ToolbarHelper.setTitleRight(this, R.string.address_add, view -> {
            // A fresh AddressBean with true opens the modify screen for adding a new address.
            getProgressHost().navigateWithParams("/app/ui/account/address/modify/AddressModifyActivity", new AddressModifyViewParams(true, new AddressBean()));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
