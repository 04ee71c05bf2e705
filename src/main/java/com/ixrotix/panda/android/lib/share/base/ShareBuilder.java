/*
 * Base for share builders: each one keeps the Context it was created with, performs its share in
 * share(), and receives result data through handleResult.
 */
package com.ixrotix.panda.android.lib.share.base;

import android.content.Context;

/**
 * 标准化
 */
public abstract class ShareBuilder {
    public Context context;

    public ShareBuilder(Context context) {
        this.context = context;
    }

    /**
     * 分享操作
     */
    public abstract void share();

    /**
     * 处理回调结果
     */
    public abstract void handleResult(Object extra);
}
