/*
 * Static helpers used when building log entries. They provide a shared date formatter, a
 * connectivity label, a stack-trace string, a check that external storage is mounted, and names
 * for Android log levels.
 */
package app.logger.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogUtils {

    /**
     * Creates the formatter once and hands the same instance to every caller. Synchronized so
     * concurrent first calls cannot build two formatters.
     */
    public static synchronized SimpleDateFormat getDateFormat() {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("", Locale.US);
        }
        return dateFormat;
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The result stays "disconnect" when there is no ConnectivityManager or no connected
        // active network.
        String result = "disconnect";
        if (connectivityManager == null) {
            return result;
        }
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo == null || !activeNetInfo.isConnected()) {
            return result;
        }
        String networkType = activeNetInfo.getTypeName();
        // Type names are compared ignoring case. "WIFI" gives "Wifi", "MOBILE" gives "Mobile", and
        // any other connected type gives "Unknown".
        if ("WIFI".equalsIgnoreCase(networkType)) {
            result = "Wifi";
        } else if ("MOBILE".equalsIgnoreCase(networkType)) {
            result = "Mobile";
        } else {
            result = "Unknown";
        }
        return result;
    }

    public static String stackTraceToString(Throwable tr) {
        // Returns an empty string for a null throwable.
        if (tr == null) {
            return "";
        }
        Throwable t = tr;
        // Walks the whole cause chain. If any link is an UnknownHostException, the trace is
        // dropped and an empty string is returned.
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return "";
            }
            t = t.getCause();
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // Prints the full trace of the outer throwable, including its causes, into an in-memory
        // buffer.
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String levelName(int level) {
        String name;
        // Maps the android.util.Log constants to their names. For example, Log.WARN gives "WARN",
        // and any value that is not a Log level gives "UNKNOWN".
        switch (level) {
            case Log.ASSERT:
                name = "ASSERT";
                break;
            case Log.ERROR:
                name = "ERROR";
                break;
            case Log.WARN:
                name = "WARN";
                break;
            case Log.INFO:
                name = "INFO";
                break;
            case Log.DEBUG:
                name = "DEBUG";
                break;
            case Log.VERBOSE:
                name = "VERBOSE";
                break;
            default:
                name = "UNKNOWN";
        }
        return name;
    }

    /**
     * Static cache filled lazily by getDateFormat.
     */
    public static SimpleDateFormat dateFormat;

}
