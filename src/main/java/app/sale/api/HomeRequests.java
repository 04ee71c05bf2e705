/*
 * Builds BeanRequests for the home page and for area lookup. getPortal and getPortalByLocation
 * share one path and response type, /system/getPortal returning PortalBean. The location variant
 * sends coordinates as headers and tags the request with the model that supplied them.
 */
package app.sale.api;

import com.ixrotix.panda.market.ui.account.address.location.switches.entity.RefreshPortalModel;
import com.ixrotix.panda.market.ui.other.common.entity.PageRequestParams;
import com.ixrotix.panda.market.ui.sale.home.main.entity.DynamicDiscountBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.HomeBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.HomeGoodsFlowBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.PortalBean;

import app.http.request.ApiUrlBuilder;
import app.net.request.BeanRequest;

/**
 * 首页
 */
public final class HomeRequests {
    /**
     * 获取动态折扣
     */
    public static BeanRequest<DynamicDiscountBean> getDynamicDiscount(Long addressId) {
        BeanRequest<DynamicDiscountBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/index/getDynamicDiscount"),
                DynamicDiscountBean.class);
        request.withField("addressId", addressId);
        return request;
    }


    /**
     * 获取首页数据
     */
    public static BeanRequest<HomeBean> getIndex() {
        return new BeanRequest<>(ApiUrlBuilder.buildUrl("/index/getIndex"), HomeBean.class);
    }

    /**
     * 获取商品
     */
    public static BeanRequest<HomeGoodsFlowBean> getGoodsList(PageRequestParams page, int type) {
        // Both the page object and the list type are attached as separate fields. The type is a
        // plain int whose meaning is set by the server.
        BeanRequest<HomeGoodsFlowBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/index/getGoodsList"),
                HomeGoodsFlowBean.class);
        request.withField("page", page);
        request.withField("type", type);
        return request;
    }

    /**
     * 获取区域
     */
    public static BeanRequest<PortalBean> getPortal() {
        return new BeanRequest<>(ApiUrlBuilder.buildUrl("/system/getPortal"), PortalBean.class);
    }

    /**
     * 刷新区域
     */
    public static BeanRequest<PortalBean> getPortalByLocation(RefreshPortalModel refreshPortalModel) {
        // Same endpoint as getPortal. The only differences are the two coordinate headers and the
        // flag, so the server tells the two cases apart by the headers.
        BeanRequest<PortalBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/system/getPortal"),
                PortalBean.class);
        // refreshPortalModel is dereferenced here and must not be null.
        request.withHeader("latitude", refreshPortalModel.getLatitude());
        request.withHeader("longitude", refreshPortalModel.getLongitude());
        // The model itself rides along as the request flag, next to the values already copied into
        // headers.
        request.withFlag(refreshPortalModel);
        return request;
    }
}
