/*
 * Copies views out of an inflated goods-details layout into the matching fields of a
 * GoodsDetailsActivity, and later drops them again. The constructor walks the given root view
 * once. It looks up each id with ButterKnife's Utils and checks the result against the field's
 * expected class, so one missing or mismatched view stops binding with an exception. unbind
 * reverses every assignment and forgets the activity. An instance therefore supports one bind at
 * construction and one unbind, and a second unbind call throws.
 */
package com.ixrotix.panda.market.ui.sale.goods.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.common.webview.view.DefaultWebView;
import com.ixrotix.panda.market.widget.view.SimpleCountDownTextView;
import com.ixrotix.panda.market.widget.view.SkuCartNumView;

/**
 * Acts as the Unbinder for one activity and keeps the activity reference only between construction
 * and unbind.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the views were
   * already released.
   */
  public GoodsDetailsActivity activity;

  /**
   * Each lookup searches view, the root of the activity's content. It throws
   * IllegalStateException, quoting the field description, when the id is absent or the view is of
   * another class. Fields are set one at a time in this order, so a failure part way leaves the
   * earlier fields assigned and the later ones untouched.
   */
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity activity, View view) {
    this.activity = activity;

    // The quoted third argument only feeds the error message, so it should keep naming the field
    // it fills; after a rename the exception would still point at the old name.
    activity.tbTitleContainer = Utils.findRequiredViewAsType(view, R.id.tb_title_container, "field 'tbTitleContainer'", Toolbar.class);
    activity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    activity.ivShare = Utils.findRequiredViewAsType(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    activity.tvBagNum = Utils.findRequiredViewAsType(view, R.id.tv_bag_num, "field 'tvBagNum'", TextView.class);
    activity.ivShoppingBag = Utils.findRequiredViewAsType(view, R.id.iv_shopping_bag, "field 'ivShoppingBag'", ImageView.class);
    activity.vpGoodsImgBanner = Utils.findRequiredViewAsType(view, R.id.vp_goods_img_banner, "field 'vpGoodsImgBanner'", ViewPager2.class);
    activity.tvGoodsName = Utils.findRequiredViewAsType(view, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    activity.tvGoodsDesc = Utils.findRequiredViewAsType(view, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
    activity.tvGoodsPrice = Utils.findRequiredViewAsType(view, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    activity.tvGoodsOriginalPrice = Utils.findRequiredViewAsType(view, R.id.tv_goods_original_price, "field 'tvGoodsOriginalPrice'", TextView.class);
    activity.clGoodsBaseInfoContainer = Utils.findRequiredViewAsType(view, R.id.cl_goods_base_info_container, "field 'clGoodsBaseInfoContainer'", ConstraintLayout.class);
    activity.tvDeliveryTime = Utils.findRequiredViewAsType(view, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    activity.wvGoodsDetails = Utils.findRequiredViewAsType(view, R.id.wv_goods_details, "field 'wvGoodsDetails'", DefaultWebView.class);
    activity.nsvContent = Utils.findRequiredViewAsType(view, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    activity.clCountDownContainer = Utils.findRequiredViewAsType(view, R.id.cl_count_down_container, "field 'clCountDownContainer'", ConstraintLayout.class);
    activity.scdtvCountDown = Utils.findRequiredViewAsType(view, R.id.scdtv_count_down, "field 'scdtvCountDown'", SimpleCountDownTextView.class);
    activity.tvGoodsDetailsIndicator = Utils.findRequiredViewAsType(view, R.id.tv_goods_details_indicator, "field 'tvGoodsDetailsIndicator'", TextView.class);
    activity.clGoodsDetailsTop = Utils.findRequiredViewAsType(view, R.id.cl_goods_details_top, "field 'clGoodsDetailsTop'", ConstraintLayout.class);
    activity.flProcessWeb = Utils.findRequiredViewAsType(view, R.id.fl_process_web, "field 'flProcessWeb'", FrameLayout.class);
    activity.grpGoodsDetail = Utils.findRequiredViewAsType(view, R.id.grp_goods_detail, "field 'grpGoodsDetail'", Group.class);
    activity.ablGoodsDetails = Utils.findRequiredViewAsType(view, R.id.abl_goods_details, "field 'ablGoodsDetails'", AppBarLayout.class);
    activity.clBanner = Utils.findRequiredViewAsType(view, R.id.cl_banner, "field 'clBanner'", ConstraintLayout.class);
    activity.flGoodsDetailsBottomBtn = Utils.findRequiredViewAsType(view, R.id.fl_goods_details_bottom_btn, "field 'flGoodsDetailsBottomBtn'", FrameLayout.class);
    activity.tvDiscountMark = Utils.findRequiredViewAsType(view, R.id.tv_discount_mark, "field 'tvDiscountMark'", TextView.class);
    activity.tvShareHint = Utils.findRequiredViewAsType(view, R.id.tv_share_hint, "field 'tvShareHint'", TextView.class);
    activity.grpShareHint = Utils.findRequiredViewAsType(view, R.id.grp_share_hint, "field 'grpShareHint'", Group.class);
    activity.scnvCartNum = Utils.findRequiredViewAsType(view, R.id.scnv_cart_num, "field 'scnvCartNum'", SkuCartNumView.class);
    activity.tvArrivalNotice = Utils.findRequiredViewAsType(view, R.id.tv_arrival_notice, "field 'tvArrivalNotice'", TextView.class);
    activity.clEmptyContainer = Utils.findRequiredViewAsType(view, R.id.cl_empty_container, "field 'clEmptyContainer'", ConstraintLayout.class);
    activity.tvTitleCenter = Utils.findRequiredViewAsType(view, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // Uses the untyped lookup, so any view class at this id is accepted and the field holds a
    // plain View.
    activity.vDividerRanking = Utils.findRequiredView(view, R.id.v_divider_ranking, "field 'vDividerRanking'");
    activity.clGoodsRanking = Utils.findRequiredViewAsType(view, R.id.cl_goods_ranking, "field 'clGoodsRanking'", ConstraintLayout.class);
    activity.tvGoodsRanking = Utils.findRequiredViewAsType(view, R.id.tv_goods_ranking, "field 'tvGoodsRanking'", TextView.class);
    activity.clRelateGoods = Utils.findRequiredViewAsType(view, R.id.cl_relate_goods, "field 'clRelateGoods'", ConstraintLayout.class);
  }

  /**
   * Releases every bound view so the activity stops holding them after teardown; call it once per
   * binding.
   */
  @Override
  public void unbind() {
    // Read into a local because the field is nulled before the view fields are cleared.
    GoodsDetailsActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Clearing the reference first marks this binding as spent, which is what sends a repeated
      // call into the exception branch.
      this.activity = null;

      // Every field assigned in the constructor is reset here in the same order. A view added to
      // the constructor needs a matching line here, or the activity keeps that view after unbind.
      // Code that reads these fields after unbind gets null.
      activity.tbTitleContainer = null;
      activity.ivBack = null;
      activity.ivShare = null;
      activity.tvBagNum = null;
      activity.ivShoppingBag = null;
      activity.vpGoodsImgBanner = null;
      activity.tvGoodsName = null;
      activity.tvGoodsDesc = null;
      activity.tvGoodsPrice = null;
      activity.tvGoodsOriginalPrice = null;
      activity.clGoodsBaseInfoContainer = null;
      activity.tvDeliveryTime = null;
      activity.wvGoodsDetails = null;
      activity.nsvContent = null;
      activity.clCountDownContainer = null;
      activity.scdtvCountDown = null;
      activity.tvGoodsDetailsIndicator = null;
      activity.clGoodsDetailsTop = null;
      activity.flProcessWeb = null;
      activity.grpGoodsDetail = null;
      activity.ablGoodsDetails = null;
      activity.clBanner = null;
      activity.flGoodsDetailsBottomBtn = null;
      activity.tvDiscountMark = null;
      activity.tvShareHint = null;
      activity.grpShareHint = null;
      activity.scnvCartNum = null;
      activity.tvArrivalNotice = null;
      activity.clEmptyContainer = null;
      activity.tvTitleCenter = null;
      activity.vDividerRanking = null;
      activity.clGoodsRanking = null;
      activity.tvGoodsRanking = null;
      activity.clRelateGoods = null;
    }
  }
}
