// Stand-in for the view-exposure tracker SDK (Tmall ViewTracker), which no registry serves. It holds
// only what app.json.ViewExposureTracker reads from an exposure record.
package com.tmall.wireless.viewtracker;

import java.util.HashMap;

/**
 * One exposure of a tracked view.
 */
public class ExposureViewData {

    /** Tag of the exposed view. */
    public String viewTag;

    /** Time the exposure began. */
    public long beginTime;

    /** Parameters attached to the view, may be null. */
    public HashMap<String, Object> params;
}
