/*
 * Enumerates share failures, each carrying a short user-facing text with a bracketed numeric code
 * and a longer Chinese description for logs, exposed through the IShareError getters.
 */
package app.share.error;

import com.ixrotix.panda.android.lib.share.base.entity.IShareError;

/**
 * <p>分享错误类型</p>
 */
public enum ShareErrorCode implements IShareError {

    /**
     * Codes 100 to 105 cover unsupported or empty content; 110 to 115 cover image, app
     * availability and parameter failures.
     */
    SHARE_TYPE_NOT_SUPPORT("Share Fail! [100]", "分享类型当前平台不支持"),
    TEXT_IS_EMPTY("Share Fail! [101]", "分享的文本为空"),
    IMAGE_IS_EMPTY("Share Fail! [102]", "分享的图片为空"),
    MUSIC_IS_EMPTY("Share Fail! [103]", "分享的音乐为空"),
    VIDEO_IS_EMPTY("Share Fail! [104]", "分享的视频为空"),
    WEBPAGE_IS_EMPTY("Share Fail! [105]", "分享的网页为空"),
    IMAGE_LINK_IS_ERROR("Share Fail! [110]", "图片链接错误"),
    BITMAP_TRANSFORM_ERROR("Share Fail! [111]", "bitmap转换错误"),
    BITMAP_SAVE_ERROR("Share Fail! [112]", "图片保存本地失败"),
    NO_APPS_TO_SHARE("Share Fail! [113]", "没有可供分享的应用"),
    SHARING_NOT_SUPPORT("Share Fail! [114]", "不支持分享"),
    SHARE_PARAMS_ERROR("Share Fail! [115]", "分享参数异常");

    /**
     * Returned by getShowMessage; for example, TEXT_IS_EMPTY gives "Share Fail! [101]".
     */
    private String showMessage;

    /**
     * Returned by getLogMessage; holds the longer description of the failure.
     */
    private String logMessage;

    ShareErrorCode(String showMessage, String logMessage) {
        this.showMessage = showMessage;
        this.logMessage = logMessage;
    }

    @Override
    public String getLogMessage() {
        return logMessage;
    }

    @Override
    public String getShowMessage() {
        return showMessage;
    }
}
