/*
 * Handles the page's add-to-cart bridge call by parsing the goods parameters and either adding to
 * or decreasing the cart through GoodsCartHelper. The answer to the page is sent later, from the
 * observer of the helper's result, and only on success; the protocol callback's onComplete then
 * runs, which in WebViewPresenter reloads the cart count.
 */
package app.webview.protocol.handler;

import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;
import com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params.AddCartH5GoodsParamsModel;

import app.ui.base.BaseView;
import app.ui.goods.cart.GoodsCartHelper;
import webview.protocol.callback.ProtocolCallback;
import app.webview.handler.ProtocolHandler;
import app.webview.handler.WebViewHandler;

import java.util.Map;

public class AddCartHandler extends WebViewHandler {

    public AddCartHandler(BaseView<?> host, WebView webView, ProtocolCallback callback) {
        super(host, webView, callback);
    }

    @Override
    public String getProtocolName() {
        return "shopCart/add";
    }

    @Override
    public BaseH5ResponseModel execute(ProtocolModel model, Map<String, ProtocolHandler> services) {
        AddCartH5GoodsParamsModel paramsModel = JSON.parseObject(model.getParams(), AddCartH5GoodsParamsModel.class);
        // Overrides any source type the page sent.
        paramsModel.setSourceType(1);

        // Example: isAdd 1 adds; isAdd 0 with haveSku true still adds; isAdd 0 without a sku
        // decreases.
        if (1 == paramsModel.getIsAdd() || paramsModel.isHaveSku()) {
            addToCart(paramsModel);
        } else {
            decreaseCart(paramsModel);
        }

        // Tells the bridge not to answer now; the reply comes from the cart observers.
        return new BaseH5ResponseModel(false);
    }

    /**
     * Observes with the host context cast to LifecycleOwner, so that context must be one; a failed
     * add sends nothing back to the page.
     */
    public final void addToCart(AddCartH5GoodsParamsModel paramsModel) {
        GoodsCartHelper.tryAddCartItem(host, null, paramsModel).observe(((LifecycleOwner) host.getContext2()), success -> {
            if (success) {
                host.getProgressDelegate().showToastRes(R.string.goods_add_cart_success);
                sendResponse(createResponse());
                getResponder().onComplete();
            }
        });
    }

    /**
     * Same flow as addToCart, without the success toast.
     */
    public final void decreaseCart(AddCartH5GoodsParamsModel paramsModel) {
        GoodsCartHelper.decreaseCartCount(host, paramsModel).observe(((LifecycleOwner) host.getContext2()), success -> {
            if (success) {
                sendResponse(createResponse());
                getResponder().onComplete();
            }
        });
    }
}
