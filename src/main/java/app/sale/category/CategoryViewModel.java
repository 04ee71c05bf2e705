/*
 * Loads the category tree into a LiveData and scrolls the first-level list to a chosen category.
 * On logic errors and transport failures the LiveData receives null, so observers must treat null
 * as a failed load. On a logic error the server message is also shown as a toast.
 */
package app.sale.category;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.ui.sale.category.entity.bean.CategoryBean;

import androidx.lifecycle.MutableLiveData;

import app.base.viewmodel.ParamsViewModel;
import app.http.callback.ToastAction;
import app.net.subscriber.BaseSubscriber;
import app.sale.api.GoodsRequests;
import app.util.DensityUtils;

public class CategoryViewModel extends ParamsViewModel<DefaultViewParams> {
    /**
     * Stays null until getCategoryLiveData is first called. Code that reads the field directly can
     * see null.
     */
    public MutableLiveData<CategoryBean> categoryLiveData;

    public MutableLiveData<CategoryBean> getCategoryLiveData() {
        if (categoryLiveData == null) {
            categoryLiveData = new MutableLiveData<>();
        }
        return categoryLiveData;
    }

    /**
     * 加载分类
     */
    public void loadCategories() {
        getTriggerHelper().request(GoodsRequests.getCategory())
                .subscribe(new BaseSubscriber<CategoryBean>(this) {
                    @Override
                    public void onLogicError(CategoryBean data) {
                        // The toast carries the server's message, and posting null afterwards
                        // still ends any loading state observers are waiting on.
                        postResult(new ToastAction(data.getSuperMessage()));
                        getCategoryLiveData().postValue(null);
                    }

                    @Override
                    public void onSuccess(CategoryBean data) {
                        getCategoryLiveData().postValue(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getCategoryLiveData().postValue(null);
                    }
                });
    }

    /**
     * 计算偏移量
     */
    public void scrollToCategory(RecyclerView firstLevelRecyclerView, int position) {
        // Centers a 64 dp item in the list. For example, a 1080 px wide list at density 3 (64 dp =
        // 192 px) gives offset (1080 − 192) / 2 = 444.
        int offset = (firstLevelRecyclerView.getWidth() - DensityUtils.dp2px(64.0F)) / 2;
        RecyclerView.LayoutManager layoutManager = firstLevelRecyclerView.getLayoutManager();
        // Other layout managers are ignored, so the call silently does nothing for them.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, offset);
        }
    }
}
