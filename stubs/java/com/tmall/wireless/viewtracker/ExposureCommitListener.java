// Stand-in for the view-exposure tracker SDK (Tmall ViewTracker), which no registry serves. It holds
// only what app.json.ViewExposureTracker uses: the callback that receives one finished exposure.
package com.tmall.wireless.viewtracker;

import java.util.HashMap;

/**
 * Called by the tracker when a view's exposure ends, to hand over its data.
 */
public interface ExposureCommitListener {

    /**
     * @param commonInfo   parameters shared by every event of the page, may be null
     * @param viewData     the exposed view: its tag, when the exposure began and its own parameters
     * @param exposureData how long the view was exposed
     */
    void onExposureCommit(HashMap<String, Object> commonInfo, ExposureViewData viewData, long exposureData);
}
