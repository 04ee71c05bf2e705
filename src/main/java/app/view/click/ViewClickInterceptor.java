package app.view.click;

import android.view.View;

import app.ui.base.BaseView;

/**
 * 点击事件拦截
 *
 */
public interface ViewClickInterceptor {
    /**
     * 是否拦截点击事件
     */
    boolean shouldIntercept(BaseView<?> target, View view);

    /**
     * 点击事件之后执行
     */
    void onClickAfter(BaseView<?> target, View view);
}
