/*
 * Creates unsent address requests. Each factory builds its URL with ApiUrlBuilder.buildUrl from an
 * /address path and names the bean class that the reply is parsed into. Input is attached as a
 * body object or as named fields. No state is kept between calls, so every call returns a new
 * request for the caller to send.
 */
package app.api;

import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressListBean;
import com.ixrotix.panda.market.ui.account.address.list.entity.DeleteAddressRequestParams;
import com.ixrotix.panda.market.ui.account.address.list.entity.UpdateAddressRequestParams;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.CurrentLocationBean;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.InServiceCityListBean;
import com.ixrotix.panda.market.ui.account.address.search.entity.SearchAddressRequestParams;
import com.ixrotix.panda.market.ui.account.address.search.entity.SearchAddressResponseBean;

import app.http.request.ApiUrlBuilder;
import app.net.request.BeanRequest;

public final class AddressApi {

    /**
     * Adding and updating an address both use UpdateAddressRequestParams and a DefaultDataBean
     * reply. Only the path differs, so the server tells the two apart by the path.
     */
    public static BeanRequest<DefaultDataBean> addAddress(UpdateAddressRequestParams params) {
        BeanRequest<DefaultDataBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/address/addAddress"), DefaultDataBean.class);
        request.withBody(params);
        return request;
    }

    public static BeanRequest<DefaultDataBean> deleteAddress(DeleteAddressRequestParams params) {
        BeanRequest<DefaultDataBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/address/deleteAddress"), DefaultDataBean.class);
        request.withBody(params);
        return request;
    }

    /**
     * Attaches no input. The reply is parsed into AddressListBean.
     */
    public static BeanRequest<AddressListBean> getAddresses() {
        return new BeanRequest<>(ApiUrlBuilder.buildUrl("/address/getAddresses"), AddressListBean.class);
    }

    public static BeanRequest<InServiceCityListBean> getOpenCityList() {
        return new BeanRequest<>(ApiUrlBuilder.buildUrl("/address/getOpenCityList"), InServiceCityListBean.class);
    }

    /**
     * Both coordinates are sent as strings in the fields longitude and latitude, so the caller
     * formats the numbers before passing them in.
     */
    public static BeanRequest<CurrentLocationBean> getCurrentLocation(String longitude, String latitude) {
        BeanRequest<CurrentLocationBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/address/location"), CurrentLocationBean.class);
        request.withField("longitude", longitude);
        request.withField("latitude", latitude);
        return request;
    }

    /**
     * The search input goes in the body, and the reply is parsed into SearchAddressResponseBean
     * rather than DefaultDataBean.
     */
    public static BeanRequest<SearchAddressResponseBean> searchAddress(SearchAddressRequestParams params) {
        BeanRequest<SearchAddressResponseBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/address/search"), SearchAddressResponseBean.class);
        request.withBody(params);
        return request;
    }

    public static BeanRequest<DefaultDataBean> updateAddress(UpdateAddressRequestParams params) {
        BeanRequest<DefaultDataBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/address/updateAddress"), DefaultDataBean.class);
        request.withBody(params);
        return request;
    }
}
