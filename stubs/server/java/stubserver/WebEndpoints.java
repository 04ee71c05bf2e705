/*
 * Backend stand-in: the web area's calls (the clipboard cut-price word) and its H5 pages, served as
 * files under /h5/ from resources/stubserver/h5.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class WebEndpoints {

    private WebEndpoints() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/cutPrice/getCutPriceByWord", WebEndpoints::getCutPriceByWord);
    }

    /**
     * ClipboardResultBean for a cut-price word of the catalogue ("cutPriceWords"): its goods' picture, the goods'
     * price as the original price, the word's price and a link that opens the cut-price page. A word that the
     * catalogue does not know answers an error (the app shows nothing then).
     */
    static Object getCutPriceByWord(Call call) {
        String word = call.body.getString("cutPriceWord");
        if (word == null || word.isBlank()) {
            throw new StubServer.ApiError(400, "cutPriceWord is required");
        }
        JSONObject entry = call.catalogue.list("cutPriceWords").stream()
                .filter(w -> word.trim().equalsIgnoreCase(w.getString("word")))
                .findFirst()
                .orElseThrow(() -> new StubServer.ApiError(10404, "No cut-price goods for this word"));
        JSONObject goods = call.catalogue.list("goods").stream()
                .filter(g -> g.getLongValue("goodsId") == entry.getLongValue("goodsId"))
                .findFirst()
                .orElseThrow(() -> new StubServer.ApiError(10404, "The goods of this word are gone"));
        String page = call.baseUrl + "/h5/cut-price?cutPriceId=" + entry.getLongValue("cutPriceId");
        JSONObject answer = new JSONObject(true);
        answer.put("cutPriceUrl", "app://webView?url=" + URLEncoder.encode(page, StandardCharsets.UTF_8)
                + "&title=" + URLEncoder.encode(goods.getString("goodsName"), StandardCharsets.UTF_8));
        answer.put("goodsPicture", call.picUrl(goods.getString("pic")));
        answer.put("originalPrice", goods.getBigDecimal("price").toPlainString());
        answer.put("activityPrice", entry.getBigDecimal("activityPrice").toPlainString());
        return answer;
    }
}
