/*
 * Shows the user's cart: valid items, invalid items and a paged "for you" goods feed in one
 * two-column list, with a bottom bar for the total price, select-all and checkout. CartViewModel
 * feeds four LiveData streams that are observed in onShow: a full cart bean, pages of recommended
 * goods, settle results and lists it edits locally; each one repaints the adapter and the bottom
 * bar. Taps on rows and on row buttons become view-model calls (count changes, check state,
 * settle) or route navigation. Dialogs open through the progress host with callback objects that
 * report back into this fragment. The cart is reloaded on every onResume.
 */
package com.ixrotix.panda.market.ui.account.cart;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.CartListBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.CartSettleBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.CartSettleTipBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.InvalidShopCartListBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.NormalShopCartListBean;
import com.ixrotix.panda.market.ui.account.cart.entity.model.CartSettleModel;
import com.ixrotix.panda.market.ui.account.cart.part.entity.CartPartCheckoutViewParams;
import com.ixrotix.panda.market.ui.account.cart.prompt.entity.CartPromptViewParams;
import com.ixrotix.panda.market.ui.main.MainActivity;
import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.BaseGoodsBean;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams;
import com.ixrotix.panda.market.ui.sale.goods.similar.entity.SimilarGoodsViewParams;
import com.ixrotix.panda.market.ui.sale.home.main.entity.DynamicDiscountBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;
import com.ixrotix.panda.market.widget.view.promo.DynamicDiscountView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.ListUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.activity.LiveDataBus;
import app.address.config.AddressConfig;
import app.fragment.TrackedFragment;
import app.ui.dialog.ProgressDelegate;
import app.cart.callback.CartRefreshCallback;
import app.cart.callback.CartSettleResultCallback;
import app.cart.callback.CartSkuResultCallback;
import app.cart.callback.CartViewModel;
import app.cart.callback.GoodsSelectResultCallback;
import app.cart.callback.ShopCartResultCallback;
import app.ui.emptylist.CartAdapter;
import app.ui.goods.cart.GoodsCartHelper;
import app.barcode.ReportHelper;
import app.tracking.AppsFlyerTracker;
import app.tracking.PriceFormatter;
import app.tracking.TrackEvents;
import app.analytics.IdTracker;
import app.ui.decoration.GridEdgeDecoration;
import app.shop.lib.market.widget.refresh.RefreshHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 购物车
 */
public class CartFragment extends TrackedFragment<BaseViewParams, CartViewModel> {

    @BindView(R.id.rl_cart_title)
    public RelativeLayout rlCartTitle;
    @BindView(R.id.tv_cart_title)
    public TextView tvCartTitle;
    @BindView(R.id.iv_select_all)
    public ImageView ivSelectAll;
    @BindView(R.id.srl_cart)
    public SmartRefreshLayout srlCart;
    @BindView(R.id.rv_cart_list)
    public RecyclerView rvCartList;
    @BindView(R.id.cl_cart_bottom)
    public ConstraintLayout clCartBottom;
    @BindView(R.id.tv_total_label)
    public TextView tvTotalLabel;
    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;
    @BindView(R.id.tv_total_original_price)
    public TextView tvTotalOriginalPrice;
    @BindView(R.id.tv_to_settle)
    public TextView tvToSettle;
    @BindView(R.id.ddv_content)
    public DynamicDiscountView ddvContent;

    /**
     * Assigned in onRestoreState; the methods below use it without a null check, so they rely on
     * that hook having run.
     */
    public CartAdapter adapter;
    /**
     * Mixed row list rebuilt by updateCartList. In order it holds either Boolean.TRUE for the
     * empty-cart row or the NormalShopCartListBean rows, then an Integer count followed by the
     * InvalidShopCartListBean rows, then a heading String and the GoodsBean rows.
     */
    public List<Object> listItems;

    @Override public Class<CartViewModel> getViewModelClass() {
        return CartViewModel.class;
    }

    @Override public int getLayoutResId() {
        return R.layout.fragment_cart;
    }

