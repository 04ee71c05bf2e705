/*
 * Writes each log line straight to Logcat at the given priority and tag.
 */
package app.log.sink;

import android.util.Log;

/**
 * <p>输出到Logcat</p>
 */

public class LogcatSink implements LogSink {

    @Override
    public void write(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
