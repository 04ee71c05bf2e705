package app.webview.viewmodel;

import com.ixrotix.panda.market.base.common.webview.entity.WebViewViewParams;

import f.q.j0;

/**
 * Binds the shared web view model to the plain WebViewViewParams type.
 */
public class DefaultWebViewModel extends BaseWebViewModel<WebViewViewParams> {
    public DefaultWebViewModel(j0 savedStateHandle) {
        super(savedStateHandle);
    }
}