    @Override public String getTitle2() {
        return "购物车";
    }

    @Override public int getContainerViewResId() {
        return 20008;
    }

    @Override public void onInitData(Bundle initState) {
        // The title bar shows only inside MainActivity. In any other host, such as CartActivity,
        // which sets its own toolbar title, the bar stays hidden.
        boolean isBottom = getActivity() instanceof MainActivity;
        ViewUtils.setVisible(isBottom, rlCartTitle);
    }

    @Override public void onRestoreState(Bundle savedState) {
        adapter = new CartAdapter();
        rvCartList.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        rvCartList.addItemDecoration(new GridEdgeDecoration());
        rvCartList.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        // Only these child ids trigger onItemChildClick; a new tappable view inside a row must be
        // added here as well.
        adapter.addChildClickViewIds(R.id.iv_selector, R.id.ivDelete, R.id.iv_add, R.id.ivBuyOther,
                R.id.ivHotDetails, R.id.ivSimilarGoods);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override public void onSaveState(Bundle savedState) {
        bindClickListeners(tvToSettle, ivSelectAll, ddvContent);

        // Pull-to-refresh reloads the whole cart. Load-more asks for the page number that follows
        // the view model's current page, and onGoodsLoaded appends that page.
        srlCart.setOnRefreshListener(refreshLayout -> getViewModelInstance().refreshCart());
        srlCart.setOnLoadMoreListener(
                refreshLayout -> getViewModelInstance().loadPage(getViewModelInstance().getPageModel().nextPage()));

        // Discount promo state comes from the app-wide LiveDataBus key and is observed with this
        // fragment as owner, so updates stop when it is destroyed.
        LiveDataBus.get("key_discount_promo", DynamicDiscountBean.class)
                .observe(this, bean -> ddvContent.setDiscountStatus(bean));
    }

    /**
     * Built lazily once and cached in the inherited statisticsHelper field, so progress and
     * messages go through the SmartRefreshLayout. It needs srlCart bound before the first call.
     */
    @Override public ProgressDelegate getProgressDelegate() {
        if (statisticsHelper == null) {
            statisticsHelper = new RefreshHelper(getActivity(), srlCart);
        }
        return statisticsHelper;
    }

    @Override public void onShow(Bundle showState) {
        getViewModelInstance().getCartListLiveData().observe(this, this::onCartLoaded);
        getViewModelInstance().getGoodsLiveData().observe(this, this::onGoodsLoaded);
        getViewModelInstance().getSettleLiveData().observe(this, this::onSettleResult);
        getViewModelInstance().getListLiveData().observe(this, this::onListChanged);
    }

    @Override public void onHide(Bundle hideState) {
        // Delegates to onShow, which registers the four observers again.
        onShow(hideState);
    }

    @Override public boolean isLoginRequired() {
        return true;
    }

    @Override public void onResume() {
        super.onResume();
        // Clears any leftover progress indicator, then reloads the cart on every resume, so counts
        // and totals changed on other screens show up here.
        getProgressDelegate().hide();
        getViewModelInstance().refreshCart();
    }

    @Override public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_settle:
                checkoutCart();
                break;
            case R.id.iv_select_all:
                onSelectAllClick();
                break;
            case R.id.ddv_content:
                showCouponDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The totals are set before the list is rebuilt, both from the same bean.
     */
    public final void onCartLoaded(CartListBean bean) {
        updateTotalPrice(bean);
        updateCartList(bean);
    }

    /**
     * Starts from a new list on each call. Example: 2 valid items, 1 invalid item and 3
     * recommended goods give [n1, n2, 1, i1, "for you", g1, g2, g3], 8 rows. With no valid and no
     * invalid items the bottom bar hides and only the Boolean.TRUE row comes before the goods.
     */
    public final void updateCartList(CartListBean bean) {
        listItems = new ArrayList<>();

        if (ListUtils.isEmpty(bean.getNormalShopCartList())
                && ListUtils.isEmpty(bean.getInvalidShopCartList())) {
            ViewUtils.hide(clCartBottom);
            listItems.add(Boolean.TRUE);
        } else {
            ViewUtils.show(clCartBottom);
            // 添加列表
            addShopCartItems(bean);
        }

        if (ListUtils.isNotEmpty(getViewModelInstance().getGoods())) {
            listItems.add(getString(R.string.for_you));
            listItems.addAll(getViewModelInstance().getGoods());
        }

        adapter.setList(listItems);
    }

    /**
     * The select-all icon is selected only when every valid item has isCheck equal to 1. When the
     * valid list is empty the icon keeps its old state. The invalid section starts with its size
     * as an Integer row.
     */
    public final void addShopCartItems(CartListBean bean) {
        if (ListUtils.isNotEmpty(bean.getNormalShopCartList())) {
            adapter.setNormalCount(bean.getNormalShopCartList().size());
            listItems.addAll(bean.getNormalShopCartList());
            boolean isAllChecked =
                    bean.getNormalShopCartList().stream().allMatch(cartBean -> {
                        return cartBean.getIsCheck() == 1;
                    });
            ivSelectAll.setSelected(isAllChecked);
        }

        if (ListUtils.isNotEmpty(bean.getInvalidShopCartList())) {
            adapter.setInvalidCount(bean.getInvalidShopCartList().size());
            listItems.add(bean.getInvalidShopCartList().size());
            listItems.addAll(bean.getInvalidShopCartList());
        }
    }

    /**
     * An empty total shows as "0.00" in the bean's currency. The original price is struck through
     * and shows only when it differs from the total. Example: total "12.50" with marking "15.00"
     * shows a struck "15.00"; both "12.50" hides it.
     */
    public final void updateTotalPrice(CartListBean bean) {
        tvTotalPrice.setText(PriceFormatter.buildPriceSpan(
                StringUtils.isNotEmpty(bean.getTotalAmount()) ? bean.getTotalAmount() : "0.00",
                bean.getCurrency()));

        if (StringUtils.isEmpty(bean.getTotalMarkingAmount())) {
            ViewUtils.hide(tvTotalOriginalPrice);
        } else {
            tvTotalOriginalPrice.setText(
                    String.format("%s%s", bean.getCurrency(), bean.getTotalMarkingAmount()));
            tvTotalOriginalPrice.getPaint().setFlags(tvTotalOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            boolean isDifferent =
                    isPriceDifferent(bean.getTotalAmount(), bean.getTotalMarkingAmount());
            ViewUtils.setVisible(isDifferent, tvTotalOriginalPrice);
        }
    }

    /**
     * The comparison is exact text, so "10.0" and "10.00" count as different, and a null price
     * with a non-empty original also counts as different.
     */
    public final boolean isPriceDifferent(String price, String originalPrice) {
        // 没有原价不显示
        // 原价与现价不一致才显示
        return !TextUtils.isEmpty(originalPrice) && !TextUtils.equals(price, originalPrice);
    }

    /**
     * The three checks are separate ifs, so a row runs only the branch that matches its item type
     * and view id.
     */
    public final void onItemChildClick(BaseQuickAdapter<?, ?> qa, View v, int position) {
        Object item = qa.getItem(position);
        if (item instanceof NormalShopCartListBean) {
            switch (v.getId()) {
                case R.id.ivDelete:
                    decreaseGoodsCount((NormalShopCartListBean) item);
                    break;

                case R.id.iv_add:
                    // The add button acts only while it is in the selected state; a tap on an
                    // unselected add button is ignored.
                    if (v.isSelected()) {
                        increaseGoodsCount((NormalShopCartListBean) item);
                    }
                    break;

                case R.id.iv_selector:
                    List<Long> ids = new ArrayList<>(1);
                    NormalShopCartListBean cartBean = (NormalShopCartListBean) item;
                    ids.add(cartBean.getShopCartId());
                    // Sends a one-id list and the item's current checked state (true when isCheck
                    // is 1); the view model gets the old state, not a target state.
                    getViewModelInstance().updateCheckStatus(ids, 1 == cartBean.getIsCheck());
                    break;

                default:
                    break;
            }
        }

        if (item instanceof GoodsBean) {
            GoodsBean bean = (GoodsBean) item;
            if (v.getId() == R.id.ivBuyOther) {
                TextView tvBuyNum = (TextView) qa.getViewByPosition(position, R.id.tvBuyNum);
                // Goods without SKU choices and with an empty buy-number label go straight to
                // increaseCartCount. All other goods go through tryAddCartItem with the label
                // view. Both return a result that refreshCheckStatus observes.
                if (!bean.isHaveSku() && StringUtils.isEmpty(tvBuyNum.getText().toString())) {
                    GoodsCartHelper.increaseCartCount(this, bean).observe(this,
                            this::refreshCheckStatus);
                } else {
                    GoodsCartHelper.tryAddCartItem(this, tvBuyNum, bean).observe(this,
                            this::refreshCheckStatus);
                }
            } else if (v.getId() == R.id.ivHotDetails && bean.getHotSellRank() != null) {
                ReportHelper.report(this, bean.getHotSellRank().getDeepLink());
            }
        }

        // Only invalid rows open similar goods, keyed by their SKU id.
        if (v.getId() == R.id.ivSimilarGoods && item instanceof InvalidShopCartListBean) {
            InvalidShopCartListBean bean = (InvalidShopCartListBean) item;
            getProgressHost().navigateWithParams("/app/ui/sale/goods/similar/SimilarGoodsActivity",
                    new SimilarGoodsViewParams(bean.getGoodsSkuId()));
        }
    }

    /**
     * Reloads the cart only when the add actually changed it; a false result leaves the list
     * alone.
     */
    public final void refreshCheckStatus(final boolean isUpdated) {
        if (isUpdated) {
            getViewModelInstance().loadCart();
        }
    }

    public final void increaseGoodsCount(NormalShopCartListBean item) {
        // Alcohol and tobacco count alike. These items get the prompt instead of an increase only
        // until a confirmation is recorded in IdTracker. Every other item is increased by one right away.
        final boolean isAlcohol = item.getIsAlcohol() == 1 || item.getIsTobacco() == 1;
        if (!isAlcohol || IdTracker.getInstance().hasPendingIds()) {
            // Sends the current count plus one, for example 3 becomes 4, with true marking an
            // increase; decreaseGoodsCount passes false.
            getViewModelInstance().updateGoodsCount(item.getShopCartId(), item.getGoodsCount() + 1, true);
            return;
        }
        showAlcoholPrompt(item);
    }

    /**
     * A count of 1 or less opens the delete dialog instead of sending 0. Example: 2 sends 1, but 1
     * asks for deletion.
     */
    public final void decreaseGoodsCount(NormalShopCartListBean item) {
        if (item.getGoodsCount() <= 1) {
            showDeleteDialog(item.getShopCartId(), item.getGoodsSkuId(),
                    item.getSecondaryCategoryId(), item.getSecondaryCategory());
            return;
        }

        getViewModelInstance().updateGoodsCount(item.getShopCartId(), item.getGoodsCount() - 1, false);
    }

    /**
     * Both valid and invalid rows offer deletion. Returning true consumes the long press, so the
     * click listener does not also fire.
     */
    public final boolean onItemLongClick(BaseQuickAdapter<?, ?> qa, View v, int position) {
        Object item = qa.getItem(position);
        if (item instanceof NormalShopCartListBean) {
            NormalShopCartListBean bean = (NormalShopCartListBean) item;
            showDeleteDialog(bean.getShopCartId(), bean.getGoodsSkuId(),
                    bean.getSecondaryCategoryId(), bean.getSecondaryCategory());
        }
        if (item instanceof InvalidShopCartListBean) {
            InvalidShopCartListBean bean = (InvalidShopCartListBean) item;
            showDeleteDialog(bean.getShopCartId(), bean.getGoodsSkuId(),
                    bean.getSecondaryCategoryId(), bean.getSecondaryCategory());
        }
        return true;
    }

    /**
     * Valid items whose goods type GoodsCartHelper marks as special do not open details, while
     * recommended goods always do.
     */
    public final void onItemClick(BaseQuickAdapter<?, ?> qa, View v, int position) {
        Object item = qa.getItem(position);
        if (item instanceof NormalShopCartListBean) {
            NormalShopCartListBean bean = (NormalShopCartListBean) item;
            if (!GoodsCartHelper.isSpecialStatus(bean.getGoodsType())) {
                getProgressHost().navigateWithParams("/app/ui/sale/goods/details/GoodsDetailsActivity",
                        new GoodsDetailsViewParams(bean.getGoodsId(), bean.getGoodsName()));
            }
        }
        if (item instanceof GoodsBean) {
            BaseGoodsBean bean = (GoodsBean) item;
            getProgressHost().navigateWithParams("/app/ui/sale/goods/details/GoodsDetailsActivity",
                    new GoodsDetailsViewParams(bean.getGoodsId(), bean.getGoodsName()));
        }
    }

    /**
     * Repaints from view-model state instead of a bean. The bottom bar and total follow
     * isCartEmpty, and the section counts and select-all state are set before the new list is
     * handed to the adapter.
     */
    public final void onListChanged(List<Object> list) {
        ViewUtils.setVisible(!getViewModelInstance().isCartEmpty(), clCartBottom);

        if (!getViewModelInstance().isCartEmpty()) {
            updateTotalPrice(getViewModelInstance().getCartList());
        }

        adapter.setNormalCount(getViewModelInstance().getNormalCount());
        adapter.setInvalidCount(getViewModelInstance().getInvalidCount());
        ivSelectAll.setSelected(getViewModelInstance().isAllChecked());
        adapter.setList(list);
    }

    /**
     * A non-empty page is appended after the existing rows. An empty page puts the refresh layout
     * into the no-more-data state, which stops further load-more.
     */
    public final void onGoodsLoaded(List<GoodsBean> beanList) {
        if (ListUtils.isNotEmpty(beanList)) {
            adapter.addData(beanList);
        }
        if (ListUtils.isEmpty(beanList)) {
            srlCart.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Checks run in this order: a tips dialog first, then a short-stock dialog, and only when
     * neither applies the screen moves to checkout. The checkout tracking events fire only on that
     * last branch.
     */
    public final void onSettleResult(CartSettleModel settleModel) {
        CartSettleBean cartBean = settleModel.getCartSettleBean();
        if (cartBean.getShopCartTips() != null) {
            showCheckoutDialog(cartBean.getShopCartTips());
        } else if (ListUtils.isNotEmpty(cartBean.getShortStockGoods())) {
            showShortStockDialog(settleModel);
        } else {
            getProgressHost().navigateTo("/app/ui/order/check/main/CheckoutActivity");
            AppsFlyerTracker.trackCheckoutInitiated(settleModel);
            TrackEvents.trackCheckoutClick(settleModel.getNormalShopCartList());
        }
    }

    /**
     * Sends every cart id with the icon's current selected state. When the cart has no items the
     * icon is reset to unselected and nothing is sent.
     */
    public final void onSelectAllClick() {
        List<Long> cartIds =
                getViewModelInstance().getCartItems().stream().map(bean -> {
                    return bean.getShopCartId();
                }).collect(Collectors.toList());
        if (ListUtils.isNotEmpty(cartIds)) {
            getViewModelInstance().updateCheckStatus(cartIds, ivSelectAll.isSelected());
        } else {
            ivSelectAll.setSelected(false);
        }
    }

    /**
     * The prompt text comes from GoodsCartHelper. ShopCartResultCallback keeps the item, so a
     * confirmation can continue with that same cart row.
     */
    public final void showAlcoholPrompt(final NormalShopCartListBean goodsBean) {
        final NormalPromptViewParams params = GoodsCartHelper.buildPromptParams(getActivityCtx());
        getProgressHost().showFragmentWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", params,
                dialog -> dialog.showWithCallback(getChildFragmentManager(),
                        new ShopCartResultCallback(this, goodsBean), (short) 1000));
    }

    public final void showCheckoutDialog(CartSettleTipBean shopCartTips) {
        getProgressHost().showFragmentWithCallback("/app/ui/account/cart/part/CartPartCheckoutDialogFragment",
                new CartPartCheckoutViewParams(shopCartTips),
                dialog -> dialog.showWithCallback(getChildFragmentManager(),
                        new CartRefreshCallback(this), (short) 1000));
    }

    /**
     * CartSettleResultCallback keeps the settle model, so the flow can go on with the same settle
     * data after the dialog closes.
     */
    public final void showShortStockDialog(CartSettleModel settleModel) {
        getProgressHost().showFragmentWithCallback("/app/ui/account/cart/prompt/CartPromptDialogFragment",
                new CartPromptViewParams(settleModel.getCartSettleBean().getShortStockGoods()),
                dialog -> dialog.showWithCallback(getChildFragmentManager(),
                        new CartSettleResultCallback(this, settleModel), (short) 1));
    }

    /**
     * The content text includes the age limit from AddressConfig. GoodsSelectResultCallback
     * receives the restricted SKU ids and all checked items, so it can continue the checkout the
     * prompt stopped.
     */
    public final void showStockPrompt(List<Long> ids, List<NormalShopCartListBean> list) {
        NormalPromptViewParams params = new NormalPromptViewParams();
        params.setPromptTitle(getString(R.string.stock_prompt).toUpperCase())
                .setPromptContent(getString(R.string.stock_prompt_content,
                        AddressConfig.getInstance().getConfineAge()))
                .setNegativeBtnText(getString(R.string.view_cart))
                .setPositiveBtnText(getString(R.string.i_understand));

        getProgressHost().showFragmentWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", params,
                dialog -> dialog.showWithCallback(getChildFragmentManager(),
                        new GoodsSelectResultCallback(this, ids, list), (short) 1000));
    }

    /**
     * From the checked items it collects the SKU ids of alcohol or tobacco goods. Example: checked
     * A (alcohol) and B (plain) give [skuA]; if IdTracker reports that id missing, the stock
     * prompt opens and settle is skipped. With nothing checked only a message appears.
     */
    public final void checkoutCart() {
        List<NormalShopCartListBean> checkedItems = getViewModelInstance().getCheckedItems();
        if (ListUtils.isNotEmpty(checkedItems)) {
            List<Long> skuIds = checkedItems.stream().filter(bean -> {
                return bean.getIsAlcohol() == 1 || bean.getIsTobacco() == 1;
            }).map(bean -> {
                return bean.getGoodsSkuId();
            }).collect(Collectors.toList());
            if (IdTracker.getInstance().hasMissingIds(skuIds)) {
                showStockPrompt(skuIds, checkedItems);
                return;
            }

            getViewModelInstance().settleCart(checkedItems);
        } else {
            getProgressDelegate().showMessageRes(R.string.no_goods_selected);
        }
    }

    /**
     * All four values go to CartSkuResultCallback, which acts on the answer; this method itself
     * deletes nothing.
     */
    public final void showDeleteDialog(long shopCartId, long goodsSkuId, long secondaryCategoryId,
            String secondaryCategory) {
        final NormalPromptViewParams params = new NormalPromptViewParams().setPromptTitle(
                getString(R.string.whether_to_delete))
                .setNegativeBtnText(getString(R.string.no))
                .setPositiveBtnText(getString(R.string.yes_i_want));
        getProgressHost().showFragmentWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", params,
                dialog -> dialog.showWithCallback(getChildFragmentManager(),
                        new CartSkuResultCallback(this, shopCartId, goodsSkuId, secondaryCategoryId,
                                secondaryCategory), (short) 1));
    }

    /**
     * Opens the valid-coupon dialog with its default parameters, with no callback back into this
     * fragment.
     */
    public final void showCouponDialog() {
        getProgressHost().showFragmentWithDefaults("/app/ui/account/coupon/valid/dialog/ValidCouponDialogFragment");
    }
}
