/*
 * Formats a message, attaches a one-shot per-thread tag and passes the result to each sink logger
 * whose isLoggable accepts it. setTag stores the tag in a ThreadLocal. verbose and warn go through
 * logWithArgs, which consumes that tag, formats the arguments and calls log. log appends any
 * throwable's stack trace and substitutes a placeholder for empty text before walking the sink
 * list. The sink list and the tag holder are both created lazily on first use.
 */
package app.log.chain;

import android.text.TextUtils;
import android.util.Log;

import app.logger.core.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>默认实现</p>
 */

public class TaggedLogger implements Logger {

    /**
     * Created lazily by getSinks; clear empties it but keeps the list object.
     */
    private List<app.logger.printer.Logger> sinks;

    /**
     * Holds one pending tag per thread; created lazily under the instance lock in getTagHolder.
     */
    private ThreadLocal<String> tag;

    @Override
    public Logger setTag(String tag) {
        // A null tag is ignored, so any tag already pending for this thread stays in place.
        if (tag != null) {
            getTagHolder().set(tag);
        }
        return this;
    }

    @Override
    public void verbose(String message, Object... args) {
        logWithArgs(Log.VERBOSE, null, message, args);
    }

    @Override
    public void addSink(app.logger.printer.Logger sink) {
        getSinks().add(sink);
    }

    @Override
    public void warn(String message, Object... args) {
        logWithArgs(Log.WARN, null, message, args);
    }

    @Override
    synchronized public void log(int priority, String tag, String message, Throwable throwable) {
        // With both a message and a throwable, the stack trace is appended after " : "; with only
        // a throwable, the trace becomes the whole message.
        if (throwable != null && message != null) {
            message += " : " + LogUtils.stackTraceToString(throwable);
        }
        if (throwable != null && message == null) {
            message = LogUtils.stackTraceToString(throwable);
        }
        // Sinks never receive empty text: a null or empty message with no throwable becomes a
        // fixed placeholder.
        if (TextUtils.isEmpty(message)) {
            message = "Empty/NULL log message";
        }

        for (app.logger.printer.Logger sink : getSinks()) {
            if (sink.isLoggable(priority, tag)) {
                sink.log(priority, tag, message);
            }
        }
    }

    @Override
    public void clear() {
        if (sinks != null) {
            sinks.clear();
        }
    }

    private String formatMessage(String message, Object... args) {
        // Without args the message passes through untouched, so a literal '%' is not interpreted;
        // with args, ("%d items", 3) gives "3 items".
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    synchronized private ThreadLocal<String> getTagHolder() {
        if (tag == null) {
            tag = new ThreadLocal<String>();
        }
        return tag;
    }

    private List<app.logger.printer.Logger> getSinks() {
        if (sinks == null) {
            sinks = new ArrayList<>();
        }
        return sinks;
    }

    /**
     * Reads and removes this thread's tag, so a tag set by setTag applies to the next verbose or
     * warn call on that thread only.
     */
    private String consumeTag() {
        String tag = getTagHolder().get();
        if (tag != null) {
            getTagHolder().remove();
            return tag;
        }
        return null;
    }

    /**
     * The tag is consumed before formatting; verbose and warn always pass a null exception.
     */
    synchronized private void logWithArgs(int priority, Throwable exception, String message, Object... args) {
        String tag = consumeTag();
        message = formatMessage(message, args);
        log(priority, tag, message, exception);
    }
}
