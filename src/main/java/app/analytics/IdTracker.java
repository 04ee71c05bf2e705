/*
 * Singleton that records which numeric ids have been loaded and which are pending. Callers use it
 * to ask whether a batch is fully loaded or whether anything is still pending.
 */
package app.analytics;

import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class IdTracker {

    public final List<Long> pendingIds = new ArrayList<>();

    public final List<Long> loadedIds = new ArrayList<>();

    public static IdTracker getInstance() {
        return IdTrackerHolder.getInstance();
    }

    public void addLoadedIds(List<Long> ids) {
        if (ids != null) {
            loadedIds.addAll(ids);
        }
    }

    public void addPendingId(long id) {
        pendingIds.add(id);
    }

    /**
     * Null counts as missing, while an empty list is never missing because containsAll of nothing
     * is true.
     */
    public boolean hasMissingIds(List<Long> ids) {
        if (ids == null) {
            return true;
        }

        return !loadedIds.containsAll(ids);
    }

    public boolean hasPendingIds() {
        return ListUtils.isNotEmpty(pendingIds);
    }

    public static class IdTrackerHolder {
        public static final IdTracker instance = new IdTracker();

        public static IdTracker getInstance() {
            return instance;
        }
    }
}
