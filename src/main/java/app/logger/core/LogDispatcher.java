package app.logger.core;

import app.log.chain.LogEngine;
import app.log.chain.TaggedLogger;
import app.logger.printer.Logger;

public final class LogDispatcher {

    public static LogEngine engine;

    public static synchronized LogEngine getEngine() {
        if (engine == null) {
            engine = new TaggedLogger();
        }
        return engine;
    }

    public static void removeLoggers() {
        if (engine != null) {
            engine.clear();
        }
    }

    public static void addLogger(Logger logger) {
        getEngine().addSink(logger);
    }

    public static void log(int level, String tag, String message, Throwable throwable) {
        getEngine().log(level, tag, message, throwable);
    }

    public static LogEngine withTag(String tag) {
        LogEngine tagLog = getEngine();
        tagLog.setTag(tag);
        return tagLog;
    }

}
