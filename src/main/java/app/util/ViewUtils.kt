package app.util

import android.view.View
import android.widget.TextView
import app.activity.ScreenInfo

/**
 * View显示隐藏、文本和点击事件的工具类
 */
internal object ViewUtils {

    /**
     * 显示View（VISIBLE）
     */
    @JvmStatic
    fun show(vararg views: View?) {
        setVisibility(View.VISIBLE, *views)
    }

    /**
     * 隐藏View（GONE，不占位）
     */
    @JvmStatic
    fun hide(vararg views: View?) {
        setVisibility(View.GONE, *views)
    }

    /**
     * true显示（VISIBLE），false隐藏（GONE）
     */
    @JvmStatic
    fun setVisible(visible: Boolean, vararg views: View?) {
        setVisibility(if (visible) View.VISIBLE else View.GONE, *views)
    }

    /**
     * @param visibility View.VISIBLE / View.INVISIBLE / View.GONE
     */
    @JvmStatic
    fun setVisibility(visibility: Int, vararg views: View?) {
        // Null views are skipped: callers pass nullable binding fields and findViewById results.
        for (view in views) {
            view?.visibility = visibility
        }
    }

    /**
     * 设置文本
     *
     * @param text Int按字符串资源id处理，其它按CharSequence处理
     */
    @JvmStatic
    fun setText(textView: TextView?, text: Any?) {
        if (textView == null) {
            return
        }
        if (text is Int) {
            textView.setText(text)
        } else {
            textView.text = text as CharSequence?
        }
    }

    /**
     * 给多个View设置同一个点击监听
     */
    @JvmStatic
    fun setOnClickListener(listener: View.OnClickListener?, vararg views: View?) {
        for (view in views) {
            view?.setOnClickListener(listener)
        }
    }

    /**
     * 标题栏顶部留出状态栏高度
     */
    @JvmStatic
    fun adjustForStatusBar(view: View?) {
        if (view == null) {
            return
        }
        // The top padding is replaced, not added to, so calling this twice does not double it.
        view.setPadding(view.paddingLeft, ScreenInfo.getInstance().statusBarHeight,
                view.paddingRight, view.paddingBottom)
    }
}
