/*
 * Drives the whole saved-card job through the real screens: the payment methods page opens the
 * card list, whose footer opens the add form, whose expiry field opens a year-and-month picker.
 * Saving closes the form and returns to the same list instance, so the test keeps that reference
 * and waits for it to be on top again. The list row shows the number masked while the adapter
 * keeps it whole. openAddCard and row are reused by the other card tests.
 */
package com.ixrotix.panda.market.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.app.cart.CartViews;
import com.ixrotix.panda.market.ui.account.payment.PaymentManageActivity;
import com.ixrotix.panda.market.ui.order.pay.bank.add.AddBankCardActivity;
import com.ixrotix.panda.market.ui.order.pay.bank.add.valid.ValidDateDialogFragment;
import com.ixrotix.panda.market.ui.order.pay.bank.list.BankCardListActivity;
import com.ixrotix.panda.market.ui.other.prompt.NormalPromptDialogFragment;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * From the payment methods, a card is added (number, expiry from the picker, CVV, postcode),
 * listed masked for its channel, and deleted after a long press and a confirmation.
 */
@RunWith(BackendRunner.class)
public class BankCardJobTest {

    @Test
    public void aCardIsAddedListedMaskedAndDeleted() {
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        PaymentManageActivity page = PaymentManageJobTest.openPaymentPage(host, "bank-card", 2801);
        page.rvPayment.getChildAt(0).performClick();
        BankCardListActivity list = (BankCardListActivity) host.runUntil(a -> a instanceof BankCardListActivity);
        AddBankCardActivity add = openAddCard(host, list);

        add.etCardNumber.setText("4242424242424242");
        // Typing sixteen digits regroups them in fours; trim keeps the check to the grouped
        // digits.
        assertEquals("4242 4242 4242 4242", add.etCardNumber.getText().toString().trim());
        add.etValidDate.performClick();
        ValidDateDialogFragment picker = CartViews.awaitDialog(host, add, ValidDateDialogFragment.class);
        host.runUntil(a -> picker.rvValidYear.getChildCount() > 1);
        // Row 1 of the year list is next year, the year computed below as this year plus one.
        row(picker.rvValidYear, 1).performClick();
        // Another year than this one offers all twelve months.
        host.runUntil(a -> picker.rvValidMonth.getChildCount() > 2);
        // Row 2 of the month list is March, hence validMonth 3 below.
        row(picker.rvValidMonth, 2).performClick();
        picker.tvConfirmValidDate.performClick();
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        host.runUntil(a -> add.validMonth == 3);
        // year % 100 gives the two-digit year, so a year ending in 27 shows as 03/27.
        assertEquals("03/" + year % 100, add.etValidDate.getText().toString());
        add.etCvvNumber.setText("123");
        add.etPostcode.setText("SE1 7PB");
        add.tvSaveBankCard.performClick();

        // Waiting for a == list means the form has closed and the list has reloaded with the new
        // card.
        host.runUntil(a -> a == list && list.bankCardAdapter.getData().size() == 1);
        RecyclerView rows = list.rvBankCard;
        assertEquals("**** **** **** 4242", CartViews.text(row(rows, 0), R.id.tv_bank_card_number));
        assertEquals("03/" + year % 100, CartViews.text(row(rows, 0), R.id.tv_bank_card_valid));
        // Only the row text is masked; the stored model still has all sixteen digits.
        assertEquals("4242424242424242", list.bankCardAdapter.getItem(0).getCardNumber());

        // A long press asks first; confirming deletes the card.
        row(rows, 0).performLongClick();
        // Deletion happens only on the prompt's positive button.
        CartViews.awaitDialog(host, list, NormalPromptDialogFragment.class).tvNormalPromptPositive.performClick();
        host.runUntil(a -> list.bankCardAdapter.getData().isEmpty());
        assertTrue(list.bankCardAdapter.getData().isEmpty());
    }

    /** Taps the list's footer and returns the add-card page. */
    static AddBankCardActivity openAddCard(AppHost host, BankCardListActivity list) {
        // The footer is added once the list has loaded; clicking before it is shown would reach no
        // view.
        host.runUntil(a -> list.bankCardAdapter.getFooterLayout() != null && list.bankCardAdapter.getFooterLayout().isShown());
        list.bankCardAdapter.getFooterLayout().getChildAt(0).performClick();
        return (AddBankCardActivity) host.runUntil(a -> a instanceof AddBankCardActivity);
    }

    static android.view.View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position not laid out, so callers
        // wait for the rows first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
