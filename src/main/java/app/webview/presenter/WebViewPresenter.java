/*
 * Serves as the protocol callback for web view handlers, reloading the cart count whenever a
 * handler reports completion; the constructor ignores its host and view model arguments.
 */
package app.webview.presenter;

import com.ixrotix.panda.market.base.common.webview.entity.WebViewViewParams;

import app.ui.base.BaseView;
import app.ui.goods.cart.GoodsCartHelper;
import webview.protocol.callback.ProtocolCallback;
import app.webview.viewmodel.BaseWebViewModel;

public class WebViewPresenter<TParams extends WebViewViewParams, TViewModel extends BaseWebViewModel<TParams>> implements ProtocolCallback {
    public WebViewPresenter(BaseView<TParams> host, TViewModel viewModel) {

    }


    @Override
    public void onComplete() {
        GoodsCartHelper.loadCartCountLiveData();
    }
}
