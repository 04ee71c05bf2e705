/*
 * Binds the advert page's image, countdown text and skip area to the activity's fields by view id,
 * and clears them again on unbind.
 */
package com.ixrotix.panda.market.ui.other.loading.advert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class OpenScreenAdvertActivity_ViewBinding implements Unbinder {
    public OpenScreenAdvertActivity target;

    public OpenScreenAdvertActivity_ViewBinding(OpenScreenAdvertActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is missing or has another type, and names the
        // field in its message.
        target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.iv_advert, "field 'ivAdvert'", ImageView.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        target.llSkip = Utils.findRequiredViewAsType(source, R.id.ll_skip, "field 'llSkip'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OpenScreenAdvertActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAdvert = null;
        target.tvCountDown = null;
        target.llSkip = null;
    }
}
