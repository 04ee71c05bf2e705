/*
 * Starts a dynamic discount request and at once returns the shared LiveDataBus channel that
 * DiscountCallback posts to on success. Callers therefore observe the result, or get it through
 * the optional consumer, rather than receiving it from the return value. Every call issues a new
 * request.
 */
package home.discount;

import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.ui.account.address.list.entity.AddressBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.DynamicDiscountBean;

import app.util.JsonUtils;
import app.activity.LiveDataBus;
import app.address.config.AddressConfig;
import app.http.request.RequestFactory;
import app.sale.api.HomeRequests;

import java.util.function.Consumer;

public final class DiscountLoader {

    public static LiveData<DynamicDiscountBean> loadDiscount() {
        return loadDiscount(null);
    }

    public static LiveData<DynamicDiscountBean> loadDiscount(Consumer<DynamicDiscountBean> consumer) {
        // The saved address JSON is parsed on every call; when that yields null, the request is
        // sent with a null address id.
        AddressBean address = JsonUtils.parseObject(AddressConfig.getInstance().getAddressBeanJson(), AddressBean.class);
        RequestFactory.request(HomeRequests.getDynamicDiscount(address != null ? Long.valueOf(address.getAddressId()) : null))
                .subscribe(new DiscountCallback(consumer));

        return LiveDataBus.get("key_discount_promo", DynamicDiscountBean.class);
    }
}
