/*
 * Bottom dialog that lets the user pick one SKU of a goods item and change how many of it are in
 * the cart. Setup is split across the base-class hooks: onInitData styles the window,
 * onRestoreState builds the flexbox SKU list, onSaveState wires the close, quantity and restocking
 * listeners, and onShow asks the SkuViewModel to load details and fills the views when they
 * arrive. The loaded SkuResponseBean and the adapter's selected position are shared state that
 * later clicks read. Closing or cancelling reports 1003 when the view model says an action was
 * done, otherwise 1002.
 */
package com.ixrotix.panda.market.ui.sale.goods.sku;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.common.database.AppDatabase;
import com.ixrotix.panda.market.ui.sale.goods.sku.entity.SkuBean;
import com.ixrotix.panda.market.ui.sale.goods.sku.entity.SkuResponseBean;
import com.ixrotix.panda.market.ui.sale.goods.sku.entity.SkuViewParams;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;
import com.ixrotix.panda.market.widget.view.SkuCartNumView;

import app.image.request.DefaultRequestFactory;
import app.util.DensityUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.dialog.CommonDialogFragment;
import app.user.UserConfig;
import app.tracking.ImageLoader;
import app.tracking.PriceFormatter;
import app.sale.label.GoodsStatusUtils;
import app.sale.goods.sku.util.SkuAdapter;
import app.sale.goods.sku.util.SkuStatusUtils;
import app.sale.goods.sku.util.SkuViewModel;
import app.image.transform.RoundedCornersTransform;

/**
 * SKU 对话框
 */
public class SkuDialogFragment extends CommonDialogFragment<SkuViewParams, SkuViewModel> {

  @BindView(
    R.id.ivSkuGoods
  )
  public ImageView ivSkuGoods;

  @BindView(
    R.id.ivSkuClose
  )
  public ImageView ivSkuClose;

  @BindView(
    R.id.tvSkuGoodsName
  )
  public TextView tvSkuGoodsName;

  @BindView(
    R.id.tvSkuPrice
  )
  public TextView tvSkuPrice;

  @BindView(
    R.id.tvSkuStrikeThroughPrice
  )
  public TextView tvSkuStrikeThroughPrice;

  @BindView(
    R.id.tvSkuGroupName
  )
  public TextView tvSkuGroupName;


  @BindView(
    R.id.rvSku
  )
  public RecyclerView rvSku;

  @BindView(
    R.id.pbLoading
  )
  public ProgressBar pbLoading;

  @BindView(
    R.id.scnvSku
  )
  public SkuCartNumView scnvSku;

  @BindView(
    R.id.tvPreSaleTime
  )
  public TextView tvPreSaleTime;

  /**
   * Holds the SKU items and the selected position; -1 there means nothing is selected, which the
   * quantity code checks before acting.
   */
  public SkuAdapter skuAdapter;

  /**
   * Null until the first detail response arrives; showSku, isUnavailable and buildGoodsBean read
   * it, so they only work after the onShow observer has fired.
   */
  public SkuResponseBean skuResponse;

  @Override
  public Class<SkuViewModel> getViewModelClass() {
    return SkuViewModel.class;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.dialog_sku;
  }

