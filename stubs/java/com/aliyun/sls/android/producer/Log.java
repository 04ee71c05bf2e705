// Stand-in for the Aliyun SLS log producer SDK, which no registry serves here. It holds only what
// app.analytics.AliyunLogManager, SensorsTracker and app.json.ViewExposureTracker use: one log, a set of key/value contents.
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One log: its contents as key/value pairs, kept in the order they were put.
 */
public class Log {

    private final Map<String, String> contents = new LinkedHashMap<>();

    /**
     * Puts one key/value pair; a later value for the same key replaces the earlier one.
     * A null key is ignored, a null value is kept as an empty string.
     */
    public void putContent(String key, String value) {
        if (key == null) {
            return;
        }
        contents.put(key, value == null ? "" : value);
    }

    /** The contents put so far, for the client that writes them. */
    Map<String, String> getContents() {
        return contents;
    }
}
