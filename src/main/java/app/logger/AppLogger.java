package app.logger;

import android.content.Context;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import app.log.sink.HandlerSink;
import app.log.sink.file.FileLogHandler;
import app.logger.core.LogDispatcher;
import app.logger.core.LogUtils;
import app.logger.output.LogConfig;
import app.logger.output.LogFormatter;
import app.logger.printer.DefaultLogger;
import app.logger.printer.Logger;
import app.logger.printer.SimpleLogger;

import java.io.File;

/**
 * Log utility class
 *
 */
public class AppLogger {

    public static LogConfig createConfig() {
        LogConfig.Builder builder = LogConfig.newBuilder();
        builder.setShowHeader(true);
        builder.setDepth(2);
        builder.setOffset(5);
        builder.setTag("TLog");
        return builder.build();
    }

    public static File getLogDir(Context context, String logDir) {
        if (context != null && LogUtils.isExternalStorageMounted() && !TextUtils.isEmpty(logDir)) {
            File externalDir = context.getExternalFilesDir(logDir);
            if (externalDir != null && externalDir.exists()) {
                return externalDir;
            }
        }
        return null;
    }

    public static Logger createFileLogger(Context context, int level) {
        File dir = getLogDir(context, "log");
        if (dir != null) {
            HandlerThread handlerThread = new HandlerThread("HPFileLogger");
            handlerThread.start();
            FileLogHandler logHandler = new FileLogHandler(handlerThread.getLooper(), dir.getAbsolutePath());
            HandlerSink sink = new HandlerSink(logHandler);
            LogFormatter formatter = LogFormatter.createBuilder(context.getApplicationContext(), sink).build();
            Logger fileLogger = new DefaultLogger(formatter);
            // Levels of 1 or less fall back to WARN for the file output
            fileLogger.setLevel(level <= 1 ? Log.WARN : level);
            return fileLogger;
        }
        return null;
    }

    /**
     * Set Log output
     *
     * @param context The context
     * @param isDebug Whether debug mode is enabled
     */
    public static void setupDebugLogger(Context context, boolean isDebug) {
        setupLogger(context, isDebug ? Log.VERBOSE : Log.ERROR);
    }

    /**
     * Set Log output
     *
     * @param context Context
     * @param level   Log level
     */
    public static void setupLogger(Context context, int level) {
        Logger logger = new SimpleLogger(createConfig());
        logger.setLevel(level);
        addLoggers(logger, createFileLogger(context, level));
    }

    /**
     * Add log handler
     *
     * @param loggers Output log destinations
     */
    public static void addLoggers(Logger... loggers) {
        if (loggers != null) {
            LogDispatcher.removeLoggers();
            for (Logger logger : loggers) {
                if (logger != null) {
                    LogDispatcher.addLogger(logger);
                }
            }
        }
    }

    /**
     * Log a verbose message
     *
     * @param tag     Log tag
     * @param message Log text
     */
    public static void logInfo(String tag, String message) {
        LogDispatcher.withTag(tag).verbose(message);
    }

    /**
     * Log an error message
     *
     * @param message Log text
     */
    public static void logError(String message) {
        logErrorWithTag(null, message);
    }

    /**
     * Log an error message
     *
     * @param tag     Log tag
     * @param message Log text
     */
    public static void logErrorWithTag(String tag, String message) {
        logException(tag, message, null);
    }

    /**
     * Log a exception with message
     *
     * @param tag     Log tag
     * @param message Log text
     * @param e       Error log body
     */
    public static void logException(String tag, String message, Throwable e) {
        LogDispatcher.log(Log.ERROR, tag, message, e);
    }

    /**
     * Log a warning message
     *
     * @param tag     Log tag
     * @param message Log text
     */
    public static void logWarning(String tag, String message) {
        LogDispatcher.withTag(tag).warn(message);
    }

}
