/*
 * Shares to the WeChat timeline: each share() takes a new transaction, sets scene 3 and hands
 * itself to a new WeChatMessageSender.
 */
package app.share.wechat;

import android.app.Application;

/**
 * 分享到 朋友圈
 */

public class WeChatTimelineBuilder extends WeChatShareBuilder {

    public WeChatTimelineBuilder(Application application,String appId) {
        super(application,appId);
    }

    @Override
    public void share() {
        super.share();
        // 3 为朋友圈场景
        sceneType = 3;
        new WeChatMessageSender().sendShare(this);

    }
}
