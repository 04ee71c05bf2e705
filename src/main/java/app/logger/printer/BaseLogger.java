/*
 * Logger that keeps a minimum level and forwards log calls to a LogWriter. isLoggable compares
 * against the stored level, and log writes whenever a writer exists, without checking the level
 * itself.
 */
package app.logger.printer;

import app.logger.output.LogWriter;

public abstract class BaseLogger implements Logger {

    public int level;
    public final LogWriter writer;

    public BaseLogger(LogWriter writer) {
        this.writer = writer;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public boolean isLoggable(int level, String tag) {
        // The level is 0 until setLevel is called, so every Android level passes. After
        // setLevel(Log.WARN), WARN and ERROR pass but DEBUG does not.
        return this.level <= level;
    }

    @Override
    public void log(int priority, String tag, String message) {
        if (writer != null) {
            writer.write(priority, tag, message);
        }
    }

}
