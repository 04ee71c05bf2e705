/*
 * Exception that pairs an optional cause with an IShareError and an integer status, which starts
 * at 2 and can be changed fluently.
 */
package app.share.exception;

import com.ixrotix.panda.android.lib.share.base.entity.IShareError;

/**
 * <p>分享异常</p>
 */

public class ShareException extends Exception {

    private IShareError iShareError;

    private int errorStatus;

    public ShareException(IShareError iShareError) {
        // Delegates with a null cause, so the status still starts at 2.
        this(null, iShareError);
    }

    public int getErrorStatus() {
        return errorStatus;
    }

    public IShareError getShareError() {
        return iShareError;
    }


    /**
     * Returns this, so it can be chained onto construction before throwing.
     */
    public ShareException setErrorStatus(int errorStatus) {
        this.errorStatus = errorStatus;
        return this;
    }

    public ShareException(Throwable throwable, IShareError iShareError) {
        super(throwable);
        this.iShareError = iShareError;
        this.errorStatus = 2;
    }

}
