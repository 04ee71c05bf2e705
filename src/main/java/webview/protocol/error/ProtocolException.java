/*
 * Carries an H5ProtocolError through the Rx error path, together with the page's callback name and
 * a numeric status, so a failure can be reported back to the page. Its setters return this, which
 * lets callers chain them when building an error.
 */
package webview.protocol.error;

import app.h5.protocol.H5ProtocolError;

public class ProtocolException extends Exception {
    public H5ProtocolError protocolError;
    public String callBackName;
    public int errorStatus;

    public ProtocolException(H5ProtocolError protocolError) {
        this(null, protocolError);
    }

    /**
     * The status starts at 2, so the 0 check in fillCallbackInfo matters only when 0 has been set
     * explicitly.
     */
    public ProtocolException(Throwable cause, H5ProtocolError protocolError) {
        super(cause);
        this.protocolError = protocolError;

        //异常状态 0:初始状态 2:失败 3:校验失败
        this.errorStatus = 2;
    }

    public String getCallBackName() {
        return callBackName;
    }

    public ProtocolException setCallBackName(String callBackName) {
        this.callBackName = callBackName;
        return this;
    }

    public int getErrorStatus() {
        return errorStatus;
    }

    public ProtocolException setErrorStatus(int errorStatus) {
        this.errorStatus = errorStatus;
        return this;
    }

    public H5ProtocolError getProtocolError() {
        return protocolError;
    }

}
