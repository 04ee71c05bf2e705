/*
 * ButterKnife view binding for SearchAddressActivity. The constructor looks up the four views by
 * id and assigns them to the activity's fields. Each lookup fails if a view is missing or has the
 * wrong type. unbind clears those fields again, and it may be called only once.
 */
package com.ixrotix.panda.market.ui.account.address.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class SearchAddressActivity_ViewBinding implements Unbinder {

    public SearchAddressActivity target;


    public SearchAddressActivity_ViewBinding(SearchAddressActivity target, View view) {
        this.target = target;
        target.etSearchAddress = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearchAddress'", EditText.class);
        target.clSearchAddressHeader = Utils.findRequiredViewAsType(view, R.id.cl_header, "field 'clSearchAddressHeader'", ConstraintLayout.class);
        target.rvSearchAddress = Utils.findRequiredViewAsType(view, R.id.rv_search_address, "field 'rvSearchAddress'", RecyclerView.class);
        target.ivSearchClear = Utils.findRequiredViewAsType(view, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchAddressActivity target = this.target;
        if (target == null) {
            // A second unbind reaches this branch and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any repeated call fails at the check above.
        this.target = null;

        target.etSearchAddress = null;
        target.clSearchAddressHeader = null;
        target.rvSearchAddress = null;
        target.ivSearchClear = null;
    }

}
