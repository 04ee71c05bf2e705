/*
 * Keeps one request manager per Context in a single process-wide cache. The static holder class
 * creates the cache the first time it is used, and getRequestManager routes through it to
 * getOrCreate.
 */
package app.location.request;

import android.content.Context;

import com.ixrotix.panda.android.lib.location.config.RequestManager;

import java.util.Map;
import java.util.WeakHashMap;

public class RequestManagerCache {

    public static class InstanceHolder {

        public final static RequestManagerCache instance = new RequestManagerCache();

        public static RequestManagerCache get() {
            return instance;
        }

    }

    /**
     * The map is weak on its keys, so an entry can disappear once its Context is no longer
     * strongly referenced elsewhere.
     */
    public final Map<Context, RequestManager> requestManagers = new WeakHashMap<>();

    public static RequestManagerCache getInstance() {
        return InstanceHolder.get();
    }

    private RequestManagerCache() {

    }

    public static RequestManager getRequestManager(Context context) {
        return getInstance().getOrCreate(context);
    }

    public final RequestManager getOrCreate(Context context) {
        // The first call for a context creates and stores a manager; later calls with the same key
        // return that stored instance.
        if (!requestManagers.containsKey(context)) {
            requestManagers.put(context, new RequestManager(context));
        }
        return requestManagers.get(context);
    }

}
