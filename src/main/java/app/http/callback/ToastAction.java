/*
 * Error action that shows a toast through the view's progress delegate, using a text message, a
 * string resource id, or a default unknown-message string.
 */
package app.http.callback;

import com.ixrotix.panda.market.base.R;

import app.ui.base.BaseView;
import app.util.StringUtils;

/**
 * @description: 异常统一回调处理：Toast 提示异常消息
 */
public class ToastAction implements ErrorAction {

    public String message;
    public int errorCode;

    public ToastAction(String message) {
        this.message = message;
    }

    public ToastAction(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public void handle(BaseView<?> baseView) {
        // A non-empty message wins over errorCode. An errorCode of 0 counts as unset, so new
        // ToastAction((String) null) falls through to the default resource.
        if (StringUtils.isNotEmpty(message)) {
            baseView.getProgressDelegate().showToast(message);
        } else if (errorCode != 0) {
            baseView.getProgressDelegate().showToastRes(errorCode);
        } else {
            baseView.getProgressDelegate().showToastRes(R.string.m_base_unknown_message);
        }
    }
}
