package com.ixrotix.panda.market.app.addr;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.ui.account.address.list.AddressListActivity;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressListViewParams;
import com.ixrotix.panda.market.ui.account.address.modify.AddressModifyActivity;
import com.ixrotix.panda.market.ui.account.address.location.switches.SwitchLocationActivity;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.home.main.entity.PortalBean;

import app.activity.LiveDataBus;

/** Finding and tapping the views of the address pages, as a user would. */
final class AddrViews {

    private AddrViews() {
    }

    /**
     * Launches the app and opens the location switcher from the home header, once it lists the device's place;
     * changed[0] gets what key_home_location_changed posts.
     */
    static SwitchLocationActivity openSwitchLocation(AppHost host, PortalBean[] changed) {
        host.launch();
        MainActivity main = (MainActivity) host.runUntil(a -> a instanceof MainActivity);
        LiveDataBus.get("key_home_location_changed", PortalBean.class).observeForever(p -> changed[0] = p);
        host.runUntil(a -> a.findViewById(R.id.tv_home_location) != null);
        main.findViewById(R.id.tv_home_location).performClick();
        return (SwitchLocationActivity) host.runUntil(a -> a instanceof SwitchLocationActivity
                && AppHost.visibleTexts(a).toString().contains("County Hall"));
    }

    /**
     * Launches the app, opens the new-address form from the empty address list, fills in the contact and phone and
     * taps the address field, which opens the map page; returns the form.
     */
    static AddressModifyActivity startAddressOnMap(AppHost host) {
        host.launch();
        MainActivity main = (MainActivity) host.runUntil(a -> a instanceof MainActivity);
        main.getProgressHost().navigateWithParams("/app/ui/account/address/list/AddressListActivity", new AddressListViewParams(false, 0L));
        AddressListActivity list = (AddressListActivity) host.runUntil(a -> a instanceof AddressListActivity);
        host.runUntil(a -> list.clEmpty.isShown());
        list.findViewById(R.id.m_base_fl_title_right).performClick();
        AddressModifyActivity form = (AddressModifyActivity) host.runUntil(a -> a instanceof AddressModifyActivity
                && "+44".contentEquals(((AddressModifyActivity) a).tvCountryCode.getText()));
        form.etContact.setText("Ada Lovelace");
        form.etPhone.setText("7700900123");
        form.tvAddress.performClick();
        return form;
    }

    /** Taps the list row that shows the text; fails when no row does. */
    static void clickRowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, text) != null) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The view in a shown dialog of the page whose text is exactly this, or null. */
    static View dialogButton(FragmentActivity page, String text) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) f).getDialog();
                if (dialog != null && dialog.isShowing()) {
                    View found = findExact(dialog.getWindow().getDecorView(), text);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    static View findExact(View view, String text) {
        View found = find(view, text);
        if (found == null || ((TextView) found).getText().toString().equals(text)) {
            return found;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View exact = findExact(((ViewGroup) view).getChildAt(i), text);
                if (exact != null && ((TextView) exact).getText().toString().equals(text)) {
                    return exact;
                }
            }
        }
        return null;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
