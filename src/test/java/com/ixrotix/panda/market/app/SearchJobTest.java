/*
 * Launches a logged-in user, opens search from the home bar and waits for the hot words and
 * often-bought goods. It then runs two keyword searches through the search action. The first
 * checks that only matching goods are shown. The second adds a result's goods to the cart. The
 * cart is checked on the backend through StandInState under the token the app was given, and the
 * search page must still be on top.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.cart.CartViews;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.Map;

import app.user.UserConfig;
import stubserver.StandInState;

/**
 * From the home search bar a logged-in user sees the hot words and often-bought goods,
 * searches for a keyword, sees the goods that match it and adds one from its card.
 */
@RunWith(BackendRunner.class)
public class SearchJobTest {

    @Test
    public void theHomeSearchBarOpensHotSearchAndAKeywordSearchShowsTheMatchingGoods() {
        UserConfig.getInstance().setToken("token-search-job");
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity);
        main.findViewById(R.id.tv_home_search).performClick();
        // The wait includes Noodles, so the hot-word list has loaded before the texts are read.
        Activity search = host.runUntil(a -> a instanceof SearchActivity && AppHost.visibleTexts(a).contains("Noodles"));
        List<String> texts = AppHost.visibleTexts(search);
        assertTrue(texts.toString(), texts.contains("Noodles"));
        assertTrue(texts.toString(), texts.contains("Pak Choi 300g"));

        EditText box = search.findViewById(R.id.et_search_title);
        box.setText("rice");
        // Calling onEditorAction with the search action runs the keyboard's search path without a
        // real keyboard.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.runUntil(a -> AppHost.visibleTexts(a).contains("Jasmine Rice 5kg"));
        texts = AppHost.visibleTexts(search);
        assertTrue(texts.toString(), texts.contains("Jasmine Rice 5kg"));
        assertFalse(texts.toString(), texts.contains("Pak Choi 300g"));

        // From a result card: its add button puts the goods in the cart, and the results stay.
        box.setText("ginger");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The decor view of whichever activity is on top is searched until the ginger result card
        // appears.
        host.runUntil(a -> CartViews.withText(a.getWindow().getDecorView(), "Fresh Ginger 200g") != null);
        View card = CartViews.itemOf(CartViews.withText(search.getWindow().getDecorView(), "Fresh Ginger 200g"));
        card.findViewById(R.id.iv_share).performClick();
        // The wait polls the backend cart for this token until goods id 100201 appears. The
        // assertion then requires exactly that goods at quantity 1, so a second add or any other
        // goods fails it.
        host.runUntil(a -> StandInState.cart("token-search-job").containsKey(100201L));
        assertEquals(Map.of(100201L, 1), StandInState.cart("token-search-job"));
        // assertSame checks the very same search instance, so the add must not have opened or
        // recreated a page.
        assertSame(search, host.top());
    }
}
