/*
 * Asks the user, once per app version, to enable notifications, as the type-2 popup. When that
 * condition is not met, it closes straight away. Otherwise it opens a prompt dialog through the
 * view's progress host. When the dialog returns a result, it stores the current version code and
 * hands control to the next popup. For result 102 it also opens the app settings.
 */
package app.sale.home.popwindow.observer

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialog.BaseDialogFragment
import app.dialog.callback.ActivityResultListener
import app.ui.base.BaseView
import app.user.UserConfig
import app.util.AndroidUtils
import app.tracking.RouterHelper
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams
import androidx.core.app.NotificationManagerCompat
import androidx.core.util.Consumer

/**
 * 首页提示弹窗，版本更新后仅提示一次
 */
class PromptPopWindowObserver(var baseView: BaseView<*>) : PopWindowObserver() {

    override val popWindowType: Int
        get() = 2

    override fun show() {
        if (observable != null) {
            onRejected()
            // Shows only when the stored version code is below the installed one and
            // notifications are not enabled. Otherwise it moves straight on.
            if (UserConfig.getInstance().localAppVersionCode < AndroidUtils.getVersionCode(baseView.activityCtx) &&
                    !NotificationManagerCompat.from(baseView.activityCtx).areNotificationsEnabled()) {
                showPromptDialog()
            } else {
                onClosed()
            }
        }
    }

    private fun showPromptDialog() {
        // The dialog is built from a route path and prompt parameters. The consumer receives the
        // created dialog and shows it only when findFragmentManager returns a manager.
        baseView.progressHost.showFragmentWithCallback(
                "/app/ui/other/prompt/NormalPromptDialogFragment",
                NormalPromptViewParams()
                        .setPromptTitle(baseView.activityCtx.getString(R.string.main_open_notification_title))
                        .setPromptContent(baseView.activityCtx.getString(R.string.main_open_notification_content))
                        .setPositiveBtnText(baseView.activityCtx.getString(R.string.main_open_notification_positive))
                        .setNegativeBtnText(baseView.activityCtx.getString(R.string.main_open_notification_negative)),
                Consumer<BaseDialogFragment<*, *>> {
                    findFragmentManager()?.let { fm ->
                        it.showWithCallback(fm, object : ActivityResultListener {
                            override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
                                // Storing the installed version code stops the prompt from
                                // appearing again until the version code rises.
                                UserConfig.getInstance().localAppVersionCode = AndroidUtils.getVersionCode(baseView.activityCtx)
                                UserConfig.getInstance().save()
                                onClosed()
                                // A result code of 102 additionally opens the system settings for
                                // this app.
                                if (resultCode == 102) {
                                    RouterHelper.openAppSettings(baseView.activityCtx)
                                }
                            }
                        }, 1)
                    }
                })
    }

    /**
     * Returns the activity's manager when the view is an activity. When the view is a fragment
     * whose activity exists and is not destroyed, it returns the host activity's manager. Any
     * other case yields null.
     */
    private fun findFragmentManager(): FragmentManager? {
        return when {
            baseView is FragmentActivity -> {
                (baseView as FragmentActivity).supportFragmentManager
            }
            baseView is Fragment && (baseView as Fragment).activity?.isDestroyed == false -> {
                (baseView as Fragment).activity?.supportFragmentManager
            }
            else -> null
        }
    }
}
