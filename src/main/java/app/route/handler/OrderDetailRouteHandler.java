/*
 * Deep-link handler for the orderDetail host that parses orderId from the query and opens the
 * order detail screen with it.
 */
package app.route.handler;

import android.net.Uri;

import com.ixrotix.panda.market.ui.order.details.entity.OrderDetailViewParams;

import app.deeplink.parser.DeepLinkParser;
import app.util.NumberUtils;
import app.util.UrlUtils;

/**
 * 唤醒订单详情页
 */
public class OrderDetailRouteHandler extends DeepLinkParser {

    @Override
    public String getHostName() {
        return "orderDetail";
    }

    @Override
    public void parseUri(Uri uri) {
        // Parsed without the isNumeric check that the goods handler applies to specialTopicId.
        long orderId = NumberUtils.parseLong(UrlUtils.getQueryParameter(uri.toString(), "orderId"));
        OrderDetailViewParams params = new OrderDetailViewParams(orderId);
        openUrlWithParams("/app/ui/order/details/OrderDetailActivity", params);
    }
}
