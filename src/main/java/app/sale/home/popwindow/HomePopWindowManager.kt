/*
 * Keeps one lazily created HomePopWindowObservable for the home page popups. Observers register on
 * it in a chain, showFirstPopWindow starts the sequence, and statusLiveData is a shared Boolean
 * that popups can watch for a dismissal.
 */
package app.sale.home.popwindow

import androidx.lifecycle.MutableLiveData
import java.util.Observer

/**
 * 功能：首页弹窗管理器
 */
object HomePopWindowManager {

    private var observable: HomePopWindowObservable? = null

    @JvmStatic
    val statusLiveData = MutableLiveData<Boolean>()

    fun getObservable(): HomePopWindowObservable? {
        if (observable == null) {
            observable = HomePopWindowObservable()
        }
        return observable
    }

    fun register(observer: Observer): HomePopWindowManager {
        getObservable()?.addObserver(observer)
        return this
    }

    fun showFirstPopWindow() {
        getObservable()?.notifyCurrentStatus()
    }

    /**
     * After this, the next getObservable call builds a fresh observable with new statuses and no
     * observers.
     */
    fun reset() {
        observable = null
    }
}
