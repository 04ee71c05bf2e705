/*
 * Process-wide page view tracker. onPageVisible takes the page's NavigationConfig properties, or
 * only the page title when the page has no config. It adds this page and the previous page,
 * advances a counter and notifies each listener in the order it was registered.
 */
package app.tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.event.NavigationConfig;
import app.ui.base.BaseView;

/**
 * 页面浏览跟踪：页面可见时通知各监听者
 */
public final class PageTracker {

    private static final PageTracker INSTANCE = new PageTracker();

    public final List<PageTrackListener> listeners = new ArrayList<>();
    // The page shown last, the "ref" of the next one.
    public String currentPage;
    public int pageIndex;

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    public static NavigationConfigBuilder newBuilder(BaseView<?> page, String screenName) {
        return new NavigationConfigBuilder(screenName);
    }

    public void addListener(PageTrackListener listener) {
        listeners.add(listener);
    }

    public void onPageVisible(BaseView<?> page) {
        NavigationConfig config = page.getViewConfig();
        // A page without a config is tracked under its getTitle2 value and adds no extra
        // properties.
        String pageName = config == null ? page.getTitle2() : config.getPageName();
        HashMap<String, String> params = new HashMap<>();
        if (config != null) {
            params.putAll(config.getProperties());
        }
        params.put("pag", pageName);
        // On the first visible page, currentPage is still null, so "ref" is null.
        params.put("ref", currentPage);
        // Showing page A twice in a row gives false the second time, and a null page name always
        // gives false.
        boolean pageChange = pageName != null && !pageName.equals(currentPage);
        currentPage = pageName;
        // Counts every call, including repeats, so the first page gets 1.
        pageIndex++;
        for (PageTrackListener listener : listeners) {
            // Every listener receives the same map instance.
            listener.onPageTrack(params, pageIndex, pageChange);
        }
    }

    public void onPageInvisible(BaseView<?> page) {
    }

    public void onPageDestroyed(BaseView<?> page) {
    }
}
