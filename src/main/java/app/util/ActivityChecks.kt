package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager

/**
 * 页面与网络状态检查
 */
object ActivityChecks {

    /**
     * A context counts as alive unless it is null or belongs to an activity that is finishing or
     * destroyed; wrapped contexts are unwrapped to find that activity.
     */
    @JvmStatic
    fun isContextAlive(context: Context?): Boolean {
        var current = context ?: return false
        while (current !is Activity && current is ContextWrapper) {
            current = current.baseContext ?: break
        }
        return current !is Activity || (!current.isFinishing && !current.isDestroyed)
    }

    /**
     * 网络是否已连接
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }
}
