/*
 * Applies a tip returned from the tips screen on result code 1003. It parses the key_tips extra
 * once and uses that value for the label, the request params and the amount recalculation, with
 * the currency taken from the info bean given at construction.
 */
package app.checkout.result;

import android.content.Intent;

import app.dialog.callback.ActivityResultListener;

import com.ixrotix.panda.market.ui.order.check.main.CheckoutActivity;
import com.ixrotix.panda.market.ui.order.check.main.entity.CheckoutInfoBean;

import app.util.NumberUtils;

/**
 * 获取小费
 */
public class CheckoutTipsResult implements ActivityResultListener {
    public final CheckoutActivity activity;
    public final CheckoutInfoBean infoBean;

    public CheckoutTipsResult(CheckoutActivity host, CheckoutInfoBean checkoutInfoBean) {
        this.activity = host;
        this.infoBean = checkoutInfoBean;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1003 && data != null) {
            String tipsPrice = data.getStringExtra("key_tips");
            // The same parsed double is used for display and for the request, so both show Java's
            // double form; for example "2.50" becomes 2.5, shown as currency + "2.5" and stored as
            // "2.5".
            double tips = NumberUtils.parseDouble(tipsPrice);
            activity.tvCheckoutTips.setText(infoBean.getCurrency() + tips);
            activity.getViewModelInstance().getRequestParams().setTips(String.valueOf(tips));
            activity.updateAmounts(infoBean, tips);
        }
    }
}
