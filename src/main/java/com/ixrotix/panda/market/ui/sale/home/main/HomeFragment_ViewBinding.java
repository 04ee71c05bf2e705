/*
 * Connects HomeFragment's view fields to views in an inflated layout and disconnects them again.
 * The constructor looks up each id in source and fails if a view is missing or has the wrong type;
 * unbind sets the fragment reference and every field it bound to null and can run only once per
 * binding.
 */
package com.ixrotix.panda.market.ui.sale.home.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.widget.view.HomeTopView;
import com.ixrotix.panda.market.widget.view.promo.DynamicDiscountView;
import com.ixrotix.panda.market.widget.view.recycler.OuterRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment fragment;

    /**
     * Each lookup uses the required variant, so a layout missing one of these ids, or holding
     * another view type there, throws during binding instead of leaving a null field; the quoted
     * field name goes into that error message.
     */
    public HomeFragment_ViewBinding(HomeFragment fragment, View source) {
        this.fragment = fragment;
        fragment.clHome = Utils.findRequiredViewAsType(source, R.id.cl_home, "field 'clHome'", CoordinatorLayout.class);
        fragment.llHomeLocation = Utils.findRequiredViewAsType(source, R.id.ll_home_location, "field 'llHomeLocation'", LinearLayout.class);
        fragment.tvHomeLocation = Utils.findRequiredViewAsType(source, R.id.tv_home_location, "field 'tvHomeLocation'", TextView.class);
        fragment.tvHomeDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_home_delivery_time, "field 'tvHomeDeliveryTime'", TextView.class);
        fragment.ablHome = Utils.findRequiredViewAsType(source, R.id.ab_home, "field 'ablHome'", AppBarLayout.class);
        fragment.htvTopBg = Utils.findRequiredViewAsType(source, R.id.htv_top_bg, "field 'htvTopBg'", HomeTopView.class);
        fragment.ivHomeTop = Utils.findRequiredViewAsType(source, R.id.iv_home_top, "field 'ivHomeTop'", ImageView.class);
        fragment.tvHomeSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'tvHomeSearch'", TextView.class);
        fragment.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", OuterRecyclerView.class);
        fragment.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
        fragment.ddvContent = Utils.findRequiredViewAsType(source, R.id.ddv_content, "field 'ddvContent'", DynamicDiscountView.class);
        // Bound as a plain View, so no type check applies.
        fragment.vHomeTopMask = Utils.findRequiredView(source, R.id.v_home_top_mask, "field 'vHomeTopMask'");
    }

    @Override
    public void unbind() {
        HomeFragment target = this.fragment;
        // A second unbind throws, because the first one set fragment to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the fragment reference and every view field leaves no reference from this
        // binding or the fragment to these views.
        this.fragment = null;
        target.clHome = null;
        target.llHomeLocation = null;
        target.tvHomeLocation = null;
        target.tvHomeDeliveryTime = null;
        target.ablHome = null;
        target.htvTopBg = null;
        target.ivHomeTop = null;
        target.tvHomeSearch = null;
        target.rvHome = null;
        target.srlHome = null;
        target.ddvContent = null;
        target.vHomeTopMask = null;
    }
}
