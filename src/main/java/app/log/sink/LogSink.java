/*
 * Single-method contract for a log output that takes a priority, a tag and the text.
 */
package app.log.sink;

public interface LogSink {

    void write(int priority, String tag, String message);

}