  @Override
  public void onInitData(Bundle data) {
    // Set before the window check so the strike-through style applies even when there is no window
    // to style.
    this.tvSkuStrikeThroughPrice.getPaint().setStrikeThruText(true);
    Window window = this.getDialog().getWindow();
    if (window == null) {
      return;
    }
    window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
    window.getAttributes().windowAnimations = R.style.shareDialogAnimation;
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.dimAmount = 0.6f;
    window.setAttributes(lp);
    // Full width with a fixed 400 dp height, converted to pixels for the current screen density.
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(400F));
    window.setBackgroundDrawableResource(R.drawable.bg_dialog_window);
  }

  @Override
  public void onRestoreState(Bundle data) {
    FlexboxLayoutManager flm = new FlexboxLayoutManager(getContext2());
    this.rvSku.setLayoutManager(flm);
    // Starts empty; the items arrive in onShow once the detail response is loaded.
    this.skuAdapter = new SkuAdapter(null);
    this.rvSku.setAdapter(this.skuAdapter);
    this.skuAdapter.setOnItemClickListener(this::onSkuItemClick);
  }

  @Override
  public void onSaveState(Bundle data) {
    ViewUtils.setOnClickListener(this, this.ivSkuClose);
    this.scnvSku.setOnNumChangedListener(new SkuCartNumView.NumChangedListener() {
      @Override
      public void onIncrease(int i) {
        // Passes 1 to add one unit; the decrease path passes 0.
        changeCartNum(1);
      }

      @Override
      public void onDecrease(int i) {
        changeCartNum(0);
      }
    });

    // Subscribes a stock notice for the selected SKU; onShow hides the cart view holding this
    // button when no SKU can be selected.
    this.scnvSku.setOnRestockingClickListener(view -> {
      SkuBean skuBean = this.skuAdapter.getItem(this.skuAdapter.getSelectedPosition());
      getViewModelInstance().subscribeStockNotice(skuBean.getGoodsSkuId());
    });
  }

  @Override
  public void onShow(Bundle data) {
    // The load starts before observing; the observer still gets the result because LiveData hands
    // the latest value to a newly active observer.
    getViewModelInstance().loadSkuDetail();
    getViewModelInstance().getSkuLiveData().observe(this, response -> {
      // 先隐藏加载图
      ViewUtils.hide(this.pbLoading);
      ViewUtils.show(this.scnvSku);
      this.skuResponse = response;
      this.tvSkuGoodsName.setText(response.getGoodsName());
      this.tvSkuGroupName.setText(response.getSkuGroupName());
      DefaultRequestFactory.getInstance().withFragment(this)
        .load(response.getGoodsPic())
        .placeholder(ImageLoader.loadPlaceholderImage(getContext2(), 6))
        .transform(new RoundedCornersTransform(DensityUtils.dp2px(6f)))
        .into(this.ivSkuGoods);
      // The modes and the selection are set on the adapter before the list, so the items bind with
      // them on first display.
      int selectedIndex = getViewModelInstance().findAvailableSkuIndex(response);
      this.skuAdapter.setStockMode(response.getStatus());
      this.skuAdapter.setSaleMode(response.getArrivalNotice());
      this.skuAdapter.setSelectedPosition(selectedIndex);
      this.skuAdapter.setList(response.getSku());
      // 展示商品数量
      if (selectedIndex == -1) {
        // 没有可售 sku，就不用设置数量了
        ViewUtils.hide(this.scnvSku);
      } else {
        SkuBean skuBean = response.getSku().get(selectedIndex);
        showSku(skuBean);
      }
    });
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Cancelling the dialog reports the same result codes as the close button.
    dispatchResult(getViewModelInstance().isActionDone() ? 1003 : 1002, null);
  }

  @Override
  public void onViewClick(View view) {
    if (view.getId() == R.id.ivSkuClose) {
      dismissWithResult(getViewModelInstance().isActionDone() ? 1003 : 1002, null);
    }
  }

  /**
   * opType 1 adds one unit and 0 removes one; the shown count changes only when the view model
   * reports success, e.g. a count of 2 becomes 3 after an increase or 1 after a decrease.
   */
  private void changeCartNum(int opType) {
    if (this.skuAdapter.getSelectedPosition() == -1) {
      return;
    }
    getViewModelInstance().addToCart(buildGoodsBean(), opType).observe(this, aBoolean -> {
      if (aBoolean) {
        int num = this.scnvSku.getCartNum();
        this.scnvSku.setSingleCartNum(String.valueOf(opType == 1 ? num + 1 : num - 1));
      }
    });
  }

  /**
   * Builds the cart item from the selected SKU, the loaded response and the dialog params, so it
   * needs a valid selected position. A special topic id above zero also marks the item with source
   * type 1.
   */
  public GoodsBean buildGoodsBean() {
    SkuBean skuBean = this.skuAdapter.getItem(this.skuAdapter.getSelectedPosition());
    GoodsBean goodsBean = new GoodsBean();
    goodsBean.setGoodsId(this.skuResponse.getGoodsId());
    goodsBean.setGoodsSkuId(skuBean.getGoodsSkuId());
    // 原价
    goodsBean.setOriginalPrice(skuBean.getOriginalPrice());
    // 售价
    goodsBean.setPrice(skuBean.getPrice());
    goodsBean.setSecondaryCategoryId(getParams().getCategoryId());
    goodsBean.setSecondaryCategory(getParams().getCategoryName());
    if (getParams().getSpecialTopicId() > 0L) {
      goodsBean.setSpecialTopicId(getParams().getSpecialTopicId());
      goodsBean.setSourceType(1);
    }
    goodsBean.setGoodsName(this.skuResponse.getGoodsName());
    return goodsBean;
  }

  private void refreshCartNum(long skuId, int stock) {
    // Unavailable SKUs show the restocking button instead of a count; otherwise the count comes
    // from the local cart table, keyed by country code, user id and SKU id.
    if (isUnavailable(stock)) {
      this.scnvSku.showRestockingState();
    } else {
      int cartNum = AppDatabase.getInstance().cartGoodsDao().queryCartNum(UserConfig.getInstance().getCountryCode(),
        UserConfig.getInstance().getUserId(), skuId);
      this.scnvSku.setSingleCartNum(String.valueOf(cartNum));
    }
  }

  private void onSkuItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    // Tapping the already selected SKU does nothing, so no refresh or cart query runs.
    if (position == this.skuAdapter.getSelectedPosition()) {
      return;
    }
    int lastPosition = this.skuAdapter.getSelectedPosition();
    this.skuAdapter.setSelectedPosition(position);
    // Both the old and the new rows are refreshed so only the new one is drawn as selected.
    this.skuAdapter.notifyItemChanged(lastPosition);
    this.skuAdapter.notifyItemChanged(this.skuAdapter.getSelectedPosition());
    showSku(this.skuAdapter.getItem(position));
  }

  private void showSku(SkuBean skuBean) {
    ViewUtils.show(this.scnvSku);
    this.tvSkuPrice.setText(PriceFormatter.buildPriceSpanWithSuffix(skuBean.getPrice(), skuBean.getOriginalPrice(),
      skuBean.getCurrency()));
    // The struck-through original price is shown only when the SKU has a non-empty price.
    ViewUtils.setVisible(StringUtils.isNotEmpty(skuBean.getPrice()), this.tvSkuStrikeThroughPrice);
    this.tvSkuStrikeThroughPrice.setText(skuBean.getCurrency() + skuBean.getOriginalPrice());
    // The pre-sale delivery time is visible when SkuStatusUtils.isPreSellAvailable returns false
    // for this response and SKU.
    ViewUtils.setVisible(!SkuStatusUtils.isPreSellAvailable(skuResponse.getStatus(), skuResponse.getArrivalNotice(),
        skuBean), this.tvPreSaleTime);
    this.tvPreSaleTime.setText(skuBean.getDeliveryTimeOfPreSell());
    // 预售生效时按预售库存计算
    refreshCartNum(skuBean.getGoodsSkuId(), skuBean.getPreSellActualStatus() == 1
      ? skuBean.getPreSellStock() : skuBean.getStock());
  }

  /**
   * True when the response is in an arrival-notice state, or when arrivalNotice is 1 and stock is
   * zero or below; e.g. arrivalNotice 1 with stock 0 gives the restocking state, while stock 3
   * shows the cart count.
   */
  private boolean isUnavailable(int stock) {
    return GoodsStatusUtils.isArrivalNoticeState(this.skuResponse.getStatus(), this.skuResponse.getArrivalNotice()) ||
      this.skuResponse.getArrivalNotice() == 1 && stock <= 0;
}}
