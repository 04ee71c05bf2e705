/*
 * Builds and queries the main screen's bottom navigation. createTabs maps positions 0 to 3 to
 * router paths, and setupTabs adds four tab items to the bar in the same order. The lookup methods
 * turn a path or predicate back into a model or tab. getFragment chooses between a cached fragment
 * and a new one from the navigator. setBadge finds a tab by path and shows or hides its count,
 * attaching a BadgeItem through the lazily created BadgeManager when the tab has none.
 */
package app.main.nav;

import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.android.arouter.facade.Postcard;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.widget.bottom.BottomNavigationBar;
import com.ixrotix.panda.market.base.widget.bottom.BottomNavigationTab;
import com.ixrotix.panda.market.ui.main.entity.BottomBarFragmentModel;

import app.fragment.BaseFragment;
import app.fragment.TrackedFragment;
import app.navigation.router.Navigator;
import app.ui.base.BaseView;
import app.util.ListUtils;
import app.util.function.ValuePredicate;
import app.widget.badge.BadgeItem;
import app.widget.badge.BadgeManager;
import app.widget.badge.TabItemBuilder;

public class BottomBarHelper {

    public BadgeManager badgeHelper;

    /**
     * Keys the model by tabIndex, so adding the same index twice replaces the earlier model.
     */
    public final void addTab(SparseArray<BottomBarFragmentModel> tabs, int tabIndex, String viewPath, boolean reCreateFragment) {
        BottomBarFragmentModel model = new BottomBarFragmentModel(tabIndex, viewPath);
        model.setRecreateFragmentWhenTabClick(reCreateFragment);
        tabs.put(tabIndex, model);
    }

    public SparseArray<BottomBarFragmentModel> createTabs() {
        // Cart and account are flagged for recreation on tab click; home and category are not.
        // findTabByPath uses each model's tab position as an index into the bar's tab list, so
        // these entries and the items added in setupTabs must stay in the same order.
        SparseArray<BottomBarFragmentModel> ret = new SparseArray<>(4);
        addTab(ret, 0, "/app/ui/sale/home/main/HomeFragment", false);
        addTab(ret, 1, "/app/ui/sale/category/CategoryFragment", false);
        addTab(ret, 2, "/app/ui/account/cart/CartFragment", true);
        addTab(ret, 3, "/app/ui/account/main/AccountFragment", true);
        return ret;
    }

    public TrackedFragment<?, ?> openFragment(BaseView<?> host, String tag, BaseViewParams params) {
        // Passes params under "key_view_params" and casts the router's result. A destination that
        // is not a TrackedFragment throws ClassCastException.
        Postcard postcard = host.getProgressHost().buildPostcard(tag);
        postcard.withParcelable("key_view_params", params);
        return (TrackedFragment<?, ?>) postcard.navigation();
    }

    public BottomNavigationTab findTabByPath(BottomNavigationBar bar
            , SparseArray<BottomBarFragmentModel> tabs
            , String path) {
        BottomBarFragmentModel target = null;
        // tabs.get(i) looks up by key, not by position, so this scan reaches every model only when
        // keys run from 0 to size-1, as createTabs produces them.
        for (int i = 0; i < tabs.size(); i++) {
            BottomBarFragmentModel model = tabs.get(i);
            if (model != null && TextUtils.equals(model.getViewPath(), path)) {
                target = model;
                break;
            }
        }

        if (target == null) {
            return null;
        }

        // Returns null instead of throwing when the bar is missing, has no tabs yet or has too few
        // tabs for the model's position. For example, position 3 with only three tabs gives null.
        if (bar == null
                || ListUtils.isEmpty(bar.getTabList())
                || bar.getTabList().size() <= target.getTabPosition()) {
            return null;
        }

        return bar.getTabList().get(target.getTabPosition());
    }

    /**
     * Creates the BadgeManager on first use and reuses it for every later badge.
     */
    public final BadgeManager getBadgeHelper() {
        if (badgeHelper == null) {
            badgeHelper = new BadgeManager();
        }
        return badgeHelper;
    }

    public TrackedFragment<?, ?> getFragment(Navigator navigator
            , boolean firstClick
            , BottomBarFragmentModel target) {
        TrackedFragment<?, ?> fragment;
        // A first click forces a new fragment even when one is cached. This method does not store
        // the result back into target.
        if (firstClick
                || target.getFragment() == null) {
            // 目标 Fragment 尚未被创建，也需要先创建
            fragment = (TrackedFragment<?, ?>) navigator.createFragment(target.getViewPath());
        } else {
            // 直接使用缓存对象，那么就不用再次创建了
            fragment = target.getFragment();
        }
        return fragment;
    }

