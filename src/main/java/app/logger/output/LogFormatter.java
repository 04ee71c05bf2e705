/*
 * Formats each log entry as a device and context header followed by the message, then passes the
 * text to a LogSink. write builds the header first, appends the message after it, and hands the
 * result to the sink with the original level and tag. Instances come only from createBuilder and
 * build, which supply the shared LogUtils date format when none is set. If the sink is null,
 * nothing is written. A null context leaves out the SIM operator and network type parts of the
 * header.
 */
package app.logger.output;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.log.sink.LogSink;
import app.logger.core.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogFormatter implements LogWriter {

    /**
     * The system line separator, used to end the header and to terminate each message.
     */
    public static final String lineSeparator = System.getProperty("line.separator");

    public final LogSink sink;
    public final Context context;
    public SimpleDateFormat dateFormat;

    /**
     * Falls back to the shared LogUtils formatter if no date format was set.
     */
    public final SimpleDateFormat getDateFormat() {
        if (dateFormat == null) {
            dateFormat = LogUtils.getDateFormat();
        }
        return dateFormat;
    }

    private LogFormatter(Builder builder) {
        dateFormat = builder.dateFormat;
        sink = builder.sink;
        context = builder.context;
    }

    public static Builder createBuilder(Context context, LogSink sink) {
        return new Builder(context, sink);
    }

    @Override
    public void write(int level, String tag, String message) {
        if (sink != null) {
            StringBuilder content = new StringBuilder();
            appendHeader(content, level);
            appendMessage(content, message);
            // The sink receives the full formatted text, while level and tag are passed through
            // unchanged.
            sink.write(level, tag, content.toString());
        }
    }

    public final void appendMessage(StringBuilder content, String message) {
        // Two separators follow each message, which leaves a blank line between entries.
        content.append(message);
        content.append(lineSeparator);
        content.append(lineSeparator);
    }

    /**
     * Builds one header line of comma-separated parts in a fixed order: time, country, language,
     * manufacturer and model joined by an underscore, OS release, SIM operator, network type,
     * level name and thread id. For example, an ERROR entry ends with "LogLevel:ERROR,
     * Thread:<id>, " followed by a line separator.
     */
    public final void appendHeader(StringBuilder content, int level) {
        content.append("Time:");
        content.append(getDateFormat().format(new Date()));
        content.append(", ");
        content.append("Country:");
        content.append(Locale.getDefault().getCountry());
        content.append(", ");
        content.append("");
        content.append(Locale.getDefault().getLanguage());
        content.append(", ");
        content.append("Phone:");
        content.append(android.os.Build.MANUFACTURER);
        content.append("_");
        content.append(android.os.Build.MODEL);
        content.append(", ");
        content.append("OSVersion:");
        content.append(Build.VERSION.RELEASE);
        content.append(", ");
        // Both context-dependent parts are skipped when there is no context, which also keeps
        // getNetworkType from receiving null.
        if (context != null) {
            Object telManager = context.getSystemService(Context.TELEPHONY_SERVICE);
            // The instanceof check also rejects a null service, so devices without telephony
            // simply leave out this part.
            if (telManager instanceof TelephonyManager) {
                TelephonyManager telephonyManager = (TelephonyManager) telManager;
                content.append("");
                content.append(telephonyManager.getSimOperatorName());
                content.append(", ");
            }
            content.append("NetType:");
            content.append(LogUtils.getNetworkType(context));
            content.append(", ");
        }
        content.append("LogLevel:");
        content.append(LogUtils.levelName(level));
        content.append(", ");
        content.append("Thread:");
        // Uses the id of the thread calling write, not the thread of the sink.
        content.append(Thread.currentThread().getId());
        content.append(", ");
        content.append(lineSeparator);
    }

    /**
     * Collects the context and sink given to createBuilder, plus an optional date format, and
     * build fills in defaults for whatever was left empty.
     */
    public static final class Builder {

        public SimpleDateFormat dateFormat;
        public String folder;

        public Context context;
        public LogSink sink;

        private Builder(Context context, LogSink sink) {
            this.context = context;
            this.sink = sink;
        }

        public LogFormatter build() {
            // Without an explicit format, the entry uses the same shared instance as LogUtils.
            if (dateFormat == null) {
                dateFormat = LogUtils.getDateFormat();
            }
            if (TextUtils.isEmpty(folder)) {
                folder = "log";
            }
            return new LogFormatter(this);
        }
    }

}
