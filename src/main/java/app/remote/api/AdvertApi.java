/*
 * Defines factory methods that each build a typed request for one advert endpoint, with the
 * response parsed into AdvertBean.
 */
package app.remote.api;

import com.ixrotix.panda.market.ui.other.loading.advert.entity.AdvertBean;

import app.net.request.BeanRequest;
import app.http.request.ApiUrlBuilder;

/**
 * 广告相关网络请求
 */
public final class AdvertApi {
    /**
     * 启动广告图片地址
     */
    public static BeanRequest<AdvertBean> getOpenScreenAdvert() {
        // Each call returns a new, unshared request object, so callers can subscribe to it
        // independently.
        return new BeanRequest<>(ApiUrlBuilder.buildUrl("/ad/getOneByOpenScreen"), AdvertBean.class);
    }

    /**
     * 首页广告图片的地址
     */
    public static BeanRequest<AdvertBean> getHomePageAdvert() {
        return new BeanRequest<>(ApiUrlBuilder.buildUrl("/ad/getOneByHomePage"), AdvertBean.class);
    }
}
