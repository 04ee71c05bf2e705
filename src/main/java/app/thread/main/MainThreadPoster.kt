/*
 * Runs work on the main thread through one lazily created shared handler. Immediate tasks run
 * inline when already on the main thread and are posted otherwise.
 */
package app.thread.main

import android.os.Handler
import android.os.Looper

class MainThreadPoster private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    fun runOnMainThread(runnable: Runnable) {
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            runnable.run()
        } else {
            handler.post(runnable)
        }
    }


    fun runDelayed(runnable: Runnable, delayMillis: Long) {
        // This always posts, even from the main thread, so the task runs no sooner than
        // delayMillis later.
        handler.postDelayed(runnable, delayMillis)
    }

    companion object {

        private var instance :MainThreadPoster? = null

        @JvmStatic
        fun getInstance(): MainThreadPoster {
            return getOrCreateInstance()!!
        }

        fun getOrCreateInstance(): MainThreadPoster? {
            if (instance == null) {
                instance = MainThreadPoster()
            }
            return instance
        }
    }

}
