/*
 * Forwards each non-null log line to a Handler as a Message whose what is the priority and obj is
 * the text, so the write happens on the handler's thread; the tag is dropped.
 */
package app.log.sink;

import android.os.Handler;

/**
 * <p>子线程log sink</p>
 */

public class HandlerSink implements LogSink {
    private final Handler handler;

    public HandlerSink(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void write(int priority, String tag, String message) {
        if (handler != null && message != null) {
            handler.sendMessage(handler.obtainMessage(priority, message));
        }
    }
}
