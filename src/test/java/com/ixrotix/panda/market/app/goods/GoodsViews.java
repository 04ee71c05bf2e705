package com.ixrotix.panda.market.app.goods;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.goods.sku.SkuDialogFragment;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;

import app.ui.base.BaseView;
import app.ui.goods.cart.GoodsCartHelper;

/** Finding the goods pages' views and dialogs from a test. */
final class GoodsViews {

    private GoodsViews() {
    }

    /** The shown TextView under root with exactly this text, or null. */
    static TextView withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The showing dialog fragment of this type on the activity, or null. */
    static <T extends DialogFragment> T dialog(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The dialog's window view (null while it isn't shown). */
    static View dialogView(DialogFragment dialog) {
        return dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().getWindow().getDecorView();
    }

    /** Launches the app and opens the SKU dialog of the two-SKU dumplings on the main screen; done[0] gets what it reports. */
    static SkuDialogFragment openDumplingsSkuDialog(AppHost host, Boolean[] done) {
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity, 20000);
        GoodsBean dumplings = AddToCartJobTest.goods(1008, 100801);
        dumplings.setHaveSku(true);

        MutableLiveData<Boolean> result = new MutableLiveData<>();
        result.observe((MainActivity) main, ok -> done[0] = ok);
        GoodsCartHelper.openSkuDialogForGoods((BaseView<?>) main, dumplings, result);
        host.runUntil(a -> withText(dialogView(dialog(a, SkuDialogFragment.class)), "Add to cart") != null, 10000);
        return dialog(main, SkuDialogFragment.class);
    }
}
