/*
 * Static helpers behind NavigatorImpl that turn route paths into ARouter postcards or fragments,
 * attach view params and launch info, and finish activities with a result. Forward navigation runs
 * navigate, then buildPostcard, putViewParamsToPostcard and putLaunchInfo, then the caller's
 * callback, and finally postNavigate, which starts the target on the main thread. Going back runs
 * setResultAndFinish, which calls buildResultIntent and finishActivity and then removes the
 * activity from ActivityStack. Params travel under "key_view_params" in bundles, postcards and
 * result intents alike.
 */
package app.navigation.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrotix.panda.market.base.base.activity.trigger.AbsViewTrigger;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;

import app.event.NavigationConfig;
import app.thread.main.MainThreadPoster;
import app.util.function.SingleConsumer;
import app.view.error.PathErrorView;
import app.ui.base.BaseView;
import app.activity.ActivityStack;

public class NavigationUtils {

    /**
     * If the route resolves to anything but a Fragment, including null, a PathErrorView is used
     * instead and the requested path is stored in its arguments. The callback runs last, after the
     * arguments are complete.
     */
    public static Fragment createFragment(String viewPath,
                                          BaseViewParams params,
                                          SingleConsumer<Fragment> callback) {
        Postcard fragmentPostcard = buildPostcard(viewPath);
        Object transmitViewInfos = fragmentPostcard.navigation();
        Fragment fragment;
        if (transmitViewInfos instanceof Fragment) {
            fragment = (Fragment) transmitViewInfos;
        } else {
            fragment = new PathErrorView();
        }
        // A fresh fragment may have no arguments, and every put below needs a Bundle.
        if (fragment.getArguments() == null) {
            fragment.setArguments(new Bundle());
        }
        if (fragment instanceof PathErrorView) {
            fragment.getArguments().putString("KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH", viewPath);
        }

        putViewParamsToBundle(params, fragment.getArguments());
        if (callback != null) {
            callback.accept(fragment);
        }
        return fragment;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so an empty path is swapped for a fixed fallback
     * route before ARouter.build sees it.
     */
    public static Postcard buildPostcard(String viewPath) {
        String targetPath = viewPath;
        if (TextUtils.isEmpty(targetPath)) {
            targetPath = "/xxx/xxx";
        }
        return ARouter.getInstance().build(targetPath);
    }

    public static void finishActivity(Activity activity) {
        // finishAfterTransition exists from API 21 (Lollipop); earlier versions finish directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.finishAfterTransition();
        } else {
            activity.finish();
        }
    }

    /**
     * Returns a non-null intent whose extras are non-null, since getExtras gives null until
     * something has been put.
     */
    public static Intent prepareIntent(Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        if (intent.getExtras() == null) {
            intent.putExtras(new Bundle());
        }
        return intent;
    }

    public static void postNavigate(BaseView<? extends BaseViewParams> host, Postcard postcard) {
        // isActive is checked when the posted task runs, not when it is posted, so a host that
        // became inactive in between starts nothing. The host is cast to Activity, and its
        // container view code is passed as the request code, so results come back under that code.
        MainThreadPoster.getInstance().runOnMainThread(() -> {
            if (host.isActive()) {
                postcard.navigation((Activity) host, host.getContainerViewResId());
            }
        });
    }

    /**
     * The caller's postcard callback runs after params and launch info are set, so anything it
     * writes overrides them.
     */
    public static void navigate(BaseView<? extends BaseViewParams> host, NavigationConfig launchConfig,
                                String targetPathInfo,
                                BaseViewParams params, SingleConsumer<Postcard> postcard) {
        Postcard targetPostcard = buildPostcard(targetPathInfo);
        putViewParamsToPostcard(targetPostcard, params);
        putLaunchInfo(host, launchConfig, targetPostcard);
        if (postcard != null) {
            postcard.accept(targetPostcard);
        }
        postNavigate(host, targetPostcard);
    }

    /**
     * Does nothing for hosts that are not activities. Removing the activity from ActivityStack
     * right after finishing keeps the stack from listing it.
     */
    public static void setResultAndFinish(BaseView<? extends BaseViewParams> host, int resultCode,
                                          Intent intent) {
        if (host instanceof Activity) {
            Intent result = buildResultIntent(host, intent);
            Activity activity = (Activity) host;
            activity.setResult(resultCode, result);
            finishActivity(activity);
            ActivityStack.getInstance().removeActivity(activity);
        }
    }

    public static void finishWithTrigger(AbsViewTrigger<?> trigger, BaseView<? extends BaseViewParams> host, int resultCode, Intent intent) {
        if (host instanceof Activity) {
            if (intent == null) {
                intent = new Intent();
            }
            // A null intent was replaced above, so the trigger always has an intent to ride on
            // through the normal result path.
            intent.putExtra("KEY_VIEW_ACTION_TRIGGER", trigger);
            NavigationUtils.setResultAndFinish(host, resultCode, intent);
        }
    }

    /**
     * Null params become DefaultViewParams, so the receiver always finds a value under this key.
     */
    public static void putViewParamsToBundle(BaseViewParams params, Bundle arguments) {
        arguments.putParcelable("key_view_params",
                params == null ? new DefaultViewParams() : params);
    }

    public static void putViewParamsToPostcard(Postcard targetPostcard, BaseViewParams params) {
        targetPostcard.withParcelable("key_view_params",
                params == null ? new DefaultViewParams() : params);
    }

    /**
     * Params the caller already put in the intent win; the host's own params are sent back only
     * when none exist.
     */
    public static Intent buildResultIntent(BaseView<? extends BaseViewParams> host, Intent intent) {
        intent = prepareIntent(intent);
        if (intent.getParcelableExtra("key_view_params") == null) {
            intent.putExtra("key_view_params", host.getParams());
        }
        return intent;
    }

    public static void putLaunchInfo(BaseView<? extends BaseViewParams> host,
                                     NavigationConfig launchConfig,
                                     Postcard targetPostcard) {
        //Activity路由标记
        targetPostcard.withInt("launcher_view_code", host.getContainerViewResId());
        // The page name is attached only when the host has a view config; otherwise the target
        // gets just the launcher view code.
        if (host.getViewConfig() != null) {
            targetPostcard.withString("key_launch_page", launchConfig.getPageName());
        }
    }
}
