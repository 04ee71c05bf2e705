/*
 * View model for web pages that reads navigation and share settings from its screen params. It
 * also exposes the shopping cart count for the toolbar.
 */
package app.webview.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.base.common.webview.entity.WebViewViewParams;

import androidx.lifecycle.SavedStateHandle;

import app.base.viewmodel.LiveDataParamsViewModel;
import app.ui.goods.cart.GoodsCartHelper;
import app.util.StringUtils;

public class BaseWebViewModel<TParams extends WebViewViewParams> extends LiveDataParamsViewModel<TParams> {
    public BaseWebViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    public LiveData<Integer> getCartCount() {
        // The count LiveData comes from GoodsCartHelper on each call, not from a field of this
        // model.
        return GoodsCartHelper.loadCartCountLiveData();
    }

    /**
     * 是否是购物车
     */
    public boolean isShopCartAction() {
        // True only for the exact, case-sensitive action type "shopCart".
        return StringUtils.isNotEmpty(getParams().getNavigationBarActionType()) && "shopCart".equals(getParams().getNavigationBarActionType());
    }

    public boolean isShareButtonVisible() {
        // Only flag 1 shows the share button; any other value hides it.
        return 1 == getParams().getShareButtonFlag();
    }
}
