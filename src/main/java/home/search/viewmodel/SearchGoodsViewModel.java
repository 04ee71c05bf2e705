/*
 * Holds the list of goods the user often buys, for the search page. loadGoods requests only when a
 * valid token exists, and posts the records at most once: they must be non-empty and the list must
 * still have no value. Later calls therefore never replace a posted list, and logged-out users
 * never receive one.
 */
package home.search.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.ui.other.common.entity.PageRequestParams;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;
import com.ixrotix.panda.market.ui.sale.search.entity.SearchViewParams;
import com.ixrotix.panda.market.ui.sale.search.result.entity.SearchResultBean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.base.viewmodel.LiveDataParamsViewModel;
import app.net.subscriber.BaseObserver;
import app.sale.api.SearchRequests;
import app.user.UserConfig;
import app.util.ListUtils;

import java.util.List;

/**
 * 搜索-商品ViewModel
 */
public class SearchGoodsViewModel extends LiveDataParamsViewModel<SearchViewParams> {

    public MutableLiveData<List<GoodsBean>> goodsList = new MutableLiveData<>();

    public SearchGoodsViewModel(SavedStateHandle handle) {
        super(handle);
    }

    public LiveData<List<GoodsBean>> getGoodsList() {
        return goodsList;
    }

    public void loadGoods() {
        if (UserConfig.getInstance().hasValidToken()) {
            // Always the first page, with 20 items.
            PageRequestParams pageRequestParams = new PageRequestParams(1, 20);
            getTriggerHelper().request(SearchRequests.getUserOftenBuyGoods(pageRequestParams))
                    .subscribe(new BaseObserver<SearchResultBean>() {
                        @Override
                        public void onSuccess(SearchResultBean searchResultBean) {
                            // When the records are empty, or a list was already posted, the
                            // response is dropped.
                            if (ListUtils.isNotEmpty(searchResultBean.getRecords()) && goodsList.getValue() == null) {
                                // postValue can be called from any thread and delivers the value
                                // on the main thread.
                                goodsList.postValue(searchResultBean.getRecords());
                            }
                        }
                    });
        }
    }
}
