/*
 * Runs the app update check as the type-1 popup and hands control on once the update helper's
 * dismiss LiveData emits.
 */
package app.sale.home.popwindow.observer

import androidx.fragment.app.FragmentActivity
import app.ui.base.BaseView
import app.update.dialog.UpdateAppHelper

/**
 * 首页更新弹窗
 */
class LiveDataPopWindowObserver(
    private var baseView: BaseView<*>
) : PopWindowObserver() {

    override val popWindowType: Int
        get() = 1

    override fun show() {
        if (observable != null) {
            onRejected()
            UpdateAppHelper.checkUpdate()
            // The activity is the lifecycle owner, so the callback stops when the activity is
            // destroyed.
            UpdateAppHelper.dismissLiveData.observe(baseView.activityCtx as FragmentActivity) {
                onClosed()
            }
        }
    }
}
