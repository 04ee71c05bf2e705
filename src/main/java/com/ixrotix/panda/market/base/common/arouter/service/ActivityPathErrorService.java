/*
 * ARouter fallback for routes whose path cannot be found. Paths without "Fragment" are redirected
 * to the path error activity. The redirect reuses the lost postcard's extras, or a new Bundle when
 * it has none, and adds the missing path under KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH. Paths
 * containing "Fragment" are only logged.
 */
package com.ixrotix.panda.market.base.common.arouter.service;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.DegradeService;
import app.logger.AppLogger;
import app.navigation.router.NavigationUtils;

public class ActivityPathErrorService implements DegradeService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void onLost(Context context, Postcard postcard) {
        if (!postcard.getPath().contains("Fragment")) {
            Bundle extras = postcard.getExtras();
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putString("KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH", postcard.getPath());
            Postcard toPostcard = NavigationUtils.buildPostcard("/m_base/base/base/activity/error/PathErrorActivity");
            toPostcard.with(extras);
            // greenChannel skips the interceptors, so the error page opens without going through
            // the view-params check.
            toPostcard.greenChannel();
            toPostcard.navigation();
        } else {
            AppLogger.logErrorWithTag("ActivityPathErrorService", "页面路径丢失" + postcard.getPath());
        }
    }
}
