/*
 * Loads the user's delivery addresses through AddressApi and publishes them in a lazily created
 * LiveData; loading and error feedback go out as LoadingAction and ToastAction results. Deleting
 * an address sends the delete request, then drops the cached selected address if it was the
 * deleted one, then reloads the list. On success, the reload's own callbacks hide the loading
 * indicator; on the error paths, the delete callbacks hide it.
 */
package app.address.list;

import androidx.annotation.NonNull;

import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressListBean;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressListViewParams;
import com.ixrotix.panda.market.ui.account.address.list.entity.DeleteAddressRequestParams;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.http.callback.LoadingAction;
import app.http.callback.ToastAction;
import app.net.subscriber.BaseObserver;
import app.base.viewmodel.LiveDataParamsViewModel;
import app.address.tag.AddressTagHelper;
import app.api.AddressApi;

/**
 * 收货地址列表 ViewModel。
 * <p>
 * 负责：
 * <ul>
 *   <li>加载收货地址列表</li>
 *   <li>删除收货地址</li>
 *   <li>管理收货地址列表 LiveData</li>
 * </ul>
 */
public class AddressListViewModel extends LiveDataParamsViewModel<AddressListViewParams> {
    /**
     * 收货地址列表
     */
    public MutableLiveData<AddressListBean> addressListLiveData;

    public AddressListViewModel(@NonNull SavedStateHandle viewModelStoreOwner) {
        super(viewModelStoreOwner);
    }

    public MutableLiveData<AddressListBean> getAddressListLiveData() {
        // Created on first access rather than in the constructor, and every caller shares that one
        // instance afterwards.
        if (addressListLiveData == null) {
            this.addressListLiveData = new MutableLiveData<>();
        }
        return addressListLiveData;
    }

    /**
     * 加载收货地址
     */
    public void loadAddressList() {
        // 显示加载动画
        postResult(new LoadingAction(true));

        getTriggerHelper().request(AddressApi.getAddresses()).subscribe(new BaseObserver<AddressListBean>(this) {

            @Override
            public void onLogicError(AddressListBean result) {
                // 逻辑错误提示
                postResult(new ToastAction(result.getSuperMessage()));
            }

            @Override
            public void afterNext(boolean isError, AddressListBean result, Throwable throwable) {
                // 隐藏加载动画
                postResult(new LoadingAction(false));
            }

            @Override
            public void onSuccess(AddressListBean result) {
                // setValue, unlike postValue, delivers at once and, by LiveData's rules, must be
                // called on the main thread.
                getAddressListLiveData().setValue(result);
            }
        });
    }

    /**
     * 删除收货地址
     */
    public void deleteAddress(final Long addressId) {
        // addressId is a boxed Long that is later unboxed for clearSelectedAddress, so it must not
        // be null. No loading indicator is shown here; AddressDeleteResultListener shows the
        // progress overlay before calling.
        DeleteAddressRequestParams deleteAddressRequestParams = new DeleteAddressRequestParams();
        deleteAddressRequestParams.setAddressId(addressId);

        getTriggerHelper().request(AddressApi.deleteAddress(deleteAddressRequestParams)).subscribe(new BaseObserver<DefaultDataBean>(this) {

            @Override
            public void onFailure(Throwable e) {
                // 隐藏加载动画
                postResult(new LoadingAction(false));
            }

            @Override
            public void onLogicError(DefaultDataBean result) {
                // 逻辑错误提示
                postResult(new ToastAction(result.getSuperMessage()));

                // 隐藏加载动画
                postResult(new LoadingAction(false));
            }

            @Override
            public void onSuccess(DefaultDataBean result) {
                // Runs before the reload so the cached address no longer points at the deleted
                // entry; loadAddressList then hides the loading indicator, which this success path
                // never hides itself.
                AddressTagHelper.clearSelectedAddress(addressId);

                // 重新加载收货地址
                loadAddressList();
            }
        });
    }
}
