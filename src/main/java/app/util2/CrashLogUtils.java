/*
 * Records a scene: debug builds only log the message, while other builds only set the scene number
 * as the crash report's user scene tag.
 */
package app.util2;

import com.tencent.bugly.crashreport.CrashReport;

import app.logger.AppLogger;

public final class CrashLogUtils {

    /**
     * 记录当前场景：调试模式下打印日志，否则设置崩溃上报的场景标签
     *
     * @param scene   当前发生的场景
     * @param message 日志信息
     */
    public static void reportScene(int scene, String message) {
        if (AppHelper.getAppComponent().isDebug()) {
            AppLogger.logError(message);
        } else {
            CrashReport.setUserSceneTag(AppHelper.getContext(), scene);
        }
    }

}
