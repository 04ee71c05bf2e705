/*
 * Receives the result of the valid-date picker and writes the chosen expiry year and month back
 * into the add-card activity. It then shows them, formatted, in the activity's date field.
 */
package app.bank.add;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.ixrotix.panda.market.ui.order.pay.bank.add.AddBankCardActivity;

import app.dialog.callback.ActivityResultListener;
import app.bank.util.BankCardUtils;

public class AddBankCardResultListener implements ActivityResultListener {

    public final AddBankCardActivity activity;

    public AddBankCardResultListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only result code 1003 with a non-null Intent is handled, and requestCode is ignored.
        // Missing extras default to 0, which formatValidDate renders as "00/0".
        if (1003 == resultCode && null != data) {
            AddBankCardActivity.setValidYear(activity, data.getIntExtra("key_valid_year", 0));
            AddBankCardActivity.setValidMonth(activity, data.getIntExtra("key_valid_month", 0));
            activity.etValidDate.setText(BankCardUtils.formatValidDate(AddBankCardActivity.getValidYear(activity), AddBankCardActivity.getValidMonth(activity)));
        }
    }
}
