/*
 * Builds the requests for a checkout's delivery and pickup time slots. Each static method resolves
 * its path with ApiUrlBuilder, names the bean class the reply is parsed into, attaches its inputs
 * and returns the BeanRequest to the caller.
 */
package app.order.api;

import com.ixrotix.panda.market.ui.order.check.delivery.entity.DeliveryTimeListBean;
import com.ixrotix.panda.market.ui.order.check.delivery.entity.DeliveryTimeRequestParams;
import com.ixrotix.panda.market.ui.order.check.delivery.entity.PickupTimeListBean;

import app.http.request.ApiUrlBuilder;
import app.net.request.BeanRequest;

public final class DeliveryTimeApi {

    public static BeanRequest<DeliveryTimeListBean> getDeliveryTime(
            DeliveryTimeRequestParams request) {
        BeanRequest<DeliveryTimeListBean> beanRequest = new BeanRequest<>(
                ApiUrlBuilder.buildUrl("/deliveryTime/getDeliveryTime"), DeliveryTimeListBean.class);
        // The whole params object is sent as the body, whereas getPickupTime sends separate named
        // fields.
        beanRequest.withBody(request);
        return beanRequest;
    }

    public static BeanRequest<PickupTimeListBean> getPickupTime(boolean isPreOrder,
                                                                String preSellDeliveryDate) {
        BeanRequest<PickupTimeListBean> beanRequest = new BeanRequest<>(
                ApiUrlBuilder.buildUrl("/takesTime/getTakesTime"), PickupTimeListBean.class);
        // The flag is sent as an int, so true sends isPreOrder=1 and false sends isPreOrder=0.
        beanRequest.withField("isPreOrder", isPreOrder ? 1 : 0);
        beanRequest.withField("preSellDeliveryDate", preSellDeliveryDate);
        return beanRequest;
    }
}
