/*
 * Backs the add/edit address screen, sending add or update requests through AddressApi on the
 * trigger helper. Outcomes are reported by posting actions that the bound view runs. Both requests
 * go back with result 1010 on success, and an update also clears the selected-address state for
 * the edited id. findLongNameByType picks a component name from a list of map address components
 * by type.
 */
package app.address.modify;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.account.address.list.entity.UpdateAddressRequestParams;
import com.ixrotix.panda.market.ui.account.address.modify.entity.AddressModifyViewParams;
import com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params.GoogleMapSourceModel;

import androidx.lifecycle.SavedStateHandle;

import app.api.AddressApi;
import app.address.tag.AddressTagHelper;
import app.base.viewmodel.LiveDataParamsViewModel;
import app.http.callback.ToastAction;
import app.net.subscriber.BaseSubscriber;
import app.util.ListUtils;

import java.util.List;

public class AddressModifyViewModel extends LiveDataParamsViewModel<AddressModifyViewParams> {


    public AddressModifyViewModel(SavedStateHandle storeOwner) {
        super(storeOwner);
    }


    /**
     * Returns the long_name of the first entry whose types contain type, or an empty string when
     * none matches. For example, types ["locality","political"] match type "locality". Entries
     * with null or empty types are skipped; the list itself must be non-null.
     */
    public String findLongNameByType(List<GoogleMapSourceModel> list, String type) {

        for (GoogleMapSourceModel item : list) {
            List<String> types = item.getTypes();
            if (ListUtils.isNotEmpty(types) && types.contains(type)) {
                return item.getLong_name();
            }
        }
        return "";

    }

    /**
     * A logic error shows the server message as a toast. On success, a message is shown before the
     * host finishes with result code 1010.
     */
    public void addAddress(final UpdateAddressRequestParams requestParams) {
        getTriggerHelper()
                .request(AddressApi.addAddress(requestParams))
                .subscribe(new BaseSubscriber<DefaultDataBean>(this) {
                    @Override
                    public void onLogicError(DefaultDataBean responseBean) {
                        // The server rejected the request, so its message is shown as a toast and
                        // no result is returned to the caller.
                        postResult(new ToastAction(responseBean.getSuperMessage()));
                    }

                    @Override
                    public void onSuccess(DefaultDataBean data) {
                        postResult(view -> {
                            view.getProgressDelegate().showMessageRes(R.string.address_saved);
                            view.getProgressHost().backWithResult(1010);
                        });

                    }
                });
    }

    public void updateAddress(UpdateAddressRequestParams requestParams) {

        getTriggerHelper().request(AddressApi.updateAddress(requestParams))
                .subscribe(new BaseSubscriber<DefaultDataBean>(this) {
                    @Override
                    public void onLogicError(DefaultDataBean responseBean) {
                        postResult(new ToastAction(responseBean.getSuperMessage()));
                    }

                    @Override
                    public void onSuccess(DefaultDataBean data) {
                        postResult(view -> view.getProgressHost().backWithResult(1010));
                        // Clears the selected-address state keyed by the edited address id;
                        // addAddress does not do this.
                        AddressTagHelper.clearSelectedAddress(requestParams.getAddressId());
                    }
                });
    }

}
