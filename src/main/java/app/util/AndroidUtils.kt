/*
 * Static helpers over Android system services: process lookups through ActivityManager's
 * running-process list, package and version lookups through PackageManager, thread and activity
 * checks, and process termination. findRunningAppProcess underlies the process-name, main-process
 * and foreground checks. getCurrentPackageInfo underlies both version getters. exitAppDelayed
 * hands the shared ExitTask to MainThreadPoster, which ends in exitApp.
 */
package app.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import app.thread.main.MainThreadPoster
import java.util.UUID

internal object AndroidUtils {

    @JvmStatic
    fun randomUuid(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * 获取当前运行的Process信息
     * @param predicate 检查条件
     */
    @JvmStatic
    fun findRunningAppProcess(
        context: Context?,
        predicate: (info: ActivityManager.RunningAppProcessInfo) -> Boolean
    ): ActivityManager.RunningAppProcessInfo? {
        // A null context means "not found", so every caller that passes null gets null or false.
        if (context == null) {
            return null
        }
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val runningProcesses = activityManager?.runningAppProcesses
        // Returns the first entry, in list order, that satisfies predicate. Null entries are
        // skipped, and a missing manager or list falls through to null.
        runningProcesses?.forEach {
            it ?: return@forEach
            if (predicate(it)) {
                return it
            }
        }
        return null
    }

    @JvmStatic
    fun getCurrentPackageInfo(context: Context): PackageInfo? {
        return getPackageInfoByName(context, context.packageName)
    }

    @JvmStatic
    fun getPackageInfoByName(context: Context, packageName: String): PackageInfo? {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: Throwable) {
            null
        }
    }

    @JvmStatic
    fun getProcessNameByPid(context: Context, pid: Int): String {
        // Empty when no running process has this pid.
        return findRunningAppProcess(context) { it.pid == pid }?.processName.orEmpty()
    }

    /**
     * 获取应用Version Code
     */
    @JvmStatic
    fun getVersionCode(context: Context): Int {
        // 0 when package info cannot be read.
        return getCurrentPackageInfo(context)?.versionCode ?: 0
    }

    /**
     * 获取应用的版本号名称
     */
    @JvmStatic
    fun getVersionName(context: Context): String {
        return getCurrentPackageInfo(context)?.versionName ?: ""
    }

    @JvmStatic
    fun isActivityDestroyed(activity: Activity?): Boolean {
        return activity == null || activity.isDestroyed
    }

    /**
     * 判断是否运行在前台.
     * 检查上下文的包是否在前台运行.
     *
     */
    @JvmStatic
    fun isAppOnForeground(context: Context?): Boolean {
        // True only for a process named exactly like the package at IMPORTANCE_FOREGROUND. A null
        // context gives false because the lookup returns null.
        return findRunningAppProcess(context) {
            it.processName == context?.packageName
                    && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } != null
    }

    /**
     * 判断是否主进程
     */
    @JvmStatic
    fun isMainProcess(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        // 取不到进程名时也视为主进程
        val processName = getProcessNameByPid(context, Process.myPid())
        return processName.isEmpty() || processName == context.packageName
    }

    @JvmStatic
    fun isMainThread(): Boolean {
        // Compares thread identity with the main looper's thread.
        return Thread.currentThread() === Looper.getMainLooper().thread
    }

    @JvmStatic
    fun exitAppDelayed(seconds: Long) {
        // For zero or negative seconds, exitApp runs immediately and never returns, so the post
        // below runs only for positive delays.
        if (seconds <= 0) {
            exitApp()
        }

        // ExitTask is a single shared object, so repeated calls post the same Runnable.
        MainThreadPoster.getInstance().runDelayed(ExitTask, seconds)
    }

    @JvmStatic
    fun exitApp(): Nothing {
        // Kills the current process first; System.exit runs only if killProcess returns.
        Process.killProcess(Process.myPid())
        System.exit(0)
        // 调用到这一行，可能是主动抛异常了，这样写只为了让所有调用的地方的代码知道，调用 AndroidUtils.exitApp()
        // 之后的代码不需要考虑了
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    }

    /**
     * Stateless Runnable that calls exitApp when MainThreadPoster runs it.
     */
    private object ExitTask : Runnable {
        override fun run() {
            exitApp()
        }
    }
}
