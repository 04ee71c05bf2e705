/*
 * Creates coupon requests for endpoints under /redPacket. Single values are attached as named
 * fields with withField, while the coupon list query goes in as a body object. Each call returns a
 * new request.
 */
package app.api;

import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.account.coupon.entity.CouponBeanList;
import com.ixrotix.panda.market.ui.account.coupon.entity.CouponListRequestParams;
import com.ixrotix.panda.market.ui.order.check.coupon.entity.CheckoutCouponListBean;

import app.http.request.ApiUrlBuilder;
import app.net.request.BeanRequest;

public final class CouponApi {

    /**
     * The topic id is sent as the field redPacketTopicId. The reply is DefaultDataBean, so a
     * success carries no coupon data back.
     */
    public static BeanRequest<DefaultDataBean> receiveRedPacket(Long redPacketTopicId) {
        BeanRequest<DefaultDataBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/redPacket/receiveRedPacket"), DefaultDataBean.class);
        request.withField("redPacketTopicId", redPacketTopicId);
        return request;
    }

    /**
     * goodPriceCount is a String, so the amount is sent exactly as the caller formatted it.
     */
    public static BeanRequest<CheckoutCouponListBean> getCheckoutCouponList(String goodPriceCount) {
        BeanRequest<CheckoutCouponListBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/redPacket/getRedPacketListByOrder"), CheckoutCouponListBean.class);
        request.withField("goodPriceCount", goodPriceCount);
        return request;
    }

    public static BeanRequest<CouponBeanList> getCouponList(CouponListRequestParams params) {
        BeanRequest<CouponBeanList> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/redPacket/getRedPacketList"), CouponBeanList.class);
        request.withBody(params);
        return request;
    }

    /**
     * The redemption code is sent as the single field cdKey.
     */
    public static BeanRequest<DefaultDataBean> exchangeCoupon(String cdKey) {
        BeanRequest<DefaultDataBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/redPacket/exchangeRedPacket"), DefaultDataBean.class);
        request.withField("cdKey", cdKey);
        return request;
    }
}
