// Stand-in for the Aliyun SLS log producer SDK, which no registry serves here. Thrown when a
// producer config or client cannot be made.
package com.aliyun.sls.android.producer;

/**
 * A producer config or client could not be made.
 */
public class LogProducerException extends Exception {

    public LogProducerException(String message) {
        super(message);
    }
}
