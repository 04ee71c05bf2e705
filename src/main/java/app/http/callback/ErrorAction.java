/*
 * Command run against a view to report a request failure, such as toggling the progress dialog or
 * showing a toast.
 */
package app.http.callback;

import app.ui.base.BaseView;

/**
 * @description: 错误处理接口
 */
public interface ErrorAction {
    void handle(BaseView<?> baseView);
}
