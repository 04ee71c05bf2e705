/*
 * Static factories that each build a BeanRequest for one goods endpoint, pairing a URL from
 * ApiUrlBuilder.buildUrl with the bean class the response is read into. Nothing is sent here:
 * callers such as CategoryViewModel pass the returned request to a trigger helper and subscribe.
 * Calls keyed by a single id attach it with withField under the server's parameter name. The
 * details and share calls instead hand a whole params object to withBody.
 */
package app.sale.api;

import com.ixrotix.panda.market.ui.sale.category.entity.bean.CategoryBean;
import com.ixrotix.panda.market.ui.sale.category.entity.bean.FirstCategoryBean;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsBean;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsRequestParams;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsNoticeBean;
import com.ixrotix.panda.market.ui.sale.goods.details.relate.entity.GoodsDetailsRelateListBean;
import com.ixrotix.panda.market.ui.sale.goods.details.share.entity.GoodsShareBean;
import com.ixrotix.panda.market.ui.sale.goods.details.share.entity.GoodsShareRequestParams;
import com.ixrotix.panda.market.ui.sale.goods.similar.entity.SimilarGoodsListBean;
import com.ixrotix.panda.market.ui.sale.goods.sku.entity.SkuResponseBean;

import app.http.request.ApiUrlBuilder;
import app.net.request.BeanRequest;

/**
 * 商品
 */
public final class GoodsRequests {
    /**
     * 获取分类列表
     */
    public static BeanRequest<CategoryBean> getCategory() {
        return new BeanRequest<>(ApiUrlBuilder.buildUrl("/goods/getCategory"), CategoryBean.class);
    }

    /**
     * 获取一级分类下的商品
     */
    public static BeanRequest<FirstCategoryBean> getGoodsByFirstCategory(Long categoryId) {
        // The id is a boxed Long, so a null passes straight into withField unchanged; the caller
        // must supply a real category id.
        BeanRequest<FirstCategoryBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/goods/getGoodsByFirstCategory"),
                FirstCategoryBean.class);
        request.withField("categoryId", categoryId);
        return request;
    }

    /**
     * 相关商品
     */
    public static BeanRequest<GoodsDetailsRelateListBean> getRelateGoods(Long goodsId) {
        // Related goods are looked up by goods id, while the similar-goods call below under the
        // same /goods/relate prefix is keyed by SKU id.
        BeanRequest<GoodsDetailsRelateListBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/goods/relate"),
                GoodsDetailsRelateListBean.class);
        request.withField("goodsId", goodsId);
        return request;
    }

    /**
     * 获取商品详情
     */
    public static BeanRequest<GoodsDetailsBean> getGoodsDetails(GoodsDetailsRequestParams params) {
        // The full params object goes through withBody instead of individual fields, so every
        // field it holds is part of the request.
        BeanRequest<GoodsDetailsBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/goods/getGoods"),
                GoodsDetailsBean.class);
        request.withBody(params);
        return request;
    }

    /**
     * 分享商品
     */
    public static BeanRequest<GoodsShareBean> getGoodsShareInfo(GoodsShareRequestParams params) {
        BeanRequest<GoodsShareBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/goods/getGoodsShareInfo"),
                GoodsShareBean.class);
        request.withBody(params);
        return request;
    }


    /**
     * 到货通知我
     */
    public static BeanRequest<GoodsNoticeBean> reserveArrivalNotice(Long goodsSkuId) {
        // The arrival notice is registered per SKU, not per goods item, so one product with
        // several SKUs needs one call per SKU.
        BeanRequest<GoodsNoticeBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/goods/reserveArrivalNotice"),
                GoodsNoticeBean.class);
        request.withField("goodsSkuId", goodsSkuId);
        return request;
    }

    /**
     * Same parameter name and id type as reserveArrivalNotice: the key is a SKU id, not the goods
     * id used by getRelateGoods.
     */
    public static BeanRequest<SimilarGoodsListBean> getSimilarGoods(Long goodsSkuId) {
        BeanRequest<SimilarGoodsListBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/goods/relate/similar"),
                SimilarGoodsListBean.class);
        request.withField("goodsSkuId", goodsSkuId);
        return request;
    }

    /**
     * Unlike the other id-based calls, this takes a primitive long, so a null id cannot reach
     * withField here.
     */
    public static BeanRequest<SkuResponseBean> getSku(long goodsId) {
        BeanRequest<SkuResponseBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/goods/getSku"),
                SkuResponseBean.class);
        request.withField("goodsId", goodsId);
        return request;
    }
}
