package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.app.cart.CartViews;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.home.main.HomeFragment;
import com.ixrotix.panda.market.widget.view.recycler.HomeRecommendLayout;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/**
 * "for you" under the home cards: a tab per goods list, each page loading its own goods.
 */
@RunWith(BackendRunner.class)
public class HomeRecommendJobTest {

    @Test
    public void theForYouTabsUnderTheCardsLoadTheGoodsOfTheChosenTab() {
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        host.launch();
        Activity main = host.runUntil(a -> a instanceof MainActivity
                && AppHost.visibleTexts(a).contains("Fruit & Veg"));
        HomeFragment home = (HomeFragment) ((MainActivity) main).getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = home.rvHome;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.runUntil(a -> AppHost.visibleTexts(a).contains("Pak Choi 300g"));
        HomeRecommendLayout recommend = (HomeRecommendLayout) list.getChildAt(list.getChildCount() - 1);
        // "For you" and one tab per category; the first lists every goods.
        assertEquals(4, recommend.getTlHomeRecommend().getTabCount());
        assertTrue(AppHost.visibleTexts(main).contains("Pak Choi 300g"));
        assertTrue(AppHost.visibleTexts(main).contains("Jasmine Rice 5kg"));

        // The "Noodles & Rice" tab turns the pager to a page that lists that category only.
        recommend.getTlHomeRecommend().getTabAt(2).select();
        host.runUntil(a -> pageTexts(recommend).contains("Jasmine Rice 5kg") && !pageTexts(recommend).contains("Pak Choi 300g"));
        assertEquals(2, recommend.getVpHomeRecommend().getCurrentItem());
        List<String> page = pageTexts(recommend);
        assertTrue(page.contains("Jasmine Rice 5kg"));
        assertTrue(page.contains("Wheat Noodles 500g"));
        assertFalse(page.contains("Pak Choi 300g"));
        // The sold-out noodles offer the arrival notice, as in Categories and search.
        View noodles = CartViews.itemOf(CartViews.withText(currentPage(recommend), "Wheat Noodles 500g"));
        assertTrue(noodles.findViewById(R.id.tv_goods_NBA).isShown());
    }

    /** The pager's current page (pages lie side by side, one pager wide). */
    private static View currentPage(HomeRecommendLayout recommend) {
        ViewPager pager = recommend.getVpHomeRecommend();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return page;
            }
        }
        return null;
    }

    /** The texts of the pager's current page. */
    private static List<String> pageTexts(HomeRecommendLayout recommend) {
        List<String> texts = new ArrayList<>();
        View page = currentPage(recommend);
        if (page != null) {
            collect(page, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
