/*
 * Fetches the latest version info, decides whether to show the update dialog, and stores the time
 * of the last optional prompt in the app_update_config preferences. checkUpdate handles the
 * response on the main thread; every outcome that shows no dialog posts true to dismissLiveData at
 * once, while a shown dialog posts it later from its own dismissal. lastShowTime is read once when
 * the object is created and is kept in step with the stored value each time a type 2 prompt is
 * shown.
 */
package app.update.dialog

import androidx.lifecycle.MutableLiveData
import app.activity.ActivityStack
import app.http.request.RequestFactory
import app.net.subscriber.BaseObserver
import app.remote.api.SystemApi
import app.util.TimeUtils
import app.util.prefs.PrefsHelper
import app.util2.AppHelper
import com.ixrotix.panda.market.ui.main.update.entity.UpdateAppBean
import com.ixrotix.panda.market.ui.main.update.entity.UpdateAppViewParams
import io.reactivex.android.schedulers.AndroidSchedulers

object UpdateAppHelper : PrefsHelper(AppHelper.getContext(), "app_update_config", 0) {
    val lastShowTimeKey = "key_last_show_update_time"
    val dismissLiveData = MutableLiveData<Boolean>()

    /**
     * Defaults to 0 when no time has been stored yet.
     */
    private var lastShowTime = getLong(lastShowTimeKey, 0)

    fun checkUpdate() {
        RequestFactory.request(SystemApi.getAppVersion())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<UpdateAppBean>() {
                    override fun onSuccess(updateAppBean: UpdateAppBean) {
                        val now = System.currentTimeMillis()
                        // Type 1 is always shown, other types at most once a day
                        val isShow = if (updateAppBean.type == 1) {
                            true
                        } else {
                            !TimeUtils.isSameDay(lastShowTime, now)
                        }
                        if (!updateAppBean.isNeedUpdate || !isShow) {
                            dismissLiveData.postValue(true)
                            return
                        }

                        // Only type 2 records the time, so a type other than 1 or 2 passes the
                        // daily check but never updates lastShowTime.
                        if (updateAppBean.type == 2) {
                            lastShowTime = now
                            putLong(lastShowTimeKey, now)
                            apply()
                        }

                        showDialog(updateAppBean)
                    }

                    override fun onFailure(t: Throwable?) {
                        dismissLiveData.postValue(true)
                    }

                    override fun onLogicError(t: UpdateAppBean) {
                        dismissLiveData.postValue(true)
                    }
                })
    }

    /**
     * If there is no top activity or progress host, no dialog is shown and dismissLiveData is not
     * posted.
     */
    private fun showDialog(bean: UpdateAppBean) {
        ActivityStack.getInstance().topBaseActivity?.progressHost?.showFragmentWithParams(
                "/app/ui/main/update/UpdateAppDialogFragment",
                UpdateAppViewParams(bean.description, bean.type == 1))
    }
}
