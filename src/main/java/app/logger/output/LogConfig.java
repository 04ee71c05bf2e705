package app.logger.output;

import android.text.TextUtils;

import app.log.sink.LogSink;
import app.log.sink.LogcatSink;

/**
 * Logcat output of the console logger: every line goes out under one tag, optionally headed by
 * the thread name and the methods that logged it.
 */
public class LogConfig implements LogWriter {

    public final boolean showHeader;
    /**
     * Number of calling methods listed in the header.
     */
    public final int depth;
    /**
     * Stack frames of the logging chain, below write(), skipped before the calling methods.
     */
    public final int offset;
    public final String tag;
    public final LogSink sink = new LogcatSink();

    private LogConfig(Builder builder) {
        showHeader = builder.showHeader;
        depth = builder.depth;
        offset = builder.offset;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void write(int level, String tag, String message) {
        StringBuilder content = new StringBuilder();
        if (showHeader) {
            appendHeader(content);
        }
        content.append(message);
        sink.write(level, formatTag(tag), content.toString());
    }

    /**
     * The message tag, when present, is appended to the configured one: "TLog-Navigation".
     */
    private String formatTag(String tag) {
        return TextUtils.isEmpty(tag) ? this.tag : this.tag + "-" + tag;
    }

    private void appendHeader(StringBuilder content) {
        content.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        // Frame 0 is appendHeader and frame 1 is write.
        StackTraceElement[] trace = new Throwable().getStackTrace();
        int start = 2 + offset;
        for (int i = start; i < start + depth && i < trace.length; i++) {
            StackTraceElement element = trace[i];
            content.append(element.getClassName())
                    .append('.')
                    .append(element.getMethodName())
                    .append(" (")
                    .append(element.getFileName())
                    .append(':')
                    .append(element.getLineNumber())
                    .append(")\n");
        }
    }

    public static final class Builder {

        public boolean showHeader;
        public int depth;
        public int offset;
        public String tag;

        private Builder() {
        }

        public Builder setShowHeader(boolean showHeader) {
            this.showHeader = showHeader;
            return this;
        }

        public Builder setDepth(int depth) {
            this.depth = depth;
            return this;
        }

        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
