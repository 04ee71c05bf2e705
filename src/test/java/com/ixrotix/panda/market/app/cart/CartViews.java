package com.ixrotix.panda.market.app.cart;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.base.widget.bottom.BottomNavigationBar;
import com.ixrotix.panda.market.ui.account.cart.CartFragment;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.ui.goods.cart.GoodsCartHelper;
import app.user.UserConfig;

/** Test helpers of the cart jobs: a logged-in user with goods in the cart, the cart tab, its rows and dialogs. */
public final class CartViews {

    private CartViews() {
    }

    /** Logs a user in by token, starts the app in London and puts {skuId, goodsId, pieces} triples in the cart. */
    public static MainActivity startWithCart(AppHost host, String token, long userId, long[]... lines) {
        UserConfig.getInstance().setToken(token).setUserId(userId);
        host.locateAt(51.5033, -0.1196);
        host.launch();
        MainActivity main = (MainActivity) host.runUntil(a -> a instanceof MainActivity);
        for (long[] line : lines) {
            for (int i = 0; i < line[2]; i++) {
                GoodsBean goods = new GoodsBean();
                goods.setGoodsId(line[1]);
                goods.setGoodsSkuId(line[0]);
                Boolean[] added = new Boolean[1];
                GoodsCartHelper.tryAddCartItem(main, null, goods).observe(main, ok -> added[0] = ok);
                host.runUntil(a -> added[0] != null);
            }
        }
        return main;
    }

    /** Opens the cart tab and waits for the row with this text. */
    public static CartFragment openCartTab(AppHost host, MainActivity main, String waitFor) {
        BottomNavigationBar bar = main.findViewById(R.id.bottom_nav_bar);
        bar.getTabList().get(2).performClick();
        host.runUntil(a -> cart(main) != null && row(cart(main), waitFor) != null);
        return cart(main);
    }

    static CartFragment cart(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragment && f.isVisible()) {
                return (CartFragment) f;
            }
        }
        return null;
    }

    /** The cart list's row that shows this text, or null. */
    static View row(CartFragment cart, String text) {
        RecyclerView list = cart.rvCartList;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The list row that holds this view. */
    public static View itemOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static TextView withText(View root, String text) {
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

    /** The showing dialog fragment of this type in the manager or its fragments' child managers, or null. */
    public static <T extends DialogFragment> T dialog(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T inner = dialog(f.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    public static <T extends DialogFragment> T awaitDialog(AppHost host, Activity activity, Class<T> type) {
        host.runUntil(a -> dialog(((FragmentActivity) activity).getSupportFragmentManager(), type) != null);
        return dialog(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    /** The dialog's window view (null while it isn't shown). */
    public static View dialogView(DialogFragment dialog) {
        return dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().getWindow().getDecorView();
    }

    /** Saves a delivery address in central London for the token through the stand-in's /address/addAddress, as the address form does. */
    public static void saveAddress(String token, String contact) throws Exception {
        String body = "{\"contact\":\"" + contact + "\",\"countryCode\":\"44\",\"contactTelephone\":\"7700900123\","
                + "\"location\":\"County Hall, Westminster Bridge Road SE1 7PB\",\"latitude\":\"51.5020\",\"longitude\":\"-0.1195\","
                + "\"postcode\":\"SE1 7PB\",\"houseNumber\":\"1\",\"tagId\":2}";
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("market.host") + "/address/addAddress").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(answer, answer.contains("\"code\":1"));
    }

    /** Puts pieces of a SKU in the token's cart on the stand-in (/shopcart/addShopcart), as another device of the user would. */
    static void addOnServer(String token, long goodsSkuId, long goodsId, int pieces) throws Exception {
        String body = "{\"goodsSkuId\":" + goodsSkuId + ",\"goodsId\":" + goodsId + ",\"goodsCount\":" + pieces + ",\"isAdd\":1}";
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("market.host") + "/shopcart/addShopcart").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(answer, answer.contains("\"code\":1"));
    }

    /** Takes a SKU off sale on the stand-in (/stand-in/offSale), as the shop's back office would. */
    static void offSale(long goodsSkuId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("market.host") + "/stand-in/offSale").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"goodsSkuId\":" + goodsSkuId + "}").getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(answer, answer.contains("\"code\":1"));
    }
}
