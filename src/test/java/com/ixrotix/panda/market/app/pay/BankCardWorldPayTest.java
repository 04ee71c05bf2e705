package com.ixrotix.panda.market.app.pay;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.app.LoginTests;
import com.ixrotix.panda.market.common.database.entity.BankCardModel;
import com.ixrotix.panda.market.ui.account.payment.PaymentManageActivity;
import com.ixrotix.panda.market.ui.order.pay.bank.add.AddBankCardActivity;
import com.ixrotix.panda.market.ui.order.pay.bank.list.BankCardListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/**
 * In Canada cards go through WorldPay (channel 1): the form also asks for the billing name and
 * address, and a card is saved only with a token, taking the token service's expiry and country.
 */
@RunWith(BackendRunner.class)
public class BankCardWorldPayTest {

    @Test
    public void aWorldPayCardNeedsTheBillingAddressAndIsSavedOnlyWithAToken() throws Exception {
        AppHost host = AppHost.create().locateAt(43.6532, -79.3832);
        PaymentManageActivity page = PaymentManageJobTest.openPaymentPage(host, "bank-worldpay", 2803);
        // Row 0 is the card entry; WeChat Pay sits in row 1.
        assertEquals("WeChat Pay", PaymentManageJobTest.name(page.rvPayment, 1));
        page.rvPayment.getChildAt(0).performClick();
        BankCardListActivity list = (BankCardListActivity) host.runUntil(a -> a instanceof BankCardListActivity);
        // The list page is opened with channel 1, the WorldPay channel.
        assertEquals(1, list.getParams().getChannel());
        AddBankCardActivity add = BankCardJobTest.openAddCard(host, list);
        assertEquals(View.VISIBLE, add.grpWorldPay.getVisibility());

        add.etCardNumber.setText("4444333322221111");
        // The static setters fill the expiry without going through the picker.
        AddBankCardActivity.setValidYear(add, 2030);
        AddBankCardActivity.setValidMonth(add, 7);
        add.etCvvNumber.setText("123");
        add.etPostcode.setText("M5J 1E6");
        add.tvSaveBankCard.performClick();
        // As on the other fields, a refused field carries a single-space error.
        assertEquals(" ", String.valueOf(add.tilFirstName.getError()));

        // The token service refuses the app's placeholder client key: the page says so and saves nothing.
        add.etFirstName.setText("Ada");
        add.etLastName.setText("Lovelace");
        add.etAddress.setText("65 Front Street West");
        add.etCity.setText("Toronto");
        // The request's name is the first and last names joined by a space.
        assertEquals("Ada Lovelace", add.buildWorldPayCardRequest().getName());
        // tapAgain waits out the click throttle, or the second tap on the same button would be
        // dropped.
        BankCardRulesTest.tapAgain(host, add.tvSaveBankCard);
        host.runUntil(a -> "Unauthorized Access".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Unauthorized Access", ShadowToast.getTextOfLatestToast());
        // A refused token keeps the form on top, so nothing was saved.
        assertEquals(add, host.top());

        LoginTests.post("/stand-in/worldpay", new JSONObject().fluentPut("accept", true));
        BankCardRulesTest.tapAgain(host, add.tvSaveBankCard);
        host.runUntil(a -> a == list && list.bankCardAdapter.getData().size() == 1);
        BankCardModel card = list.bankCardAdapter.getItem(0);
        assertEquals("4444333322221111", card.getCardNumber());
        assertEquals(2030, card.getValidYear());
        assertEquals(7, card.getValidMonth());
        // The country code CA comes back from the token service; the city is the one typed in the
        // form.
        assertEquals("CA", card.getCountryCode());
        assertEquals("Toronto", card.getCity());
    }
}
