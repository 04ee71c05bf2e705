/*
 * Lists the failure kinds of handling an H5 protocol call, each pairing a short coded message for
 * display with a longer log message describing the cause; getShowMessage and getLogMessage return
 * them.
 */
package app.h5.protocol;

/**
 * H5 protocol error type
 */
public enum H5ProtocolError {
    /**
     * Codes 100 to 104 cover reading and checking the protocol text, 110 to 114 finding, running
     * and answering a service, and 130 any uncaught exception.
     */
    CONTENT_IS_EMPTY("H5 Protocol Error! [100]", "H5协议给的是空字符串。"),
    CONTENT_IS_ILLEGAL("H5 Protocol Error! [101]", "H5协议不符合格式约定。"),
    CONTENT_CONVERT_MODEL_ERROR("H5 Protocol Error! [102]", "H5协议转换成 ProtocolModel 值为 null。"),
    PROTOCOL_CODE_ERROR("H5 Protocol Error! [103]", "H5协议 Code 校验错误。"),
    PROTOCOL_PARAMS_ERROR("H5 Protocol Error! [104]", "H5协议 Params 错误。"),
    PROTOCOL_SERVICE_KEY_EMPTY("H5 Protocol Error! [110]", "H5协议服务key()函数返回为空。"),
    APP_NO_THIS_SERVICE("H5 Protocol Error! [111]", "没有找到对应的H5协议服务。"),
    EXECUTE_SERVICE_UNKNOWN_ERROR("H5 Protocol Error! [112]", "执行具体的H5协议发生未知Exception。"),
    EXECUTE_SERVICE_CATCH_ERROR("H5 Protocol Error! [113]", "执行具体的H5协议服务发生捕获Exception。"),
    CALL_H5_ERROR("H5 Protocol Error! [114]", "回调H5协议的时候出现异常。"),
    UNKNOWN_ERROR("H5 Protocol Error! [code=130]", "解析H5协议出现未捕获的异常。");

    public String showMessage;
    public String logMessage;

    H5ProtocolError(String showMessage, String logMessage) {
        this.showMessage = showMessage;
        this.logMessage = logMessage;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public String getShowMessage() {
        return showMessage;
    }
}
