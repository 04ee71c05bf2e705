/*
 * Wraps an Android PopupWindow: PopupWindowBuilder fills the public settings fields,
 * buildPopupWindow creates the PopupWindow from them and changes the host activity window's alpha,
 * and showAsDropDown shows it. buildPopupWindow has to run first, because showAsDropDown does
 * nothing while popupWindow is null. This object registers itself as the PopupWindow's dismiss
 * listener, so a dismissal runs dismissPopup, which calls the caller's listener and sets the
 * window alpha back to 1.
 */
package com.ixrotix.panda.market.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 自定义PopupWindow
 */
public class CustomPopupWindow implements PopupWindow.OnDismissListener {

    public View contentView;

    public boolean focusable = true;

    public int width;
    public int height;
    /**
     * A value of -1 means unset for animationStyle, inputMethodMode and softInputMode, and
     * applySettings then leaves the PopupWindow's own default in place.
     */
    public int animationStyle = -1;
    public boolean clippingEnabled;
    public int inputMethodMode = -1;
    public int softInputMode = -1;
    public boolean touchable = true;
    public boolean outsideTouchable;

    public Context context;

    public int layoutResId;

    //渐变透明度 0-1
    public float alpha = 1f;

    public PopupWindow popupWindow;
    /**
     * Host activity window whose alpha is changed while the popup is built; null when the content
     * view's context is not an Activity.
     */
    public Window window;

    public boolean ignoreCheekPress;
    public PopupWindow.OnDismissListener dismissListener;
    public View.OnTouchListener touchInterceptor;


    public CustomPopupWindow(Context context) {
        this.context = context;
    }

    public final void applySettings(PopupWindow popupWindow) {
        popupWindow.setClippingEnabled(clippingEnabled);

        if (ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }

        if (inputMethodMode != -1) {
            popupWindow.setInputMethodMode(inputMethodMode);
        }
        if (softInputMode != -1) {
            popupWindow.setSoftInputMode(softInputMode);
        }
        if (dismissListener != null) {
            popupWindow.setOnDismissListener(dismissListener);
        }

        if (touchInterceptor != null) {
            popupWindow.setTouchInterceptor(touchInterceptor);
        }

        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }

        popupWindow.setTouchable(touchable);
        popupWindow.setFocusable(focusable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        // A fully transparent background is set on every build, so any visible background has to
        // come from the content view.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

    }

    /**
     * Content view choice: a non-zero layoutResId wins over a view given through setContentView,
     * and with neither an empty View is used. A zero width or height makes both dimensions
     * WRAP_CONTENT, so setSize(300, 0) gives a wrap-sized popup, not a 300-wide one.
     */
    public final PopupWindow buildPopupWindow() {
        if (layoutResId != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        } else if (contentView == null) {
            contentView = new View(context);
        }
        if (width == 0 || height == 0) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow = new PopupWindow(contentView, width, height);
        }
        applySettings(popupWindow);

        // Runs after applySettings, so this object replaces dismissListener as the registered
        // listener and dismissPopup forwards to dismissListener instead.
        popupWindow.setOnDismissListener(this);

        popupWindow.update();

        if (contentView.getContext() instanceof Activity) {
            window = ((Activity) contentView.getContext()).getWindow();
            setWindowAlpha(window, alpha);
        }
        return popupWindow;
    }

    /**
     * Sets the window's own alpha, not its dim amount, so an alpha of 0.5 makes the whole activity
     * window half transparent behind the popup; FLAG_DIM_BEHIND is added on every call and is not
     * cleared here.
     */
    public final void setWindowAlpha(Window window, float alpha) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    /**
     * Order: notify the listener, restore the activity window to full opacity, then dismiss the
     * popup if it is still showing. When reached from onDismiss the popup is no longer showing, so
     * only the first two steps run.
     */
    public void dismissPopup() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        if (window != null) {
            setWindowAlpha(window, 1f);
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }

    @Override
    public void onDismiss() {
        dismissPopup();
    }

    /**
     * 获取PopupWindow
     *
     * @return popupWindow
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * The gravity argument is passed last to the four-argument showAsDropDown; returns this so
     * calls can be chained.
     */
    public CustomPopupWindow showAsDropDown(View anchor, int gravity, int xOff, int yOff) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        }
        return this;
    }

    /**
     * PopupWindow构建器
     */
    public static class PopupWindowBuilder {

        public CustomPopupWindow popup;

        /**
         * 初始化PopwindowBuilder
         */
        public PopupWindowBuilder(Context context) {
            this.popup = new CustomPopupWindow(context);
        }

        /**
         * 创建popupWindow
         */
        public CustomPopupWindow build() {
            popup.buildPopupWindow();
            return popup;
        }

        /**
         * 设置是否启用裁剪
         */
        public PopupWindowBuilder setClippingEnabled(boolean enabled) {
            popup.clippingEnabled = enabled;
            return this;
        }


        /**
         * window消失监听
         */
        public PopupWindowBuilder setDismissListener(PopupWindow.OnDismissListener listener) {
            popup.dismissListener = listener;
            return this;
        }

        /**
         * 设置view
         *
         * @param contentView 内容视图
         * @return CustomPopupWindow.PopupWindowBuilder
         */
        public PopupWindowBuilder setContentView(View contentView) {
            popup.contentView = contentView;
            return this;
        }


        /**
         * 设置View的大小
         */
        public PopupWindowBuilder setSize(int width, int height) {
            popup.width = width;
            popup.height = height;
            return this;
        }

    }

}
