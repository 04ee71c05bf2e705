/*
 * Loads the coupon history list page by page, extending ParamsViewModel rather than
 * LiveDataParamsViewModel. Each loaded page updates the lazily created PageModel with the server's
 * current page and is posted to listLiveData. After each request, the progress delegate is hidden
 * and a LoadingAction(false) is posted.
 */
package coupon.exchange.history;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.account.coupon.entity.CouponBeanList;
import com.ixrotix.panda.market.ui.account.coupon.entity.CouponListRequestParams;
import com.ixrotix.panda.market.ui.other.common.entity.PageModel;
import com.ixrotix.panda.market.ui.other.common.entity.PageRequestParams;

import androidx.lifecycle.MutableLiveData;

import app.api.CouponApi;
import app.base.viewmodel.ParamsViewModel;
import app.http.callback.LoadingAction;
import app.net.subscriber.BaseObserver;

public class CouponHistoryViewModel extends ParamsViewModel<BaseViewParams> {

    public MutableLiveData<CouponBeanList> listLiveData;
    public PageModel pageModel;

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
        // Reset first so that getPage() returns the reset page for the reload.
        getPageModel().reset();
        loadPage(getPageModel().getPage());
    }

    public final void loadPage(int page) {

        getTriggerHelper().request(CouponApi.getCouponList(new CouponListRequestParams(1, new PageRequestParams(page)))).
                subscribe(new BaseObserver<CouponBeanList>(this) {
                    @Override
                    public void onSuccess(CouponBeanList couponBeanList) {
                        // Storing the server's current page keeps the model in step with the page
                        // that was actually returned.
                        getPageModel().setPage(couponBeanList.getCurrent());
                        getListLiveData().postValue(couponBeanList);
                    }

                    @Override
                    public void afterNext(boolean isError, CouponBeanList couponBeanList, Throwable e) {
                        // Unlike the other coupon list view models, this also posts
                        // LoadingAction(false), so a loading state is cleared along with the
                        // progress view.
                        postResult(view -> view.getProgressDelegate().hide());
                        postResult(new LoadingAction(false));
                    }
                });
    }
}
