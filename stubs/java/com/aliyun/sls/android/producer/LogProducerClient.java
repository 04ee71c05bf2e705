// Stand-in for the Aliyun SLS log producer SDK, which no registry serves here. It keeps the logs it
// is given by appending each one, as a line of JSON, to the local file its config names under the
// app's files dir, and tells its callback the outcome. Nothing is uploaded.
package com.aliyun.sls.android.producer;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Takes logs and writes them to the config's local file, one line per log.
 */
public class LogProducerClient {

    /**
     * Told the outcome of each log added.
     */
    public interface LogProducerCallback {
        /**
         * @param resultCode   code of the {@link LogProducerResult}
         * @param logstore     the logstore the log was meant for
         * @param errorMessage why it failed, or null when it was written
         * @param logCount     number of logs this client has written so far
         * @param logBytes     bytes of the line written for this log, 0 when none was
         */
        void onCall(int resultCode, String logstore, String errorMessage, int logCount, int logBytes);
    }

    // Clients of the same project and logstore share one file.
    private static final Object FILE_LOCK = new Object();

    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private int logCount;

    /**
     * @param callback may be null
     * @throws LogProducerException if the config is null or its file's folder cannot be made
     */
    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        if (config == null) {
            throw new LogProducerException("config is null");
        }
        File dir = config.getLogFile().getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new LogProducerException("cannot make " + dir);
        }
        this.config = config;
        this.callback = callback;
    }

    /**
     * Appends the log to the local file as one line of JSON.
     */
    public LogProducerResult addLog(Log log) {
        if (log == null || log.getContents().isEmpty()) {
            return report(LogProducerResult.LOG_PRODUCER_INVALID, "empty log", 0);
        }
        byte[] line = (new JSONObject(log.getContents()).toString() + "\n").getBytes(StandardCharsets.UTF_8);
        synchronized (FILE_LOCK) {
            try (FileOutputStream out = new FileOutputStream(config.getLogFile(), true)) {
                out.write(line);
            } catch (IOException e) {
                return report(LogProducerResult.LOG_PRODUCER_WRITE_ERROR, e.getMessage(), 0);
            }
            synchronized (this) {
                logCount++;
            }
        }
        return report(LogProducerResult.LOG_PRODUCER_OK, null, line.length);
    }

    private LogProducerResult report(LogProducerResult result, String errorMessage, int logBytes) {
        if (callback != null) {
            int count;
            synchronized (this) {
                count = logCount;
            }
            callback.onCall(result.getCode(), config.getLogstore(), errorMessage, count, logBytes);
        }
        return result;
    }
}
