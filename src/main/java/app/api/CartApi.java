/*
 * Creates unsent requests for the shopping-cart endpoints under /shopcart. Each factory pairs a
 * URL from ApiUrlBuilder.buildUrl with a response bean type. Factories that take params attach
 * them with withBody. Changes to the cart reply with DefaultDataBean, while the list, count and
 * settle calls each parse into their own bean.
 */
package app.api;

import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.CartGoodsCountBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.CartListBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.CartSettleBean;
import com.ixrotix.panda.market.ui.account.cart.entity.request.AddCartRequestParams;
import com.ixrotix.panda.market.ui.account.cart.entity.request.DeleteCartRequestParams;
import com.ixrotix.panda.market.ui.account.cart.entity.request.SettleCartRequestParams;
import com.ixrotix.panda.market.ui.account.cart.entity.request.UpdateCheckRequestParams;
import com.ixrotix.panda.market.ui.account.cart.entity.request.UpdateGoodsCountRequestParams;

import app.http.request.ApiUrlBuilder;
import app.net.request.BeanRequest;

public final class CartApi {

    public static BeanRequest<DefaultDataBean> addCart(AddCartRequestParams params) {
        BeanRequest<DefaultDataBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/shopcart/addShopcart"), DefaultDataBean.class);
        request.withBody(params);
        return request;
    }

    public static BeanRequest<DefaultDataBean> deleteCart(DeleteCartRequestParams params) {
        BeanRequest<DefaultDataBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/shopcart/deleteShopCart"), DefaultDataBean.class);
        request.withBody(params);
        return request;
    }

    /**
     * Takes no params. The reply is parsed into CartListBean.
     */
    public static BeanRequest<CartListBean> getCartList() {
        return new BeanRequest<>(ApiUrlBuilder.buildUrl("/shopcart/getShopCartList"), CartListBean.class);
    }

    public static BeanRequest<CartGoodsCountBean> getCartCount() {
        return new BeanRequest<>(ApiUrlBuilder.buildUrl("/shopcart/getShopCartCount"), CartGoodsCountBean.class);
    }

    /**
     * Returns CartSettleBean rather than DefaultDataBean, so the caller reads the settlement data
     * from the reply.
     */
    public static BeanRequest<CartSettleBean> settleCart(SettleCartRequestParams params) {
        BeanRequest<CartSettleBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/shopcart/settleShopCart"), CartSettleBean.class);
        request.withBody(params);
        return request;
    }

    /**
     * The path is spelled updateIscheck in exactly this case, because URL paths must match the
     * server's character for character.
     */
    public static BeanRequest<DefaultDataBean> updateCheck(UpdateCheckRequestParams params) {
        BeanRequest<DefaultDataBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/shopcart/updateIscheck"), DefaultDataBean.class);
        request.withBody(params);
        return request;
    }

    /**
     * The new goods count goes in the body. Adding, deleting and changing the count are separate
     * endpoints.
     */
    public static BeanRequest<DefaultDataBean> updateGoodsCount(UpdateGoodsCountRequestParams params) {
        BeanRequest<DefaultDataBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/shopcart/updateGoodsCount"), DefaultDataBean.class);
        request.withBody(params);
        return request;
    }
}
