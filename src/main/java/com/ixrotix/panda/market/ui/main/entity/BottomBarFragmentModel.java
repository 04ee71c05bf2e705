package com.ixrotix.panda.market.ui.main.entity;

import app.fragment.TrackedFragment;

/**
 * One bottom bar tab: its position, the route of its page and the fragment shown for it (null
 * until created, and again after it is removed).
 */
public class BottomBarFragmentModel {

    public int tabPosition;

    public String viewPath;

    public TrackedFragment<?, ?> fragment;

    /**
     * 点击 tab 时是否重建 Fragment
     */
    public boolean recreateFragmentWhenTabClick;

    public BottomBarFragmentModel(int tabPosition, String viewPath) {
        this.tabPosition = tabPosition;
        this.viewPath = viewPath;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public String getViewPath() {
        return viewPath;
    }

    public TrackedFragment<?, ?> getFragment() {
        return fragment;
    }

    public void setFragment(TrackedFragment<?, ?> fragment) {
        this.fragment = fragment;
    }

    public boolean isRecreateFragmentWhenTabClick() {
        return recreateFragmentWhenTabClick;
    }

    public void setRecreateFragmentWhenTabClick(boolean recreateFragmentWhenTabClick) {
        this.recreateFragmentWhenTabClick = recreateFragmentWhenTabClick;
    }
}
