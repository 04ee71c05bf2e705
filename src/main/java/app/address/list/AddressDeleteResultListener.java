/*
 * Handles the result of the delete-confirmation dialog for one row. When the dialog action is 102,
 * it shows the activity's progress overlay and asks the activity's ViewModel to delete the address
 * at the stored position.
 */
package app.address.list;

import android.content.Intent;

import com.ixrotix.panda.market.ui.account.address.list.AddressListActivity;

import app.dialog.callback.ActivityResultListener;

/**
 * 地址删除确认弹窗的结果监听。
 * <p>
 * 当用户确认删除时，触发 ViewModel 的删除地址操作。
 */
public class AddressDeleteResultListener implements ActivityResultListener {
    /**
     * 当前 Activity
     */
    public final AddressListActivity activity;
    /**
     * 待删除地址的列表索引
     */
    public final int position;

    public AddressDeleteResultListener(AddressListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResult(int resultCode, int dialogAction, Intent data) {
        if (dialogAction == 102) {
            // 显示加载遮罩
            activity.getProgressDelegate().show();

            // 删除收货地址
            activity.getViewModelInstance().deleteAddress(activity.addressAdapter.getItem(position).getAddressId());
        }
    }
}
