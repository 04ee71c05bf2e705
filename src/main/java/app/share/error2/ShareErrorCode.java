/*
 * Lists share failures, each carrying a short text meant for display and a separate text for logs,
 * and returns both through the IShareError getters.
 */
package app.share.error2;

import com.ixrotix.panda.android.lib.share.base.entity.IShareError;

public enum ShareErrorCode implements IShareError {
    NO_WECHAT_APP("Share Fail! [211]", "没有安装微信"),
    REQUIRED_PARAM_LACK("Share Fail! [212]", "必要参数为空"),
    THUMB_TOO_LARGE("Share Fail! [213]", "缩略图太大"),
    MINI_PROGRAM_PARAM_REQUIRED("Share Fail! [214]", "小程序必要参数缺失");

    public String showMessage;
    public String logMessage;

    ShareErrorCode(String showMessage, String logMessage) {
        this.showMessage = showMessage;
        this.logMessage = logMessage;
    }

    @Override
    public String getLogMessage() {
        return logMessage;
    }

    @Override
    public String getShowMessage() {
        return showMessage;
    }
}
