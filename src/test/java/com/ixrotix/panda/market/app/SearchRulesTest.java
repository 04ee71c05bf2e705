/*
 * Drives the search screen through the whole app under BackendRunner. Each test places an AppHost
 * at a fixed location, sets a token, launches to the main screen and opens search from the home
 * bar. The helpers find the result fragment by its tag and read the GoodsBean names out of its
 * adapter, and runUntil polls on them, so each check waits for the asynchronous loading first.
 * History is read from the tag rows of a search screen that has been left and opened again.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;
import com.ixrotix.panda.market.ui.sale.search.SearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.user.UserConfig;

/**
 * Rules: the sort tabs (default, price up then down, newest; sold-out goods last) and the last
 * page ending load-more; the search history, newest first without repeats, kept across visits, and
 * cleared on confirm for good.
 */
@RunWith(BackendRunner.class)
public class SearchRulesTest {

    @Test
    public void theSortTabsOrderTheResultsAndTheLastPageEndsLoadMore() {
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        SearchActivity search = openSearch(host, launch(host));
        // "0g" occurs in all four names (300g, 200g, 60g, 500g), so one query returns the whole
        // set in its default order.
        search(search, "0g");
        expect(host, search, "Pak Choi 300g", "Fresh Ginger 200g", "Prawn Crackers 60g", "Wheat Noodles 500g");
        View page = result(search).getView();
        // The second tap on the same tab reverses the price order. Wheat Noodles 500g stays last
        // under every tab, which fits sold-out goods going last.
        page.findViewById(R.id.tv_filter).performClick();
        expect(host, search, "Fresh Ginger 200g", "Pak Choi 300g", "Prawn Crackers 60g", "Wheat Noodles 500g");
        page.findViewById(R.id.tv_filter).performClick();
        expect(host, search, "Prawn Crackers 60g", "Pak Choi 300g", "Fresh Ginger 200g", "Wheat Noodles 500g");
        // Tapping footer_text gives a third order, and Wheat Noodles is still last.
        page.findViewById(R.id.footer_text).performClick();
        expect(host, search, "Prawn Crackers 60g", "Fresh Ginger 200g", "Pak Choi 300g", "Wheat Noodles 500g");
        // All four came on the first page: there is nothing more to load.
        assertFalse(((SmartRefreshLayout) page.findViewById(R.id.result_refresh)).autoLoadMore());

        // A new query on the same page replaces the results. "zzz" matches none of the names.
        search(search, "zzz");
        // No match: the empty view heads the list and the sort tabs go.
        host.runUntil(a -> adapter(search).hasHeaderLayout());
        assertTrue(adapter(search).hasHeaderLayout());
        // The sort tabs are hidden with GONE, so they take no space above the empty view.
        assertEquals(View.GONE, page.findViewById(R.id.sort_group).getVisibility());
    }

    @Test
    public void theHistoryKeepsTheNewestFirstWithoutRepeatsAndStaysClearedOnceCleared() {
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        SearchActivity first = openSearch(host, launch(host));
        // The words are "rice", "tea" and then "rice" again, so the history must keep "rice" once,
        // at the front.
        for (String word : new String[] {"rice", "tea", "rice"}) {
            search(first, word);
            host.runUntil(a -> !names(first).isEmpty());
        }
        // Searches made in order rice, tea, rice collapse to [rice, tea], newest first.
        SearchActivity search = reopen(host, first);
        assertEquals(List.of("rice", "tea"), texts(search.findViewById(R.id.first_tags)));

        // A history word searches again; then the history is cleared on confirm.
        ((ViewGroup) search.findViewById(R.id.first_tags)).getChildAt(1).performClick();
        // Child 1 is "tea", so its tap must bring up the tea product.
        host.runUntil(a -> names(search).contains("Jasmine Green Tea 500ml"));
        // After this tap and the next one, the latest dialog is an AlertDialog, and its positive
        // button confirms the clearing.
        search.findViewById(R.id.iv_search_clear).performClick();
        search.findViewById(R.id.image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One host step lets the confirmed clearing take effect before the history group is
        // checked.
        host.step();
        assertEquals(View.GONE, search.findViewById(R.id.first_group).getVisibility());

        // The next search on the same page starts a new history: the cleared words stay gone.
        search(search, "noodles");
        // Waiting for results gives the search time to be recorded before the screen is left.
        host.runUntil(a -> !names(search).isEmpty());
        // Only "noodles" remains, so the cleared "rice" and "tea" did not come back on reopening.
        assertEquals(List.of("noodles"), texts(reopen(host, search).findViewById(R.id.first_tags)));
    }

    /**
     * The token is set before launch, so the app starts as a logged-in user.
     */
    static MainActivity launch(AppHost host) {
        UserConfig.getInstance().setToken("token-search-rules");
        host.launch();
        return (MainActivity) host.runUntil(a -> a instanceof MainActivity);
    }

    /** Leaves search by its back arrow and opens it again from home. */
    static SearchActivity reopen(AppHost host, SearchActivity search) {
        search.findViewById(R.id.iv_search_title_left).performClick();
        // The host is waited on until the main screen is on top again, before the search bar is
        // tapped.
        return openSearch(host, (MainActivity) host.runUntil(a -> a instanceof MainActivity));
    }

    /** Opens search from the home search bar. */
    static SearchActivity openSearch(AppHost host, MainActivity main) {
        main.findViewById(R.id.tv_home_search).performClick();
        // The wait ends only when a visible text is exactly "Noodles", meaning the search screen's
        // content has loaded.
        return (SearchActivity) host.runUntil(a -> a instanceof SearchActivity && AppHost.visibleTexts(a).contains("Noodles"));
    }

    static void search(Activity search, String word) {
        EditText box = search.findViewById(R.id.et_search_title);
        box.setText(word);
        // This fires the editor action that the keyboard's search key sends, with no key event.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static void expect(AppHost host, SearchActivity search, String... names) {
        host.runUntil(a -> names(search).equals(List.of(names)));
        // The assert runs after the wait, so a mismatch fails with both lists shown.
        assertEquals(List.of(names), names(search));
    }

    static Fragment result(SearchActivity search) {
        // This is null until the result fragment has been added; names checks for that.
        return search.getSupportFragmentManager().findFragmentByTag("tag_search_result");
    }

    static BaseQuickAdapter<?, ?> adapter(SearchActivity search) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) result(search).getView().findViewById(R.id.result_recycler)).getAdapter();
    }

    static List<String> names(SearchActivity search) {
        List<String> names = new ArrayList<>();
        // With no result fragment or view yet, the list is empty, so waits can poll before the
        // first search has run.
        if (result(search) != null && result(search).getView() != null) {
            for (Object item : adapter(search).getData()) {
                // Only GoodsBean entries count; any other items in the adapter's data are skipped.
                if (item instanceof GoodsBean) {
                    names.add(((GoodsBean) item).getGoodsName());
                }
            }
        }
        return names;
    }

    static List<String> texts(ViewGroup tags) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Each child must be a TextView; any other view type throws ClassCastException.
            texts.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
