/*
 * Helpers for the Bundle that carries a page's parameters: clearing and extras lookup that
 * tolerate null, repair of an activity whose Intent or extras are missing, and reading the view
 * parameters stored under one fixed key.
 */
package app.ui.bundle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import app.logger.AppLogger;

/**
 * 界面参数Bundle工具
 */
public final class BundleUtils {

    public static void clear(Bundle bundle) {
        if (bundle != null) {
            bundle.clear();
        }
    }

    public static Bundle getExtras(Intent intent) {
        return intent == null ? null : intent.getExtras();
    }

    /**
     * 获取Activity的Intent参数, 缺失时补建空的Intent和Bundle
     */
    public static Bundle ensureBundle(Activity host, boolean throwUncheckedException) {
        Intent intent = host.getIntent();
        //这里可能返回的bundle, 和host.getIntent().getExtras()不是同一个
        Bundle bundle = getExtras(intent);
        // Either a missing Intent or an Intent with no extras triggers repair. The flag only
        // decides whether a warning is logged; a blank Intent is installed when needed, and an
        // empty Bundle is added as extras.
        if (intent == null || bundle == null) {
            if (!throwUncheckedException) {
                AppLogger.logWarning(null, host.getClass().getCanonicalName() + "页面初始化参数丢失！intent:" + host.getIntent());
            }
            if (intent == null) {
                host.setIntent(new Intent());
            }
            bundle = new Bundle();
            host.getIntent().putExtras(bundle);
        }
        return bundle;
    }

    public static <T extends BaseViewParams> T getViewParams(Bundle bundle) {
        T params = null;
        if (bundle != null) {
            // The value is returned as the caller's T, so a stored object of another type fails
            // with ClassCastException where the caller assigns it.
            params = bundle.getParcelable("key_view_params");
        }
        return params;
    }

    /**
     * 是否缺少界面参数
     */
    public static <TParams extends BaseViewParams> boolean isNoParams(boolean throwUncheckedException,
                                                                      TParams sourceParams,
                                                                      TParams viewParams) {

        // Returns true only when the flag is false and both parameter objects are null; any
        // non-null object, or a true flag, gives false.
        if (!throwUncheckedException && sourceParams == null && viewParams == null) {
            return true;
        } else {
            return false;
        }
    }
}
