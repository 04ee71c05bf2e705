/*
 * Binds the activity's five title-bar and badge views to its fields by id and clears them again on
 * unbind, following Butter Knife's Unbinder contract. The constructor looks each view up under the
 * given root with a required lookup, which fails if the view is missing or of another type. unbind
 * may run only once.
 */
package com.ixrotix.panda.market.ui.other.webview;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrotix.panda.market.R;

import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already released.
     */
    public WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        target.flTitleLeft = Utils.findRequiredViewAsType(source, R.id.flTitleLeft, "field 'flTitleLeft'", FrameLayout.class);
        target.btnClickRetry = Utils.findRequiredViewAsType(source, R.id.btn_click_retry, "field 'btnClickRetry'", Button.class);
        target.tvBagNum = Utils.findRequiredViewAsType(source, R.id.tv_bag_num, "field 'tvBagNum'", TextView.class);
        target.ivShoppingBag = Utils.findRequiredViewAsType(source, R.id.iv_shopping_bag, "field 'ivShoppingBag'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to these views.
        target.flTitleLeft = null;
        target.btnClickRetry = null;
        target.tvBagNum = null;
        target.ivShoppingBag = null;
        target.ivShare = null;
    }
}
