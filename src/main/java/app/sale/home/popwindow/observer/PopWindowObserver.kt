/*
 * Base for one home popup. It listens to the observable and reacts only to an Int argument equal
 * to its own type. It then remembers the sender and calls show, and subclasses report back through
 * onClosed and onRejected.
 */
package app.sale.home.popwindow.observer

import app.sale.home.popwindow.HomePopWindowObservable
import java.util.Observable
import java.util.Observer

/**
 * 首页弹窗观察者，收到自身类型的通知时展示弹窗
 */
abstract class PopWindowObserver : Observer {

    var observable: Observable? = null
        private set

    abstract val popWindowType: Int

    abstract fun show()

    open fun onClosed() {
        (observable as? HomePopWindowObservable)?.onPopWindowClosed(popWindowType)
    }

    open fun onRejected() {
        (observable as? HomePopWindowObservable)?.onPopWindowRejected(popWindowType)
    }

    override fun update(o: Observable?, arg: Any?) {
        if (arg !is Int) return
        if (arg == popWindowType) {
            // The sender is stored before show so that onClosed and onRejected can reach it.
            observable = o
            show()
        }
    }
}
