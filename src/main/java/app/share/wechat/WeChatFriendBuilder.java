/*
 * Shares to a WeChat chat session: each share() takes a new transaction, sets scene 2 and hands
 * itself to a new WeChatMessageSender.
 */
package app.share.wechat;

import android.app.Application;

/**
 * 分享到  微信好友
 */

public class WeChatFriendBuilder extends WeChatShareBuilder {

    public WeChatFriendBuilder(Application application,String appId) {
        super(application,appId);
    }

    @Override
    public void share() {
        super.share();
        // 2 为好友场景
        sceneType = 2;
        new WeChatMessageSender().sendShare(this);
    }
}
