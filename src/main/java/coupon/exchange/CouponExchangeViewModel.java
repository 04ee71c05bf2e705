/*
 * Backs the coupon exchange screen with a paged coupon list and a redeem action. loadPage requests
 * one page of coupons, stores the server's current page in the lazily created PageModel, posts the
 * list to listLiveData, and hides progress once the request finishes. refresh resets the model
 * first, and loadNextPage asks the model for the next page. convertCoupon submits a code; on
 * success it posts the response to convertResultLiveData and shows a success toast.
 */
package coupon.exchange;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.account.coupon.entity.CouponBeanList;
import com.ixrotix.panda.market.ui.account.coupon.entity.CouponListRequestParams;
import com.ixrotix.panda.market.ui.other.common.entity.PageModel;
import com.ixrotix.panda.market.ui.other.common.entity.PageRequestParams;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.api.CouponApi;
import app.base.viewmodel.LiveDataParamsViewModel;
import app.http.callback.ToastAction;
import app.net.subscriber.BaseObserver;
import app.net.subscriber.BaseSubscriber;

public class CouponExchangeViewModel extends LiveDataParamsViewModel<DefaultViewParams> {

    /**
     * These fields start null and are created on first use by their getters, so code that reads a
     * field directly sees null until its getter has run.
     */
    public MutableLiveData<CouponBeanList> listLiveData;
    public PageModel pageModel;
    public MutableLiveData<DefaultDataBean> convertResultLiveData;

    public CouponExchangeViewModel(SavedStateHandle state) {
        super(state);
    }

    public MutableLiveData<DefaultDataBean> getConvertResultLiveData() {
        if (convertResultLiveData == null) {
            convertResultLiveData = new MutableLiveData<>();
        }
        return convertResultLiveData;
    }

    public MutableLiveData<CouponBeanList> getListLiveData() {
        if (listLiveData == null) {
            listLiveData = new MutableLiveData<>();
        }
        return listLiveData;
    }

    public final PageModel getPageModel() {
        if (null == pageModel) {
            pageModel = new PageModel();
        }

        return pageModel;
    }

    public void loadNextPage() {
        loadPage(getPageModel().nextPage());
    }

    public void refresh() {
        // The reset must come before getPage(), so the load uses the reset page rather than the
        // last loaded one.
        getPageModel().reset();
        loadPage(getPageModel().getPage());
    }

    /**
     * 兑换
     */
    public void convertCoupon(String couponCode) {
        getTriggerHelper().request(CouponApi.exchangeCoupon(couponCode)).
                subscribe(new BaseSubscriber<DefaultDataBean>(this) {
                    @Override
                    public void onSuccess(DefaultDataBean convertCouponResultBean) {
                        // postValue hands the value to the main thread, so this works whichever
                        // thread the subscriber runs on.
                        getConvertResultLiveData().postValue(convertCouponResultBean);
                        postResult(new ToastAction(R.string.app_convert_success));
                    }

                });
    }

    public final void loadPage(int page) {
        // The list request passes 1 as its first argument, as CouponHistoryViewModel does;
        // CouponListViewModel passes 2.
        getTriggerHelper().request(CouponApi.getCouponList(new CouponListRequestParams(1, new PageRequestParams(page))))
                .subscribe(new BaseObserver<CouponBeanList>(this) {
                    @Override
                    public void onSuccess(CouponBeanList couponBeanList) {
                        // The page is set from the server's reported current page, not from the
                        // number that was requested.
                        getPageModel().setPage(couponBeanList.getCurrent());
                        getListLiveData().postValue(couponBeanList);
                    }

                    @Override
                    public void afterNext(boolean isError, CouponBeanList couponBeanList, Throwable e) {
                        postResult(view -> view.getProgressDelegate().hide());
                    }
                });
    }

}
