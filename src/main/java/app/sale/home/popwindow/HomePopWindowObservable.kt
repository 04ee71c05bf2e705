/*
 * Runs the home page popups one after another in the fixed type order 1, 2, 3. notifyCurrentStatus
 * broadcasts the current type while its status is 1, and the matching observer shows itself. On
 * close, this class marks that popup 2 and moves to the next model, or it clears everything after
 * the last one. A rejected popup is marked 3.
 */
package app.sale.home.popwindow

import app.sale.home.popwindow.observer.PopWindowObserver
import com.ixrotix.panda.market.ui.sale.home.popwindow.entity.HomePopWindowStatusModel
import java.util.Observable
import java.util.Observer

/**
 * 首页弹窗的被观察者，按类型顺序依次通知各弹窗展示
 */
class HomePopWindowObservable : Observable() {

    private var currentStatus: HomePopWindowStatusModel? = null
    /**
     * The first access to models also points currentStatus at the type-1 entry as a side effect of
     * createModels.
     */
    private val models: List<HomePopWindowStatusModel?> by lazy {
        createModels()
    }

    private fun createModels(): List<HomePopWindowStatusModel?> {
        return ArrayList<HomePopWindowStatusModel?>(3).apply {
            currentStatus = HomePopWindowStatusModel(1, 1)
            add(currentStatus)
            add(HomePopWindowStatusModel(2, 1))
            add(HomePopWindowStatusModel(3, 1))
        }
    }

    override fun addObserver(observer: Observer) {
        super.addObserver(observer)
        // A registering observer picks its own type's model, and resets that model's status to 1,
        // only when nothing is current.
        if (currentStatus == null && observer is PopWindowObserver) {
            currentStatus = models[indexOfType(observer.popWindowType)]
            currentStatus?.status = 1
        }
    }

    fun indexOfType(type: Int): Int {
        models.forEachIndexed { index, model ->
            if (model!!.type == type) {
                return index
            }
        }
        return -1
    }

    fun onPopWindowClosed(type: Int) {
        val index = indexOfType(type)
        models[index]?.status = 2
        // The sequence advances only when a next model exists and the index is below the observer
        // count. For example, closing type 2 (index 1) with 3 observers moves on to type 3.
        if (index >= 0 && index < models.size - 1 && index < countObservers()) {
            currentStatus = models[index + 1]
            notifyCurrentStatus()
        } else {
            // Past the end, the sequence stops and every observer is removed.
            currentStatus = null
            deleteObservers()
        }
    }

    fun onPopWindowRejected(type: Int) {
        val index = indexOfType(type)
        models[index]?.status = 3
    }

    fun notifyCurrentStatus() {
        currentStatus?.let { status ->
            if (status.status == 1) {
                setChanged()
                notifyObservers(status.type)
            }
        }
    }
}