    public BottomBarFragmentModel findTab(SparseArray<BottomBarFragmentModel> tabs
            , ValuePredicate<BottomBarFragmentModel> predicate) {
        // Uses the same key-based scan as findTabByPath and skips null entries. The first model
        // the predicate accepts wins, or null is returned when none does.
        for (int i = 0; i < tabs.size(); i++) {
            BottomBarFragmentModel t = tabs.get(i);
            if (t == null) {
                continue;
            }
            if (predicate.test(t)) {
                return t;
            }
        }
        return null;
    }

    /**
     * 底部导航栏初始化
     */
    public void setupTabs(BottomNavigationBar bar) {
        // 主页
        TabItemBuilder builder = new TabItemBuilder(R.string.title_navigation_home);
        // Items are added in the same order as the positions in createTabs. Only the home item
        // sets a title resource in addition to its label.
        builder.setNormalIcon(R.drawable.ic_home_unchecked);
        builder.setSelectedIcon(R.drawable.ic_home_checked);
        builder.setTitleRes(R.drawable.ic_home_title);
        builder.setNormalColor(R.color.color_tab_normal);
        builder.setSelectedColor(R.color.color_tab_checked);
        bar.addItem(builder);

        // 分类
        TabItemBuilder builder2 = new TabItemBuilder(R.string.title_navigation_categories);
        builder2.setNormalIcon(R.drawable.ic_category_unchecked);
        builder2.setSelectedIcon(R.drawable.ic_category_checked);
        builder2.setNormalColor(R.color.color_tab_normal);
        builder2.setSelectedColor(R.color.color_tab_checked);
        bar.addItem(builder2);

        // 购物车
        TabItemBuilder builder3 = new TabItemBuilder(R.string.title_navigation_activity);
        builder3.setNormalIcon(R.drawable.ic_shop_cart_unchecked);
        builder3.setSelectedIcon(R.drawable.ic_shop_cart_checked);
        builder3.setNormalColor(R.color.color_tab_normal);
        builder3.setSelectedColor(R.color.color_tab_checked);
        bar.addItem(builder3);

        // 个人中心
        TabItemBuilder builder4 = new TabItemBuilder(R.string.title_navigation_profile);
        builder4.setNormalIcon(R.drawable.ic_person_unchecked);
        builder4.setSelectedIcon(R.drawable.ic_person_checked);
        builder4.setNormalColor(R.color.color_tab_normal);
        builder4.setSelectedColor(R.color.color_tab_checked);
        bar.addItem(builder4);

        // 初始化
        bar.initialise();
    }

    /**
     * 判断用户是否依然点击的是同一个 Fragment
     *
     * @param curFragment 当前 Fragment
     * @param target      目标 Fragment 的模型
     * @return true 表示同一个 Fragment；反之不是。
     */
    public boolean isSameFragment(BaseFragment<?, ?> curFragment, BottomBarFragmentModel target) {
        // True only when a cached fragment exists, its tab is flagged for recreation and its tag
        // matches curFragment's. Models built with the flag off, such as home and category in
        // createTabs, give false.
        return target.getFragment() != null
                && target.isRecreateFragmentWhenTabClick()
                && curFragment.getTag() == target.getFragment().getTag();
    }

    /**
     * 设置 Badge
     */
    public void setBadge(int count
            , BottomNavigationBar navigationBar
            , SparseArray<BottomBarFragmentModel> viewPaths
            , String viewPath) {
        // Exits silently when the bar has no tabs yet, so a count that arrives before setupTabs is
        // dropped, not queued.
        if (navigationBar == null
                || ListUtils.isEmpty(navigationBar.getTabList())) {
            return;
        }

        BottomNavigationTab navigationTab = findTabByPath(navigationBar, viewPaths, viewPath);
        if (navigationTab == null) {
            return;
        }

        // A tab without a badge gets a new BadgeItem, attached to that tab through the shared
        // BadgeManager.
        BadgeItem badge = navigationTab.getBadgeItem();
        if (badge == null) {
            badge = new BadgeItem();
            getBadgeHelper().attach(badge, navigationTab);
        }
        // Zero or a negative count hides the badge. Otherwise the text is capped and the badge is
        // unhidden: 7 shows "7", and 100 shows "99+".
        if (count <= 0) {
            badge.hide();
        } else {
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.setHidden(false);
        }
    }
}
