// Stand-in for the Aliyun SLS log producer SDK, which no registry serves here. It keeps where a
// client's logs go: the endpoint, project and logstore it is given, and the local file under the
// app's files dir that stands for that logstore (nothing is uploaded, so the endpoint and access keys go unused).
package com.aliyun.sls.android.producer;

import android.content.Context;

import java.io.File;

/**
 * Settings of one log producer client.
 */
public class LogProducerConfig {

    private final String logstore;
    private final File logFile;

    /**
     * @throws LogProducerException if the context is null or the endpoint, project or logstore is blank
     */
    public LogProducerConfig(Context context, String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret) throws LogProducerException {
        if (context == null) {
            throw new LogProducerException("context is null");
        }
        if (isBlank(endpoint) || isBlank(project) || isBlank(logstore)) {
            throw new LogProducerException("endpoint, project and logstore must not be blank");
        }
        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            throw new LogProducerException("the app has no files dir");
        }
        this.logstore = logstore;
        this.logFile = new File(new File(filesDir, "sls-producer"), safeName(project) + "-" + safeName(logstore) + ".log");
    }

    String getLogstore() {
        return logstore;
    }

    /** The local file the client appends its logs to, one line per log. */
    File getLogFile() {
        return logFile;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String safeName(String s) {
        return s.trim().replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
