// Stand-in for the Aliyun SLS log producer SDK, which no registry serves here. The outcome of adding
// a log, as a code the client hands to its callback and as the value addLog returns.
package com.aliyun.sls.android.producer;

/**
 * Outcome of adding one log.
 */
public enum LogProducerResult {

    /** The log was written to the local file. */
    LOG_PRODUCER_OK(0),
    /** The log was null or had no contents; nothing was written. */
    LOG_PRODUCER_INVALID(1),
    /** The local file could not be written. */
    LOG_PRODUCER_WRITE_ERROR(2);

    private final int code;

    LogProducerResult(int code) {
        this.code = code;
    }

    int getCode() {
        return code;
    }

    public boolean isLogProducerResultOk() {
        return this == LOG_PRODUCER_OK;
    }

    /**
     * @return the result with this code, or null if no result has it
     */
    public static LogProducerResult fromInt(int code) {
        for (LogProducerResult result : values()) {
            if (result.code == code) {
                return result;
            }
        }
        return null;
    }
}
