/*
 * Finds rvCountry in the inflated layout and stores it on SelectCountryActivity when constructed;
 * unbind clears it again. unbind works once: it nulls the target first, so a second call throws.
 */
package com.ixrotix.panda.market.ui.account.login.country;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ixrotix.panda.market.R;

import butterknife.internal.Utils;

/**
 * @描述 选择国家区域页面绑定视图
 */
public class SelectCountryActivity_ViewBinding implements Unbinder {

	public SelectCountryActivity target;

	public SelectCountryActivity_ViewBinding(SelectCountryActivity target, View source) {
		this.target = target;

		// Throws if the layout has no view with this id or it is not a RecyclerView.
		target.rvCountry = Utils.findRequiredViewAsType(source, R.id.rvCountry, "field 'rvCountry'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		SelectCountryActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		// Clearing the target before the field means a repeated unbind fails at the null check
		// above.
		this.target = null;

		target.rvCountry = null;
	}

}
