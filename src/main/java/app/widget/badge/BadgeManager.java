package app.widget.badge;

import com.ixrotix.panda.market.base.widget.bottom.BottomNavigationTab;

/**
 * 为底部导航栏的 Tab 挂载角标
 */
public class BadgeManager {

    /**
     * After this the tab returns the badge from getBadgeItem(), and the badge drives the tab's
     * badge view.
     */
    public void attach(BadgeItem badge, BottomNavigationTab tab) {
        badge.badgeView = tab.badgeView;
        tab.badgeItem = badge;
    }
}
