/*
 * Collects Facebook share parameters and a callback, then hands itself to FacebookShareHandler to
 * perform the share. Each share() takes a fresh request code. handleResult forwards an Activity
 * result to the Facebook CallbackManager only when its request code matches, so results for other
 * requests are ignored.
 */
package com.ixrotix.panda.android.lib.share.facebook;

import android.content.Context;
import android.net.Uri;

import com.ixrotix.panda.android.lib.share.base.ShareBuilder;
import com.ixrotix.panda.android.lib.share.base.entity.ActivityShareResultModel;

import app.share.core.ShareCallback;
import app.share.core.ShareManager;
import app.share.facebook.FacebookShareHandler;
import com.facebook.CallbackManager;

/**
 * 分享参数
 * 1. 设置标题文案
 * 2. 设置缩略图
 * 3. 设置分享链接
 */
public class FacebookShareBuilder extends ShareBuilder {
    public String title;
    public String link;
    public Uri imageUri;
    /**
     * Image to download and share for type 102, and local video to share for type 104.
     */
    public String imageUrl;
    public Uri videoUri;
    /**
     * Share type starts at 4 and callbackCode at 105 unless a caller changes them.
     */
    public int shareType = 4;
    public ShareCallback callback;
    public int callbackCode = 105;

    public CallbackManager callbackManager;
    public int requestCode;

    public FacebookShareBuilder(Context context) {
        super(context);
        // Created once per builder, and handleResult feeds results into this same instance.
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public void share() {
        // Post-increment takes the shared static counter's current value and then advances it, so
        // consecutive shares get different codes. If the counter is 7, this share uses 7 and the
        // next gets 8. Until share() runs, requestCode is 0.
        this.requestCode = ShareManager.delayMillis++;
        FacebookShareHandler shareHandler = new FacebookShareHandler();
        shareHandler.share(this);
    }

    @Override
    public void handleResult(Object extra) {
        if (extra instanceof ActivityShareResultModel) {
            ActivityShareResultModel model = (ActivityShareResultModel) extra;
            if (requestCode == model.getRequestCode()) {
                callbackManager.onActivityResult(model.getRequestCode(), model.getResultCode(), model.getResultIntent());
            }
        }
    }
    public int getRequestCode() {
        return requestCode;
    }

    public  FacebookShareBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
    public FacebookShareBuilder setCallback(ShareCallback callback) {
        this.callback = callback;
        return this;
    }

    public FacebookShareBuilder setCallbackCode(int callbackCode) {
        this.callbackCode = callbackCode;
        return this;
    }
}
