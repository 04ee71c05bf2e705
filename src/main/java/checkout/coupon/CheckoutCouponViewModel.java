/*
 * Loads the coupons available at checkout for the goods amount in the view params. It publishes
 * them as one flat list for a multi-type list: usable coupons first, then a count entry, then
 * unusable coupons. loadCoupons must be called to fill coupons, and observers read the list
 * through getCoupons. loadCouponDetail works on its own: each call sends a coupon code to the
 * exchange request and returns its own LiveData.
 */
package checkout.coupon;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;
import com.ixrotix.panda.market.ui.order.check.coupon.entity.CheckoutCouponListBean;
import com.ixrotix.panda.market.ui.order.check.coupon.entity.CheckoutCouponViewParams;

import app.api.CouponApi;
import app.base.viewmodel.LiveDataParamsViewModel;
import app.net.subscriber.BaseObserver;
import app.net.subscriber.BaseSubscriber;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckoutCouponViewModel extends LiveDataParamsViewModel<CheckoutCouponViewParams> {

    /**
     * Holds the combined list, or null after a logic error or a failure, so observers must handle
     * null as well as an empty list.
     */
    public MutableLiveData<List<Object>> coupons = new MutableLiveData<>();

    public CheckoutCouponViewModel(SavedStateHandle handle) {
        super(handle);
    }

    public void loadCoupons () {
        getTriggerHelper().request(CouponApi.getCheckoutCouponList(getParams().getGoodsAmount())).subscribe(new BaseObserver<CheckoutCouponListBean>(this) {
            @Override
            public void onSuccess(CheckoutCouponListBean checkoutCouponListBean) {
                // Example: 2 usable and 3 unusable coupons give [u1, u2, 3, d1, d2, d3]. With no
                // unusable coupons no count entry is added, and with neither kind the posted list
                // is empty rather than null. Because coupon beans and an Integer share the list,
                // its consumer must tell entries apart by type.
                List<Object> list = new ArrayList<>();
                if (ListUtils.isNotEmpty(checkoutCouponListBean.getUsableRedPacket())) {
                    list.addAll(checkoutCouponListBean.getUsableRedPacket());
                }
                if (ListUtils.isNotEmpty(checkoutCouponListBean.getDisableRedPacket())) {
                    // the number of unusable coupons heads their section
                    list.add(ListUtils.size(checkoutCouponListBean.getDisableRedPacket()));
                    list.addAll(checkoutCouponListBean.getDisableRedPacket());
                }
                // postValue can be called from a background callback, and observers receive the
                // value on the main thread.
                coupons.postValue(list);
            }

            @Override
            public void onLogicError(CheckoutCouponListBean t) {
                super.onLogicError(t);

                coupons.postValue(null);
            }

            @Override
            public void onFailure(Throwable e) {
                coupons.postValue(null);
            }

        });
    }

    public LiveData<List<Object>> getCoupons() {
        return coupons;
    }

    /**
     * Each call makes a new LiveData, so only the caller that received it sees the response. Only
     * onSuccess posts to it, so when the request does not succeed it never emits.
     */
    public LiveData<BaseDataBean> loadCouponDetail(String couponCode) {
        MutableLiveData<BaseDataBean> result = new MutableLiveData<>();

        getTriggerHelper().request(CouponApi.exchangeCoupon(couponCode)).subscribe(new BaseSubscriber<BaseDataBean>(this) {
            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                result.postValue(baseDataBean);
            }
        });

        return result;
    }
}
