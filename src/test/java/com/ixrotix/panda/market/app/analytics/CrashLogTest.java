package com.ixrotix.panda.market.app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.ixrotix.panda.market.app.AppHost;
import com.ixrotix.panda.market.app.BackendRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.config.AppConfig;
import app.crash.CrashHandler;
import app.logger.AppLogger;

/**
 * The crash log: the Application installs CrashHandler (the analytics SDK's handler goes in front of it and hands each
 * crash on); what it catches on a worker thread is written to the log file with the thread's id and stack trace, and
 * the app keeps running (only a crash on the main thread ends it).
 */
@RunWith(BackendRunner.class)
public class CrashLogTest {

    @Test
    public void aCrashOnAWorkerThreadIsTrackedAndLoggedWithItsThreadIdAndStackTraceAndTheAppRunsOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host mounts the storage, and the logger is set up as the Application does it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppLogger.setupDebugLogger(app, AppConfig.getInstance().isDebug());

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("stock sync failed");
        }, "sync-worker");
        worker.start();
        worker.join();

        String logged = waitForLog(app, "stock sync failed");
        assertTrue(logged, logged.contains("threadId:" + worker.getId() + " : java.lang.IllegalStateException: stock sync failed"));
        assertTrue(logged, logged.contains("LogLevel:ERROR"));
        assertTrue(logged, logged.contains("at " + CrashLogTest.class.getName()));
        // The analytics SDK's crash handler, installed after CrashHandler, tracked the crash before handing it on.
        File producerFile = new File(app.getFilesDir(), "sls-producer/frontend-tracking-uk-tracking-log.log");
        String producerLog = "";
        for (long end = System.currentTimeMillis() + AppHost.WAIT_MS; System.currentTimeMillis() < end && !producerLog.contains("\"event\":\"AppCrashed\""); ) {
            Thread.sleep(50);
            producerLog = producerFile.exists() ? Files.readString(producerFile.toPath()) : "";
        }
        assertTrue(producerLog.contains("\"event\":\"AppCrashed\""));
        assertTrue(producerLog.contains("stock sync failed"));

        // Nothing is thrown: nothing is logged.
        new CrashHandler().logThrowable(null, worker.getId());
        AppLogger.logError("marker after the crash");
        String after = waitForLog(app, "marker after the crash");
        assertEquals(1, after.split("stock sync failed", -1).length - 1);
        assertTrue(after.indexOf("threadId:") == after.lastIndexOf("threadId:"));
    }

    /** All the log files' text once it holds this text (the file logger writes on its own thread). */
    private static String waitForLog(Application app, String text) throws IOException, InterruptedException {
        String all = "";
        for (long end = System.currentTimeMillis() + AppHost.WAIT_MS; System.currentTimeMillis() < end && !all.contains(text); ) {
            Thread.sleep(50);
            StringBuilder logged = new StringBuilder();
            File[] files = AppLogger.getLogDir(app, "log").listFiles();
            for (File file : files) {
                logged.append(Files.readString(file.toPath()));
            }
            all = logged.toString();
        }
        return all;
    }
}
