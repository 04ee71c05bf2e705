/*
 * Supplies the paged coupon list shown on the coupon list screen. refresh resets the lazily
 * created PageModel and reloads its page, while loadNextPage loads the page the model returns from
 * nextPage(). Each successful response records the server's current page before posting the list
 * to listLiveData.
 */
package coupon.list;

import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.ui.account.coupon.entity.CouponBeanList;
import com.ixrotix.panda.market.ui.account.coupon.entity.CouponListRequestParams;
import com.ixrotix.panda.market.ui.other.common.entity.PageModel;
import com.ixrotix.panda.market.ui.other.common.entity.PageRequestParams;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.api.CouponApi;
import app.base.viewmodel.LiveDataParamsViewModel;
import app.net.subscriber.BaseObserver;

/**
 * 优惠券列表视图模型
 */
public class CouponListViewModel extends LiveDataParamsViewModel<DefaultViewParams> {

    /**
     * These fields are null until first accessed through getListLiveData or getPageModel, so
     * observers should use the getters.
     */
    public MutableLiveData<CouponBeanList> listLiveData;
    public PageModel pageModel;

    public CouponListViewModel(SavedStateHandle state) {
        super(state);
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
        getPageModel().reset();
        loadPage(getPageModel().getPage());
    }

    public final void loadPage(int page) {
        // Requests with 2 as the first CouponListRequestParams argument, where the exchange and
        // history view models pass 1.
        getTriggerHelper().request(CouponApi.getCouponList(new CouponListRequestParams(2, new PageRequestParams(page))))
                .subscribe(new BaseObserver<CouponBeanList>(this) {
                    @Override
                    public void onSuccess(CouponBeanList couponBeanList) {
                        getPageModel().setPage(couponBeanList.getCurrent());
                        getListLiveData().postValue(couponBeanList);
                    }

                    @Override
                    public void afterNext(boolean isError, CouponBeanList couponBeanList, Throwable e) {
                        // afterNext receives an error flag and a throwable but ignores them, so
                        // progress is hidden whatever the outcome.
                        postResult(view -> view.getProgressDelegate().hide());
                    }
                });
    }
}
