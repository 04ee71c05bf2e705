/*
 * Holds the parameters of one WeChat share and matches WeChat's reply to it. share() assigns a
 * fresh transaction id, subclasses then set sceneType and send, and handleResult later accepts
 * only a BaseResp carrying that same transaction, mapping its error code to a success, cancel or
 * failure result for the callback.
 */
package app.share.wechat;

import android.content.Context;

import com.ixrotix.panda.android.lib.share.base.ShareBuilder;
import com.ixrotix.panda.android.lib.share.base.entity.ShareResultModel;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.share.core.ShareCallback;
import app.share.core.ShareManager;

public class WeChatShareBuilder extends ShareBuilder {

    public String title;       //分享标题  ,也就是消息卡片的标题
    public String description; //分享描述  ,也就是消息卡片的内容
    public String imageUrl, imagePath;        //图片
    public String videoUrl;    //视频地址
    public String musicUrl;    //音乐地址
    public String webpageUrl;  //链接地址
    public String userName;//小程序原始id
    public String path;//跳转小程序的path
    public int miniProgramType = 0;//要打开的小程序版本.

    //分享类型: 101 文本, 102 图片, 103 音乐, 104 视频, 105 网页, 106 小程序
    public int type;

    public ShareCallback callback;
    /**
     * 分享场景: 2 为好友, 3 为朋友圈
     */
    public int sceneType;

    public String appId;

    public String transaction;

    public WeChatShareBuilder(Context context, String appId) {
        super(context);
        // Webpage (105) is the default type until setType changes it.
        this.type = 105;
        this.appId = appId;
    }

    @Override
    public void handleResult(Object result) {
        // Anything that is not a BaseResp, or that arrives with no callback set, is ignored.
        if (!(result instanceof BaseResp) || callback == null) {
            return;
        }
        // transaction is set only by share(), so this expects share() to have run; replies for
        // other shares carry another transaction and are skipped.
        if (!transaction.equals(((BaseResp) result).transaction)) {
            return;
        }

        switch (((BaseResp) result).errCode) {
            case BaseResp.ErrCode.ERR_OK:
                callback.onShareResult(new ShareResultModel(sceneType, type));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //分享取消
                callback.onShareResult(new ShareResultModel(sceneType, type, 3));
                break;
            // Auth denial falls through with every unlisted code to the failure result, which
            // carries WeChat's errStr as its message.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            default:
                ShareResultModel shareResultModel = new ShareResultModel(sceneType, type, 2);
                shareResultModel.setResultMessage(((BaseResp) result).errStr);
                callback.onShareResult(shareResultModel);
                break;
        }
    }

    /**
     * Each call takes the shared counter's value and then increments it, so a counter at 41 gives
     * transaction "41" and leaves 42, and consecutive calls get distinct ids.
     */
    @Override
    public void share() {
        //属性 重置 ,可以再次分享
        transaction = String.valueOf(ShareManager.delayMillis++);
    }

    public String getTransaction() {
        return transaction;
    }

    public WeChatShareBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public WeChatShareBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public WeChatShareBuilder setCallback(ShareCallback callback) {
        this.callback = callback;
        return this;
    }

    public WeChatShareBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public WeChatShareBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public WeChatShareBuilder setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
        return this;
    }

}
