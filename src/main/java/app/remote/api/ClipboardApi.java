/*
 * Builds the request that looks up a cut-price item by the word the user copied, with the response
 * parsed into ClipboardResultBean.
 */
package app.remote.api;

import com.ixrotix.panda.market.common.receiver.entity.ClipboardResultBean;

import app.net.request.BeanRequest;
import app.http.request.ApiUrlBuilder;

/**
 * 剪切板口令相关网络请求
 */
public final class ClipboardApi {
    /**
     * 查询口令商品详情
     */
    public static BeanRequest<ClipboardResultBean> queryCutPriceByWord(String idiom) {
        BeanRequest<ClipboardResultBean> request = new BeanRequest<ClipboardResultBean>(
                ApiUrlBuilder.buildUrl("/cutPrice/getCutPriceByWord"),
                ClipboardResultBean.class);
        // The caller's word is attached under the key cutPriceWord; null or empty input is passed
        // on unchanged.
        request.withField("cutPriceWord", idiom);
        return request;
    }
}
