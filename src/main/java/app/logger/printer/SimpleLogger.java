/*
 * Adds nothing to BaseLogger; it exposes its level check and forwarding as they are.
 */
package app.logger.printer;

import app.logger.output.LogWriter;

public class SimpleLogger extends BaseLogger {

    public SimpleLogger(LogWriter writer) {
        super(writer);
    }

}
