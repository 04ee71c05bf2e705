/*
 * Shows the home page advert as the type-3 popup. When notified, it marks itself rejected and
 * closes at once if the user has no token. Otherwise it watches the open-screen advert LiveData,
 * hands the model to HomeFragment, and closes when the manager's statusLiveData emits.
 */
package app.sale.home.popwindow.observer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.sale.home.popwindow.HomePopWindowManager
import app.ui.base.BaseView
import app.ui.splash.advert.AdvertManager
import app.user.UserConfig
import app.util.StringUtils
import com.ixrotix.panda.market.ui.other.loading.advert.entity.model.AdvertModel
import com.ixrotix.panda.market.ui.sale.home.main.HomeFragment

/**
 * 首页广告弹窗
 */
class AdvertPopWindowObserver(private var baseView: BaseView<*>) : PopWindowObserver() {

    override val popWindowType: Int
        get() = 3

    /**
     * fetchOpenScreenAdvert is called when the observer is constructed, before this popup's turn
     * comes.
     */
    val advertLiveData: LiveData<AdvertModel> = AdvertManager.getInstance().fetchOpenScreenAdvert()

    override fun show() {
        // observable is set only by update, so show does nothing unless it is reached through a
        // notification.
        if (observable != null) {
            onRejected()
            if (StringUtils.isEmpty(UserConfig.getInstance().token)) {
                onClosed()
                return
            }
            advertLiveData.observe(baseView.activityCtx as FragmentActivity) { model ->
                showAdvert(model)
            }
        }
    }

    private fun showAdvert(advertModel: AdvertModel?) {
        // A null advert model closes this popup straight away, so the sequence moves on.
        if (advertModel == null) {
            onClosed()
            return
        }
        if (baseView is HomeFragment) {
            (baseView as HomeFragment).handleAdvert(advertModel)
            HomePopWindowManager.statusLiveData.observe(baseView.activityCtx as FragmentActivity) {
                onClosed()
            }
        } else {
            onClosed()
        }
    }
}
