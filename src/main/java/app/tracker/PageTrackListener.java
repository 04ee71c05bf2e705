package app.tracker;

import java.util.HashMap;

/**
 * 页面浏览监听
 */
public interface PageTrackListener {
    /**
     * @param eventParams the page's properties, with "pag" (this page) and "ref" (the page before it)
     * @param pageIndex   how many pages have been shown so far
     * @param pageChange  false when the same page is shown again
     */
    void onPageTrack(HashMap<String, String> eventParams, int pageIndex, boolean pageChange);
}
