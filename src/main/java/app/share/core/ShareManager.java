/*
 * Process-wide registry that maps a Context to the ShareBuilder working for it and routes a later
 * result back to that builder. Builders register keyed by their own context, and dispatchResult
 * hands the result to the matching builder once, then drops the entry.
 */
package app.share.core;

import android.content.Context;

import com.ixrotix.panda.android.lib.share.base.ShareBuilder;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * <h3>分享Builder管理类</h3>
 */
public class ShareManager {

    public static int delayMillis = 1000;

    final private Map<Context, ShareBuilder> builders;

    private ShareManager() {
        builders = new WeakHashMap<>();
    }

    public static ShareManager getInstance() {
        return ShareManager.SingletonHolder.getInstance();
    }

    public ShareBuilder register(ShareBuilder builder) {
        return put(builder);
    }

    public void unregister(Context context) {
        builders.remove(context);
    }

    private ShareBuilder put(ShareBuilder builder) {
        // Registering again for the same context replaces the earlier builder; the returned value
        // is whatever the map now holds for that context.
        builders.put(builder.context, builder);
        return builders.get(builder.context);
    }

    public void dispatchResult(Context context, Object result) {
        // A result for a context with no registered builder is silently dropped.
        if (builders.containsKey(context)) {
            builders.get(context).handleResult(result);
            builders.remove(context);
        }
    }

    private static class SingletonHolder {
        private static final ShareManager instance = new ShareManager();

        static ShareManager getInstance() {
            return instance;
        }
    }
}
