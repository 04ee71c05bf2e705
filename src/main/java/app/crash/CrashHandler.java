/*
 * Installs itself as the default handler for uncaught exceptions. Each crash is logged with the
 * current thread's id; on the main thread it also shows a toast from a helper thread, sleeps two
 * seconds so the toast can appear, then calls BaseApplication.handleTimeout(0L).
 */
package app.crash;

import android.os.Looper;

import com.ixrotix.panda.market.base.R;
import com.ixrotix.panda.market.base.base.application.BaseApplication;

import app.logger.AppLogger;
import app.toast.ToastUtils;
import app.util.AndroidUtils;

/**
 * 异常捕捉器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public void install() {
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public final void logThrowable(Throwable ex, long threadId) {
        if (ex == null) {
            return;
        }

        String logTag = "CrashHandler";
        String logText = "threadId:" + threadId;
        AppLogger.logException(logTag, logText, ex);
    }

    public final void showCrashNotice() {
        final int waitTime = 2000;

        new Thread() {
            @Override
            public void run() {
                // A new thread has no Looper and a toast needs one; its own loop lets the toast
                // appear while the main thread sleeps below.
                Looper.prepare();
                ToastUtils.showToastRes(R.string.m_base_app_crash_info);
                Looper.loop();
            }
        }.start();

        try {
            Thread.sleep(waitTime);
        } catch (InterruptedException ignore) {
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            logThrowable(throwable, Thread.currentThread().getId());

            if (AndroidUtils.isMainThread()) {
                showCrashNotice();
                BaseApplication.getInstance().handleTimeout(0L);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
