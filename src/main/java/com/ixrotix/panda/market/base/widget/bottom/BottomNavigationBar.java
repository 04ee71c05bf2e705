package com.ixrotix.panda.market.base.widget.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.widget.badge.TabItemBuilder;

/**
 * 底部导航栏
 * <p>
 * Usage: setTabMode / setTabStyle, addItem for every tab, initialise(), then selectTab. No tab is
 * selected until the first selectTab.
 */
public class BottomNavigationBar extends LinearLayout {

    /**
     * Tabs share the width equally (FixedBottomNavigationTab).
     */
    public static final int MODE_FIXED = 1;
    /**
     * The selected tab is wider than the others and the widths animate (ShiftingBottomNavigationTab).
     */
    public static final int MODE_SHIFTING = 2;

    /**
     * Every tab shows its label; with any other style only the selected tab does.
     */
    public static final int STYLE_LABELED = 1;

    /**
     * Width of the selected shifting tab relative to the others.
     */
    public static final float SHIFTING_ACTIVE_WEIGHT = 1.5f;

    public static final int ANIMATION_DURATION = 200;

    public int tabMode = MODE_FIXED;
    public int tabStyle = STYLE_LABELED;

    public List<TabItemBuilder> items = new ArrayList<>();
    public List<BottomNavigationTab> tabList = new ArrayList<>();
    public int currentSelectedPosition = -1;
    public OnTabSelectedListener tabSelectedListener;

    public BottomNavigationBar(Context context) {
        super(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes effect at the next initialise().
     */
    public void setTabMode(int tabMode) {
        this.tabMode = tabMode;
    }

    /**
     * Takes effect at the next initialise().
     */
    public void setTabStyle(int tabStyle) {
        this.tabStyle = tabStyle;
    }

    public void addItem(TabItemBuilder item) {
        items.add(item);
    }

    public void setTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    /**
     * Builds one tab per added item, in the order added, all unselected.
     */
    public void initialise() {
        setOrientation(HORIZONTAL);
        removeAllViews();
        tabList.clear();
        currentSelectedPosition = -1;

        // Shifting widths come from the screen width, since the bar is not measured yet here. For
        // example 4 tabs on 1080px: 240px each, 360px for the selected one.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int inactiveWidth = (int) (screenWidth / (items.size() - 1 + SHIFTING_ACTIVE_WEIGHT));
        int activeWidth = (int) (inactiveWidth * SHIFTING_ACTIVE_WEIGHT);

        for (int i = 0; i < items.size(); i++) {
            BottomNavigationTab tab;
            LayoutParams params;
            if (tabMode == MODE_SHIFTING) {
                tab = new ShiftingBottomNavigationTab(getContext());
                tab.activeWidth = activeWidth;
                tab.inactiveWidth = inactiveWidth;
                params = new LayoutParams(inactiveWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                tab = new FixedBottomNavigationTab(getContext());
                params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            }
            tab.setItem(items.get(i));
            tab.unselect(tabStyle == STYLE_LABELED, 0);

            final int position = i;
            tab.setOnClickListener(v -> selectTab(position));

            tabList.add(tab);
            addView(tab, params);
        }
    }

    public List<BottomNavigationTab> getTabList() {
        return tabList;
    }

    /**
     * -1 while no tab is selected.
     */
    public int getCurrentSelectedPosition() {
        return currentSelectedPosition;
    }

    public void selectTab(int position) {
        selectTab(position, true);
    }

    /**
     * @param callListener false changes the selection silently: canSelectTab is not asked and no
     *                     callback runs
     */
    public void selectTab(int position, boolean callListener) {
        boolean notify = callListener && tabSelectedListener != null;
        // A refused tab leaves the selection as it is.
        if (notify && !tabSelectedListener.canSelectTab(position)) {
            return;
        }

        int oldPosition = currentSelectedPosition;
        if (oldPosition != position) {
            if (oldPosition != -1) {
                tabList.get(oldPosition).unselect(tabStyle == STYLE_LABELED, ANIMATION_DURATION);
            }
            tabList.get(position).select(true, ANIMATION_DURATION);
            currentSelectedPosition = position;
        }

        if (notify) {
            if (oldPosition == position) {
                tabSelectedListener.onTabReselected(position);
            } else {
                tabSelectedListener.onTabSelected(position);
            }
        }
    }

    /**
     * Tab selection callbacks.
     */
    public interface OnTabSelectedListener {

        /**
         * Asked before a tab is selected by a click or by selectTab with callListener; false
         * keeps the current selection.
         */
        boolean canSelectTab(int position);

        void onTabSelected(int position);

        /**
         * The selected tab was selected again.
         */
        void onTabReselected(int position);
    }

    /**
     * Allows every tab and does nothing on selection; override what is needed.
     */
    public static class SimpleOnTabSelectedListener implements OnTabSelectedListener {

        @Override
        public boolean canSelectTab(int position) {
            return true;
        }

        @Override
        public void onTabSelected(int position) {
        }

        @Override
        public void onTabReselected(int position) {
        }
    }
}
