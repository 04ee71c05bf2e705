/*
 * Deep-link handler for the refundDetail host that parses specialOrderId from the query and opens
 * the refund order detail screen with it.
 */
package app.route.handler;

import android.net.Uri;

import com.ixrotix.panda.market.ui.order.refund.details.entity.RefundOrderDetailViewParams;

import app.deeplink.parser.DeepLinkParser;
import app.util.NumberUtils;
import app.util.UrlUtils;

/**
 * 唤醒退单详情页
 */
public class RefundDetailRouteHandler extends DeepLinkParser {

    @Override
    public String getHostName() {
        return "refundDetail";
    }

    @Override
    public void parseUri(Uri uri) {
        // The query key is specialOrderId, not orderId as in the order detail link.
        long specialOrderId = NumberUtils.parseLong(UrlUtils.getQueryParameter(uri.toString(), "specialOrderId"));
        RefundOrderDetailViewParams params = new RefundOrderDetailViewParams(specialOrderId);
        openUrlWithParams("/app/ui/order/refund/details/RefundOrderDetailActivity", params);
    }
}
