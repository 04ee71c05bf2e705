package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.widget.bottom.BottomNavigationBar;
import com.ixrotix.panda.market.ui.account.language.SwitchLanguageActivity;
import com.ixrotix.panda.market.ui.account.main.AccountFragment;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.sale.home.main.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.activity.LanguageManager;
import app.network.params.RequestParamsBuilder;

/**
 * From the "me" tab the user switches the app to simplified Chinese; the choice is kept,
 * applied to the app's resources, shown in the page's texts, and sent as the language of every
 * request; switching back to English brings the English texts back. Back on the main screen,
 * recreated by each switch, there is one Home page and the chosen tab's page is the only one shown.
 */
@RunWith(BackendRunner.class)
public class SwitchLanguageJobTest {

    @Test
    public void choosingSimplifiedChineseKeepsItShowsItAndSendsItWithEveryRequestUntilEnglishIsChosenAgain() throws Exception {
        AccountTests.login("44", "7700900305");
        AppHost host = AppHost.create().locateAt(51.5033, -0.1196);
        AccountFragment account = AccountTests.openAccountTab(host);
        assertEquals("EN", new RequestParamsBuilder().buildCommonParams().get("language"));
        account.tvActionLanguageLabel.performClick();

        SwitchLanguageActivity page = (SwitchLanguageActivity) host.runUntil(a -> a instanceof SwitchLanguageActivity);
        page.tvLanguageZh.performClick();
        host.step();

        assertTrue(LanguageManager.getInstance().isSameLocale(Locale.SIMPLIFIED_CHINESE, LanguageManager.getInstance().getCurrentLocale()));
        assertEquals("CN", new RequestParamsBuilder().buildCommonParams().get("language"));
        assertEquals(Locale.SIMPLIFIED_CHINESE, RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0));
        Activity top = host.top();
        assertTrue(top instanceof SwitchLanguageActivity);
        assertTrue(AppHost.visibleTexts(top).contains("语言设置"));

        ((SwitchLanguageActivity) top).tvLanguageEn.performClick();
        host.step();
        assertTrue(AppHost.visibleTexts(host.top()).contains("Language"));

        host.top().onBackPressed();
        MainActivity main = (MainActivity) host.runUntil(a -> a instanceof MainActivity);
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        ((BottomNavigationBar) main.findViewById(R.id.bottom_nav_bar)).getTabList().get(1).performClick();
        host.step();
        ViewGroup pages = main.findViewById(R.id.container);
        for (int i = 0; i < pages.getChildCount(); i++) {
            assertEquals(pages.getChildAt(i) == main.currentFragment.getView(), pages.getChildAt(i).getVisibility() == View.VISIBLE);
        }
    }
}
