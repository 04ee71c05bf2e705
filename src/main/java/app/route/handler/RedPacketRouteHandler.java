/*
 * Deep-link handler for the redPacket host that opens the valid-coupon screen and ignores query
 * parameters.
 */
package app.route.handler;

import android.net.Uri;

import app.deeplink.parser.DeepLinkParser;

/**
 * 跳转至有效优惠券页面
 */
public class RedPacketRouteHandler extends DeepLinkParser {
    @Override
    public String getHostName() {
        return "redPacket";
    }

    @Override
    public void parseUri(Uri uri) {
        openUrl("/app/ui/account/coupon/valid/ValidCouponActivity");
    }
}
