/*
 * Routes all logging through one lazily created shared TaggedLogger engine. Sinks are added to it
 * and cleared from it, and log and withTag forward calls to it.
 */
package app.logger.core;

import app.log.chain.TaggedLogger;
import app.logger.printer.Logger;

public final class LogDispatcher {

    public static app.log.chain.Logger engine;

    /**
     * Synchronized so that concurrent first calls create a single engine.
     */
    public static synchronized app.log.chain.Logger getEngine() {
        if (engine == null) {
            engine = new TaggedLogger();
        }
        return engine;
    }

    public static void removeLoggers() {
        // Clearing before any engine exists does nothing, and it does not create one.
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

    public static app.log.chain.Logger withTag(String tag) {
        // Sets the tag on the shared engine and returns that same engine, not a separate tagged
        // instance.
        app.log.chain.Logger tagLog = getEngine();
        tagLog.setTag(tag);
        return tagLog;
    }

}
