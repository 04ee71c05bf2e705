/*
 * Deep-link handler for the goodsDetail host that reads goods and topic fields from the query and
 * opens the goods detail screen with them.
 */
package app.route.handler;

import android.net.Uri;

import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams;

import app.deeplink.parser.DeepLinkParser;
import app.util.NumberUtils;
import app.util.UrlUtils;

/**
 * 唤醒商详页
 * 商品id组成：goodsId(必填项)、specialTopicId（非必需项，若无则传0即可）
 * 跳转实例
 * app://goodsDetail?goodsId=525375047303&specialTopicId=0&goodsName=AA
 * app://goodsDetail?goodsId=525375047303&specialTopicId=0&goodsName=AA&sourceSpecialTopicName=BB
 */
public class GoodsDetailRouteHandler extends DeepLinkParser {

    @Override
    public String getHostName() {
        return "goodsDetail";
    }

    @Override
    public void parseUri(Uri uri) {
        long goodsId = NumberUtils.parseLong(UrlUtils.getQueryParameter(uri.toString(), "goodsId"));
        String specialTopicIdString = UrlUtils.getQueryParameter(uri.toString(), "specialTopicId");
        // Only a numeric specialTopicId is parsed; a missing or non-numeric value such as abc
        // becomes 0, which the class doc treats as no topic.
        long specialTopicId = NumberUtils.isNumeric(specialTopicIdString) ? NumberUtils.parseLong(specialTopicIdString) : 0;
        String goodsName = UrlUtils.getQueryParameter(uri.toString(), "goodsName");
        String specialTopicName = UrlUtils.getQueryParameter(uri.toString(), "sourceSpecialTopicName");
        String specialTopicType = UrlUtils.getQueryParameter(uri.toString(), "sourceSpecialType");

        // goodsId and specialTopicId go into the constructor; the three text fields are set
        // afterwards from whatever the query lookups returned, including for absent keys.
        GoodsDetailsViewParams params = new GoodsDetailsViewParams(goodsId, specialTopicId);
        params.setGoodsName(goodsName);
        params.setSpecialTopicName(specialTopicName);
        params.setSpecialTopicType(specialTopicType);

        openUrlWithParams("/app/ui/sale/goods/details/GoodsDetailsActivity", params);
    }
}
