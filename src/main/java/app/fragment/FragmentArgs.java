/*
 * Static helpers for view params. checkParams logs an exception when the params or the page config
 * are missing, and getFinalBundleArgs supplies the arguments bundle that initViewParams reads.
 */
package app.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixrotix.panda.market.base.base.application.BaseApplication;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;

import app.ui.base.BaseView;
import app.logger.AppLogger;

/**
 * 检查 BaseView 的视图参数，是否有效。
 */
public final class FragmentArgs {
    public static void checkParams(BaseView<?> view, BaseViewParams params) {
        // Only logs and never throws, so callers go on with null params or a null config. When
        // both are missing, the null params message takes precedence.
        if (params == null || view.getViewConfig() == null) {
            String errorMessage = (params == null) ? "viewParams为空!" : "page为空！";

            String tag = "checkParams";
            AppLogger.logException(tag, null, new Exception("页面：" + view.getPageName() + ", " + errorMessage));
        }
    }

    /**
     * 获取 Fragment 的 Bundle 参数；没有时按配置返回带默认视图参数的 Bundle 或空 Bundle。
     */
    public static Bundle getFinalBundleArgs(Fragment fragment) {
        if (fragment.getArguments() != null) {
            return fragment.getArguments();
        } else {
            // When the application's status provider allows it, a missing bundle is replaced by
            // one holding DefaultViewParams under the key initViewParams reads. Otherwise the
            // empty bundle yields null params.
            if (BaseApplication.getInstance().getStatusProvider().useDefaultViewParams()) {
                Bundle args = new Bundle();
                DefaultViewParams params = new DefaultViewParams();
                args.putParcelable("key_view_params", params);
                return args;
            }

            String tag = "getFinalBundleArgs()";
            String errorMessage = "fragment中没有Bundle Args参数，请在实例它的时候设置bundle。";
            AppLogger.logInfo(tag, errorMessage);
            return new Bundle();
        }
    }
}
