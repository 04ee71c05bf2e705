/*
 * Destination that receives a level, a tag and a message to write.
 */
package app.logger.output;

public interface LogWriter {

    void write(int level, String tag, String message);

}
