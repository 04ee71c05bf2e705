package com.ixrotix.panda.market.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.app.cart.CartViews;
import com.ixrotix.panda.market.common.database.AppDatabase;
import com.ixrotix.panda.market.common.database.entity.BankCardModel;
import com.ixrotix.panda.market.ui.account.payment.PaymentManageActivity;
import com.ixrotix.panda.market.ui.order.pay.bank.add.AddBankCardActivity;
import com.ixrotix.panda.market.ui.order.pay.bank.list.BankCardListActivity;
import com.ixrotix.panda.market.ui.other.prompt.NormalPromptDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules of the saved cards: the list holds the user's cards of the page's channel; the form
 * refuses a short number and a number the user has saved already; a cancelled prompt, or a tap
 * on a card of the list opened from the payment methods, keeps the card and the page.
 */
@RunWith(BackendRunner.class)
public class BankCardRulesTest {

    @Test
    public void theListKeepsToItsChannelAndUserAndTheFormRefusesShortAndSavedNumbers() {
        card(2802, 2, "4000056655665556");
        card(2802, 1, "4000000000000002");
        card(2899, 2, "5555555555554444");
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        PaymentManageActivity page = PaymentManageJobTest.openPaymentPage(host, "bank-rules", 2802);
        page.rvPayment.getChildAt(0).performClick();
        BankCardListActivity list = (BankCardListActivity) host.runUntil(a -> a instanceof BankCardListActivity
                && ((BankCardListActivity) a).bankCardAdapter.getData().size() > 0);
        assertEquals(1, list.bankCardAdapter.getData().size());
        assertEquals("4000056655665556", list.bankCardAdapter.getItem(0).getCardNumber());

        // Opened from the payment methods, a tap selects nothing; a cancelled prompt deletes nothing.
        host.runUntil(a -> list.rvBankCard.findViewHolderForAdapterPosition(0) != null);
        BankCardJobTest.row(list.rvBankCard, 0).performClick();
        BankCardJobTest.row(list.rvBankCard, 0).performLongClick();
        CartViews.awaitDialog(host, list, NormalPromptDialogFragment.class).tvNormalPromptNegative.performClick();
        assertEquals(list, host.runFor(1500));
        assertEquals(1, list.bankCardAdapter.getData().size());

        AddBankCardActivity add = BankCardJobTest.openAddCard(host, list);
        add.etCardNumber.setText("4000 0566");
        add.tvSaveBankCard.performClick();
        assertEquals(" ", String.valueOf(add.tilCardNumber.getError()));
        add.etCardNumber.setText("4000056655665556");
        assertNull(add.tilCardNumber.getError());
        tapAgain(host, add.tvSaveBankCard);
        assertEquals(" ", String.valueOf(add.tilValidDate.getError()));

        AddBankCardActivity.setValidYear(add, 2030);
        AddBankCardActivity.setValidMonth(add, 5);
        add.etCvvNumber.setText("321");
        add.etPostcode.setText("SE1 9AL");
        tapAgain(host, add.tvSaveBankCard);
        host.runUntil(a -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not save the card", ShadowToast.getTextOfLatestToast());
        assertEquals(add, host.runFor(1500));
    }

    /** Taps the view again once the click throttle lets the same view through. */
    static void tapAgain(AppHost host, android.view.View view) {
        host.runFor(600);
        view.performClick();
    }

    static void card(long userId, int channel, String number) {
        BankCardModel card = new BankCardModel();
        card.setUserId(userId);
        card.setChannel(channel);
        card.setCardNumber(number);
        card.setValidYear(2031);
        card.setValidMonth(1);
        AppDatabase.getInstance().bankCardDao().insert(card);
    }
}
