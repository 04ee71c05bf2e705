/*
 * Walks one wine item through the gates of GoodsCartHelper.tryAddCartItem on MainActivity, with
 * each call's LiveData written into a shared one-slot array. As a guest the call starts
 * LoginActivity and posts no result. Once a token is set, the alcohol flag brings up
 * NormalPromptDialogFragment: its negative button leaves the result unset and the local cart
 * empty, and its positive button adds the item. A second add skips the prompt, and a sold-out
 * goods gets false. awaitPrompt and findPrompt locate the prompt that is showing among
 * MainActivity's fragments.
 */
package com.ixrotix.panda.market.app.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;
import com.ixrotix.panda.market.common.database.AppDatabase;
import com.ixrotix.panda.market.ui.account.login.main.LoginActivity;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.other.prompt.NormalPromptDialogFragment;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.ui.base.BaseView;
import app.ui.goods.cart.GoodsCartHelper;
import app.user.UserConfig;

/**
 * The gates of adding to the cart: a guest is sent to log in; restricted goods ask for the age confirmation once, and a refused confirmation
 * adds nothing; the stand-in refuses more than the stock.
 */
@RunWith(BackendRunner.class)
public class AddToCartGatesTest {

    @Test
    public void guestsLogInRestrictedGoodsAskTheAgeOnceAndStockLimitsTheCart() {
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        MainActivity main = (MainActivity) host.runUntil(a -> a instanceof MainActivity);
        GoodsBean wine = AddToCartJobTest.goods(1007, 100701);
        wine.setIsAlcohol(1);

        // A guest is sent to log in.
        Boolean[] result = new Boolean[1];
        // No token is set yet, so this call runs as a guest.
        GoodsCartHelper.tryAddCartItem(main, null, wine).observe(main, ok -> result[0] = ok);
        Intent login = AppHost.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The slot stays null: a guest gets the login page and no answer.
        assertNull(result[0]);

        // From here on calls run as user 31, the id the local-cart queries below use.
        UserConfig.getInstance().setToken("goods-gates").setUserId(31);
        // Restricted goods: the age prompt; declining adds nothing.
        GoodsCartHelper.tryAddCartItem(main, null, wine).observe(main, ok -> result[0] = ok);
        NormalPromptDialogFragment prompt = awaitPrompt(host, main);
        assertTrue(AppHost.visibleTexts(main).toString(), prompt.getDialog().findViewById(R.id.tv_normal_prompt_title) != null);
        prompt.getDialog().findViewById(R.id.tv_normal_prompt_negative).performClick();
        // Two steps give any answer time to post; after a refusal it must still be null.
        host.step();
        host.step();
        assertNull(result[0]);
        assertEquals(0, AppDatabase.getInstance().cartGoodsDao().queryCartNum("GB", 31, 100701));

        // Confirming adds it, and the next add doesn't ask again.
        GoodsCartHelper.tryAddCartItem(main, null, wine).observe(main, ok -> result[0] = ok);
        awaitPrompt(host, main).getDialog().findViewById(R.id.tv_normal_prompt_positive).performClick();
        host.runUntil(a -> result[0] != null);
        assertEquals(Boolean.TRUE, result[0]);
        // Reset so the next wait can't pass on the earlier true.
        result[0] = null;
        GoodsCartHelper.tryAddCartItem(main, null, wine).observe(main, ok -> result[0] = ok);
        host.runUntil(a -> result[0] != null);
        assertEquals(Boolean.TRUE, result[0]);
        // findPrompt returns null, so the second add showed no age prompt.
        assertNull(findPrompt(main));
        // Two confirmed adds of one piece each leave 2 in the local cart.
        assertEquals(2, AppDatabase.getInstance().cartGoodsDao().queryCartNum("GB", 31, 100701));

        // Sold out: the stand-in refuses, nothing is added locally.
        result[0] = null;
        GoodsCartHelper.tryAddCartItem(main, null, AddToCartJobTest.goods(1004, 100401)).observe(main, ok -> result[0] = ok);
        host.runUntil(a -> result[0] != null);
        assertEquals(Boolean.FALSE, result[0]);
        assertEquals(0, AppDatabase.getInstance().cartGoodsDao().queryCartNum("GB", 31, 100401));
    }

    /**
     * Waits until a prompt is showing with its dialog made, then returns it; assertNotNull fails
     * the test if the prompt closed between the wait and the lookup.
     */
    private static NormalPromptDialogFragment awaitPrompt(AppHost host, MainActivity main) {
        host.runUntil(a -> findPrompt(main) != null && findPrompt(main).getDialog() != null);
        NormalPromptDialogFragment prompt = findPrompt(main);
        assertNotNull(prompt);
        return prompt;
    }

    /**
     * Scans MainActivity's fragments for a NormalPromptDialogFragment whose dialog is showing, so
     * a dismissed prompt still held by the manager doesn't count; null when none is.
     */
    private static NormalPromptDialogFragment findPrompt(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NormalPromptDialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return (NormalPromptDialogFragment) f;
            }
        }
        return null;
    }
}
