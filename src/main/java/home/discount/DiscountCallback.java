/*
 * Handles a dynamic discount response. On success it posts the response to the LiveDataBus channel
 * "key_discount_promo" and then passes it to the optional consumer. On a logic error only the
 * consumer is called, so bus observers keep the previous value.
 */
package home.discount;

import com.ixrotix.panda.market.ui.sale.home.main.entity.DynamicDiscountBean;

import app.activity.LiveDataBus;
import app.net.subscriber.BaseObserver;

import java.util.function.Consumer;

public final class DiscountCallback extends BaseObserver<DynamicDiscountBean> {
    /**
     * Raw and nullable; each callback checks it for null before use.
     */
    public final Consumer consumer;

    /**
     * Instantiates a new Discount callback.
     *
     * @param consumer the consumer
     */
    public DiscountCallback(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onLogicError(DynamicDiscountBean response) {
        if (consumer != null) {
            consumer.accept(response);
        }
    }

    @Override
    public void onSuccess(DynamicDiscountBean response) {
        LiveDataBus.get("key_discount_promo", DynamicDiscountBean.class).postValue(response);
        if (consumer != null) {
            consumer.accept(response);
        }
    }
}
