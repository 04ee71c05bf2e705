/*
 * Declares a chained logging front end: set a tag, log verbose or warn messages, and register or
 * clear sink loggers.
 */
package app.log.chain;

public interface Logger {

    Logger setTag(String tag);

    void verbose(String message, Object... args);

    void addSink(app.logger.printer.Logger sink);

    void warn(String message, Object... args);

    void log(int priority, String tag, String message, Throwable throwable);

    void clear();


}
