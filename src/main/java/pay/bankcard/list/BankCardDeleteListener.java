/*
 * Deletes the one bank card given at construction from the local database, but only when a result
 * with code 102 arrives. Any other result code leaves the card in place.
 */
package pay.bankcard.list;

import android.content.Intent;

import com.ixrotix.panda.market.common.database.AppDatabase;
import com.ixrotix.panda.market.common.database.entity.BankCardModel;
import com.ixrotix.panda.market.ui.order.pay.bank.list.BankCardListActivity;

import app.dialog.callback.ActivityResultListener;

public class BankCardDeleteListener implements ActivityResultListener {

    public final BankCardListActivity activity;
    public final BankCardModel card;

    public BankCardDeleteListener(BankCardListActivity activity, BankCardModel card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void onResult(int requestCode, int result, Intent data) {
        if (result == 102) {
            AppDatabase.getInstance().bankCardDao().delete(card);
        }
    }
}
