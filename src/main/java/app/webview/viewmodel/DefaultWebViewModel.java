/*
 * Concrete web view model that fixes the params type to WebViewViewParams and adds no behavior of
 * its own.
 */
package app.webview.viewmodel;

import com.ixrotix.panda.market.base.common.webview.entity.WebViewViewParams;

import androidx.lifecycle.SavedStateHandle;

public class DefaultWebViewModel extends BaseWebViewModel<WebViewViewParams> {
    public DefaultWebViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }
}
