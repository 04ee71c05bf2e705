package app.logger.printer;

public interface Logger {

    /**
     * Set the default level of this logger
     *
     * @param level log level
     */
    void setLevel(int level);

    boolean isLoggable(int level, String tag);

    /**
     * Write log content
     *
     * @param level   Log level
     * @param tag     Log tag
     * @param message Log content
     */
    void log(int level, String tag, String message);

}
