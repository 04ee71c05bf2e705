/*
 * Plain holder for the inputs of a share-info request: the goods ID, a country code and an ID
 * labelled as the language, set through one constructor or the setters.
 */
package com.ixrotix.panda.market.ui.sale.goods.details.share.entity;

/**
 * desc   : 商品详情 - 分享 - 请求Bean
 *
 */
public class GoodsShareRequestParams {

    /** 商品ID */
    public Long goodsId;

    /** 国家代码 */
    public String countryCode;

    /** language ID */
    public String appTypeId;

    /**
     * goodsId is a boxed Long, so it may be null, unlike the primitive long in
     * CommonRelateGoodsViewParams.
     */
    public GoodsShareRequestParams(Long goodsId, String countryCode, String appTypeId) {
        this.goodsId = goodsId;
        this.countryCode = countryCode;
        this.appTypeId = appTypeId;
    }

    public String getAppTypeId() {
        return appTypeId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setAppTypeId(String appTypeId) {
        this.appTypeId = appTypeId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }
}
