package com.ixrotix.panda.market.app.addr;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

/** Finding and tapping the views of the address pages, as a user would. */
final class AddrViews {

    private AddrViews() {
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
