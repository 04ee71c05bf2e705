/*
 * Adds nothing to BaseLogger; it exposes its level check and forwarding as they are.
 */
package app.logger.printer;

import app.logger.output.LogWriter;

public class DefaultLogger extends BaseLogger {

    public DefaultLogger(LogWriter writer) {
        super(writer);
    }

}
