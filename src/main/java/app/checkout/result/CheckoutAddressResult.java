/*
 * Reacts to a result returned to the checkout screen. On result code 1003 it asks the view model
 * to refresh the portal from the address given at construction. On 1002 it opens the address list
 * screen with the address id currently held in the checkout request params. Any other result code
 * is ignored.
 */
package app.checkout.result;

import android.content.Intent;

import app.dialog.callback.ActivityResultListener;

import com.ixrotix.panda.market.ui.account.address.list.entity.AddressBean;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressListViewParams;
import com.ixrotix.panda.market.ui.order.check.main.CheckoutActivity;

import app.util.NumberUtils;

public class CheckoutAddressResult implements ActivityResultListener {
    public final CheckoutActivity activity;
    public final AddressBean address;

    public CheckoutAddressResult(CheckoutActivity host, AddressBean address) {
        this.activity = host;
        this.address = address;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1003) {
            activity.getViewModelInstance().refreshPortal(address);
        } else if (resultCode == 1002) {
            // The stored address id is converted with NumberUtils.toLong before it goes into the
            // list params; true is passed through as given.
            AddressListViewParams addressListViewParams = new AddressListViewParams(true, NumberUtils.toLong(activity.getViewModelInstance().getRequestParams().getAddressId()));
            activity.getProgressHost().navigateWithParams("/app/ui/account/address/list/AddressListActivity", addressListViewParams);
        }
    }
}
