/*
 * Runs the add-to-cart interaction on a goods card. It checks login, shows a confirmation prompt
 * for alcohol or tobacco goods, then either opens the SKU dialog, makes a first add, or opens a
 * plus/minus quantity popup over the card's count text. Every cart change goes through the
 * CartAddViewModel of the calling view, which must be a ViewModelStoreOwner and LifecycleOwner;
 * otherwise the call does nothing. Results reach callers as Boolean LiveData. A local database
 * copy of the cart, keyed by country code and user id, is updated one unit at a time or replaced
 * from the server list, and the badge count travels over a LiveDataBus key.
 */
package app.ui.goods.cart;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.entity.params.LoginViewParams;
import com.ixrotix.panda.market.common.database.AppDatabase;
import com.ixrotix.panda.market.common.database.entity.CartGoodsModel;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.CartGoodsCountBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.CartListBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.NormalShopCartListBean;
import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.BaseGoodsBean;
import com.ixrotix.panda.market.ui.sale.goods.sku.entity.SkuViewParams;
import com.ixrotix.panda.market.widget.popup.CustomPopupWindow;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import app.ui.base.BaseView;
import app.dialog.callback.ActivityResultListener;
import app.activity.LiveDataBus;
import app.net.subscriber.BaseObserver;
import app.util.ListUtils;
import app.util.NumberUtils;
import app.util.DensityUtils;
import app.util.StringUtils;
import app.user.UserConfig;
import app.address.config.AddressConfig;
import app.api.CartApi;
import app.ui.animation.BounceAnimations;
import app.analytics.IdTracker;
import app.http.request.RequestFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 商品加入购物车业务逻辑工具类
 */
public class GoodsCartHelper {

    /**
     * The same bus key is used both for posting and for the returned LiveData, so every caller of
     * loadCartCountLiveData observes one shared count.
     */
    private static final String KEY_CART_COUNT = "key_cart_count";

    /**
     * 加入购物车 - 不做登录和受限商品检查, 直接按商品状态分发
     */
    public static void addToCartWithView(BaseView view, TextView tvNumber, BaseGoodsBean bean, MutableLiveData resultLiveData) {
        // Used after the restricted-goods prompt is confirmed, to add without checking again.
        dispatchAddToCart(view, tvNumber, bean, resultLiveData);
    }

    /**
     * 未登录时跳转登录; 受限商品 (酒类/烟草) 需要时先弹出确认提示, 否则加入购物车或调整数量
     *
     * @param tvNumber 数量控件; 为空时直接将数量加一
     * @param bean     商品信息
     * @return 返回结果回调
     */
    public static LiveData<Boolean> tryAddCartItem(BaseView<?> view, TextView tvNumber, BaseGoodsBean bean) {
        // When there is no valid token the login page opens and the returned LiveData never gets a
        // value, so observers get no callback.
        if (!UserConfig.getInstance().hasValidToken()) {
            // 未登录
            view.getProgressHost().navigateWithParams("/app/app/account/login/LoginActivity", new LoginViewParams());
            return new MutableLiveData<>();
        }

        MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
        // Each flag counts as set only when it equals 1; any other value lets the goods skip the
        // prompt.
        boolean isRestrictedGoods = bean.getIsAlcohol() == 1 || bean.getIsTobacco() == 1;
        // The prompt is shown only for alcohol or tobacco goods, and only until a confirmation has
        // been recorded in IdTracker. Otherwise restricted goods go straight to the add flow.
        if (isRestrictedGoods && !IdTracker.getInstance().hasPendingIds()) {
            // 受限商品, 需先弹出确认提示
            showRestrictedGoodsPrompt(view, tvNumber, bean, resultLiveData);
        } else {
            dispatchAddToCart(view, tvNumber, bean, resultLiveData);
        }

        return resultLiveData;
    }

    /**
     * 与 tryAddCartItem 相同的加入购物车流程
     *
     * @param tvNumber 数量控件; 为空时直接将数量加一
     * @param bean     商品信息
     * @return 返回结果回调
     */
    public static LiveData<Boolean> addCartItem(BaseView<?> view, TextView tvNumber, BaseGoodsBean bean) {
        // The body matches tryAddCartItem step for step, so a change to the login or
        // restricted-goods branching belongs in both methods.
        if (!UserConfig.getInstance().hasValidToken()) {
            // 未登录
            view.getProgressHost().navigateWithParams("/app/app/account/login/LoginActivity", new LoginViewParams());
            return new MutableLiveData<>();
        }

        MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
        boolean isRestrictedGoods = bean.getIsAlcohol() == 1 || bean.getIsTobacco() == 1;
        if (isRestrictedGoods && !IdTracker.getInstance().hasPendingIds()) {
            // 受限商品, 需先弹出确认提示
            showRestrictedGoodsPrompt(view, tvNumber, bean, resultLiveData);
        } else {
            dispatchAddToCart(view, tvNumber, bean, resultLiveData);
        }

        return resultLiveData;
    }

    /**
     * 显示受限商品的确认提示, 确认后记录该商品并加入购物车
     */
    public static void showRestrictedGoodsPrompt(BaseView<?> view, TextView tvNumber, BaseGoodsBean bean, MutableLiveData<Boolean> resultLiveData) {
        // The confinement age from AddressConfig fills the placeholder in both the title string
        // and the content string.
        NormalPromptViewParams promptViewParams = buildPromptParams(view.getContext2());
        view.getProgressHost().showFragmentWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", promptViewParams, route -> {
            route.showWithCallback(view.getFragmentManager2(),
                    new ActivityResultListener() {
                        @Override
                        public void onResult(int requestCode, int resultCode, Intent data) {
                            // Only result code 102 counts as a confirmation. Any other result
                            // posts nothing, so resultLiveData stays without a value.
                            if (resultCode == 102) {
                                // Once any id is recorded, hasPendingIds makes the add methods
                                // skip the prompt for every restricted item, not just this SKU.
                                IdTracker.getInstance().addPendingId(bean.getGoodsSkuId());
                                // This goes through addToCartWithView instead of back through
                                // tryAddCartItem, so the login and prompt checks are not run
                                // again.
                                GoodsCartHelper.addToCartWithView(view, tvNumber, bean, resultLiveData);
                            }
                        }
                    }, (short) 1000);
        });
    }

    /**
     * 构造提示信息时所需的参数
     */
    public static NormalPromptViewParams buildPromptParams(Context context) {
        NormalPromptViewParams params = new NormalPromptViewParams();
        int lessThanAge = AddressConfig.getInstance().getConfineAge();
        params
                .setPromptTitle(context.getString(R.string.cart_restricted_goods_title, lessThanAge))
                .setPromptContent(context.getString(R.string.cart_restricted_goods_content, lessThanAge))
                .setNegativeBtnText(context.getString(R.string.text_no))
                .setPositiveBtnText(context.getString(R.string.text_yes));
        return params;
    }

    /**
     * 根据条件决定加入购物车的方式
     */
    public static void dispatchAddToCart(BaseView<?> view, TextView tvCount, BaseGoodsBean bean, MutableLiveData<Boolean> resultLiveData) {
        // The SKU check comes first, so goods with specifications always open the dialog even when
        // the count view already shows a number.
        if (bean.isHaveSku()) {
            // 有规格 选择 sku 完成后加入购物车
            openSkuDialogForGoods(view, bean, resultLiveData);
        } else if (tvCount == null) {
            // 无数量控件, 直接数量加一
            incrementCartCountView(view, bean, resultLiveData, null);
        } else {
            String countString = tvCount.getText().toString();
            // Empty text or a value below 1 means the item is not yet in the cart. For example,
            // "0" leads to a first add and "3" opens the adjust popup.
            if (StringUtils.isEmpty(countString) || NumberUtils.toInt(countString) < 1) {
                // 商品初始加入购物车
                addFirstGoodsToCart(view, tvCount, bean, resultLiveData);
            } else {
                // 调整商品数量
                showQuantityPopup(view, tvCount, bean, resultLiveData);
            }
        }
    }

    /**
     * 初始加入购物车
     */
    public static void addFirstGoodsToCart(BaseView<?> view, TextView tvCount, BaseGoodsBean bean, MutableLiveData<Boolean> resultLiveData) {
        // If the view is not a ViewModelStoreOwner, no request is made and resultLiveData never
        // receives a value.
        if (view instanceof ViewModelStoreOwner) {
            ViewModelStoreOwner viewStoreOwner = (ViewModelStoreOwner) view;
            CartAddViewModel viewModel = new ViewModelProvider(viewStoreOwner).get(CartAddViewModel.class);
            // The ViewModel is shared for the owner, so its observers are cleared before one is
            // added again. This keeps repeated taps from stacking handlers on the same LiveData.
            viewModel.getLiveData().removeObservers((LifecycleOwner) viewStoreOwner);
            viewModel.getLiveData().observe((LifecycleOwner) viewStoreOwner, ac -> ac.handle(view));
            viewModel.requestAddToCart(bean, 1).observe((LifecycleOwner) viewStoreOwner, value -> {
                // A value of 1 confirms the add; the card shows 1 and the popup opens for further
                // changes. Null or any other value leaves the card unchanged.
                if (value != null && value == 1) {
                    // 接口请求成功
                    tvCount.setText(String.valueOf(1));
                    showQuantityPopup(view, tvCount, bean, resultLiveData);
                }
                // Success means any non-null response: true after a completed request, false after
                // a failure or logic error.
                resultLiveData.postValue(value != null);
            });
        }
    }

    /**
     * 改变购物车商品数量 - 加/减
     */
    public static void changeCartCount(BaseView<?> view, BaseGoodsBean bean, MutableLiveData<Boolean> resultLiveData, int isAdd) {
        if (view instanceof ViewModelStoreOwner) {
            ViewModelStoreOwner viewStoreOwner = (ViewModelStoreOwner) view;
            CartAddViewModel viewModel = new ViewModelProvider(viewStoreOwner).get(CartAddViewModel.class);
            viewModel.getLiveData().removeObservers((LifecycleOwner) viewStoreOwner);
            viewModel.getLiveData().observe((LifecycleOwner) viewStoreOwner, ac -> ac.handle(view));
            viewModel.requestAddToCart(bean, isAdd).observe((LifecycleOwner) viewStoreOwner, value -> {
                // No TextView is touched here; the caller learns only whether the request
                // succeeded.
                resultLiveData.postValue(value != null);
            });
        }
    }

    /**
     * 增加购物车商品数量
     */
    public static LiveData<Boolean> increaseCartCount(BaseView<?> view, BaseGoodsBean bean) {
        MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
        // isAdd 1 asks the server to add one unit; decreaseCartCount passes 0 to remove one.
        changeCartCount(view, bean, resultLiveData, 1);
        return resultLiveData;
    }

    /**
     * 减少购物车商品数量
     */
    public static LiveData<Boolean> decreaseCartCount(BaseView<?> view, BaseGoodsBean bean) {
        MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
        changeCartCount(view, bean, resultLiveData, 0);
        return resultLiveData;
    }

    /**
     * 显示弹窗调整加入购物车的商品数量
     */
    public static void showQuantityPopup(BaseView<?> view, TextView tvNumber, BaseGoodsBean bean, MutableLiveData<Boolean> resultLiveData) {
        View popupView = createPopupView(tvNumber, bean);
        // The width comes from the enclosing card and the height is a third of it. For example,
        // 360 px wide gives 120 px high.
        int popupWidth = calcPopupWidth(tvNumber.getParent());
        CustomPopupWindow.PopupWindowBuilder customPopBuilder = new CustomPopupWindow.PopupWindowBuilder(view.getContext2());
        customPopBuilder.setContentView(popupView)
                .setClippingEnabled(true)
                .setDismissListener(() -> setParentAlpha(tvNumber.getParent(), 1))
                .setSize(popupWidth, popupWidth / 3);

        CustomPopupWindow popup = customPopBuilder.build();
        bindPopupButtons(view, bean, popup, resultLiveData);

        // A negative y offset of the anchor's height lifts the popup so it covers the count view,
        // aligned to its end.
        popup.showAsDropDown(tvNumber, Gravity.TOP | Gravity.END, 0, -tvNumber.getHeight());
    }

    /**
     * 设置弹窗按钮点击事件
     */
    public static void bindPopupButtons(BaseView<?> view, BaseGoodsBean bean, CustomPopupWindow popup, MutableLiveData<Boolean> resultLiveData) {
        // Without a content view the buttons stay unbound, and the popup shows with no click
        // handling.
        if (popup.getPopupWindow() == null || popup.getPopupWindow().getContentView() == null) {
            return;
        }
        View contentView = popup.getPopupWindow().getContentView();
        // The buttons update this count text inside the popup; the card's own tvNumber is not
        // changed by them.
        TextView tvCount = contentView.findViewById(R.id.tv_cart_count);

        contentView.findViewById(R.id.iv_decrease).setOnClickListener(vn -> {
            reduceCartCountInPopup(view, bean, resultLiveData, tvCount, popup);
            SensorsDataAutoTrackHelper.trackViewOnClick(vn);
        });

        contentView.findViewById(R.id.iv_increase).setOnClickListener(vn -> {
            incrementCartCountView(view, bean, resultLiveData, tvCount);
            SensorsDataAutoTrackHelper.trackViewOnClick(vn);
        });
    }

    /**
     * 构建弹窗视图, 并将所在卡片置为半透明
     */
    public static View createPopupView(TextView tvNumber, BaseGoodsBean bean) {
        View popupView = LayoutInflater.from(tvNumber.getContext())
                .inflate(R.layout.item_cart_quantity, null);
        ((TextView) popupView.findViewById(R.id.tv_cart_count))
                .setText(tvNumber.getText().toString());
        // The card is dimmed to half alpha while the popup is open; the dismiss listener in
        // showQuantityPopup restores it to 1.
        setParentAlpha(tvNumber.getParent(), 0.5f);
        return popupView;
    }

    /**
     * 设置所在卡片布局的透明度
     */
    public static void setParentAlpha(ViewParent parent, float alpha) {
        ViewParent cardParent = findCardParent(parent);
        if (cardParent instanceof View) {
            ((View) cardParent).setAlpha(alpha);
        }
    }

    /**
     * 在弹窗中减少购物车商品数量, 数量减到 0 时关闭弹窗
     */
    public static void reduceCartCountInPopup(BaseView<?> view, BaseGoodsBean bean, MutableLiveData<Boolean> resultLiveData, TextView tvCount, CustomPopupWindow popup) {
        if (view instanceof ViewModelStoreOwner) {
            ViewModelStoreOwner viewStoreOwner = (ViewModelStoreOwner) view;
            CartAddViewModel viewModel = new ViewModelProvider(viewStoreOwner).get(CartAddViewModel.class);
            viewModel.getLiveData().removeObservers((LifecycleOwner) viewStoreOwner);
            viewModel.getLiveData().observe((LifecycleOwner) viewStoreOwner, ac -> ac.handle(view));
            viewModel.requestAddToCart(bean, 0).observe((LifecycleOwner) viewStoreOwner, value -> {
                // Only a response of 0, which confirms the remove, changes the display; the result
                // LiveData is still posted below.
                if (value != null && value == 0) {
                    // 接口请求成功
                    if (tvCount == null) {
                        if (popup != null) {
                            popup.dismissPopup();
                        }
                    } else {
                        String countString = tvCount.getText().toString();
                        // The displayed count drops by one: "3" becomes 2 and stays open, while
                        // "1" becomes 0 and closes the popup. Empty text counts as 0 and also
                        // closes it.
                        int count = StringUtils.isEmpty(countString) ? 0 : NumberUtils.toInt(countString) - 1;
                        if (count > 0) {
                            tvCount.setText(String.valueOf(count));
                        } else if (popup != null) {
                            popup.dismissPopup();
                        }
                    }
                }
                resultLiveData.postValue(value != null);
            });
        }
    }

    /**
     * 增加购物车商品数量, 有数量控件时同步更新显示
     */
    public static void incrementCartCountView(BaseView<?> view, BaseGoodsBean bean, MutableLiveData<Boolean> resultLiveData, TextView tvCount) {
        if (view instanceof ViewModelStoreOwner) {
            ViewModelStoreOwner viewStoreOwner = (ViewModelStoreOwner) view;
            CartAddViewModel viewModel = new ViewModelProvider(viewStoreOwner).get(CartAddViewModel.class);
            viewModel.getLiveData().removeObservers((LifecycleOwner) viewStoreOwner);
            viewModel.getLiveData().observe((LifecycleOwner) viewStoreOwner, ac -> ac.handle(view));
            viewModel.requestAddToCart(bean, 1).observe((LifecycleOwner) viewStoreOwner, value -> {
                // A null tvCount, as in the direct increment from dispatchAddToCart, skips the
                // display update but still posts the result.
                if (value != null && value == 1 && tvCount != null) {
                    // 接口请求成功
                    String countString = tvCount.getText().toString();
                    // Empty text shows 1; otherwise the number goes up by one, for example "2"
                    // becomes "3".
                    tvCount.setText(String.valueOf(StringUtils.isEmpty(countString) ? 1 : NumberUtils.toInt(countString) + 1));
                }
                resultLiveData.postValue(value != null);
            });
        }
    }

    /**
     * 计算弹窗宽度
     */
    public static int calcPopupWidth(ViewParent parent) {
        // The width is capped at 120dp in pixels. When a card is found, the card width minus the
        // direct parent's end padding is used if smaller, for example a card of 300 px with 20 px
        // padding gives min(cap, 280).
        int maxWidth = DensityUtils.dp2px(120.0f);
        int paddingEnd = parent instanceof View ? ((View) parent).getPaddingEnd() : 0;
        ViewParent cardParent = findCardParent(parent);
        if (cardParent instanceof View) {
            return Math.min(maxWidth, ((View) cardParent).getWidth() - paddingEnd);
        }
        return maxWidth;
    }

    /**
     * 查找卡片父布局
     */
    public static ViewParent findCardParent(ViewParent vp) {
        // The walk goes up from vp. If the next parent is a RecyclerView, vp is the item view and
        // is returned. A Tangram lifecycle view is returned directly. Reaching the top returns
        // null, and the callers then fall back to no alpha change and the maximum width.
        ViewParent cardParent = vp.getParent();
        if (cardParent instanceof RecyclerView) {
            return vp;
        } else if (cardParent instanceof ITangramViewLifeCycle) {
            return cardParent;
        } else if (cardParent == null) {
            return null;
        } else {
            return findCardParent(cardParent);
        }
    }

    /**
     * 更新本地缓存的购物车商品数量 (sta 为 1 时加一, 否则减一, 减到 0 时删除)
     */
    public static void updateLocalCart(BaseGoodsBean goodsBean, int sta) {
        long userId = UserConfig.getInstance().getUserId();
        String countryCode = UserConfig.getInstance().getCountryCode();
        // The local cache holds at most one row per country code, user id and SKU id, and this
        // looks it up.
        CartGoodsModel goodsModel = AppDatabase.getInstance().cartGoodsDao().queryCartGoods(countryCode, userId, goodsBean.getGoodsSkuId());
        if (sta == 1) {
            // 添加到购物车
            if (goodsModel == null) {
                // A missing row for an add starts from a model built from the goods; the increment
                // below then applies to it.
                goodsModel = buildCartGoodsModel(goodsBean);
            }
            goodsModel.setCartCount(goodsModel.getCartCount() + 1);
        } else {
            if (goodsModel == null) {
                // A remove with no local row has nothing to decrease, so the database is left as
                // is.
                return;
            }
            int localCount = goodsModel.getCartCount();
            // A count of 1 or less deletes the row instead of storing 0 or a negative count.
            if (localCount <= 1) {
                AppDatabase.getInstance().cartGoodsDao().deleteCartGoods(countryCode, userId, goodsBean.getGoodsSkuId());
                return;
            }
            goodsModel.setCartCount(localCount - 1);
        }
        AppDatabase.getInstance().cartGoodsDao().updateCartGoods(goodsModel);
    }

    /**
     * 构建本地缓存的购物车商品对象
     */
    public static CartGoodsModel buildCartGoodsModel(BaseGoodsBean goodsBean) {
        CartGoodsModel goodsModel = new CartGoodsModel();
        goodsModel.setUserId(UserConfig.getInstance().getUserId());
        goodsModel.setCountryCode(UserConfig.getInstance().getCountryCode());
        goodsModel.setGoodsId(goodsBean.getGoodsId());
        goodsModel.setGoodsSkuId(goodsBean.getGoodsSkuId());
        return goodsModel;
    }

    /**
     * 查询数据库购物车商品总数量
     */
    public static LiveData<Integer> queryCartTotalCount(long skuId) {
        return AppDatabase.getInstance().cartGoodsDao().queryTotalCount(UserConfig.getInstance().getCountryCode(), UserConfig.getInstance().getUserId(), skuId);
    }

    /**
     * 查询购物车商品数量
     */
    public static LiveData<Integer> queryCartGoodsCount(long goodsId) {
        return AppDatabase.getInstance().cartGoodsDao().queryGoodsCount(UserConfig.getInstance().getCountryCode(), UserConfig.getInstance().getUserId(), goodsId);
    }

    /**
     * 更新购物车商品数量
     */
    public static LiveData<Integer> loadCartCountLiveData() {
        // When logged out the bus is set to 0 at once. When logged in, a value is posted only if
        // the request succeeds, so a failure leaves the previous count.
        if (UserConfig.getInstance().hasValidToken()) {
            RequestFactory.request(CartApi.getCartCount()).subscribe(new BaseObserver<CartGoodsCountBean>() {
                @Override
                public void onSuccess(CartGoodsCountBean goodsCountBean) {
                    LiveDataBus.get(KEY_CART_COUNT, Integer.class).postValue(goodsCountBean.getCount());
                }
            });
        } else {
            LiveDataBus.get(KEY_CART_COUNT, Integer.class).postValue(0);
        }
        // This returns immediately; a count from the request above arrives on the returned
        // LiveData later.
        return LiveDataBus.get(KEY_CART_COUNT, Integer.class);
    }


    /**
     * 播放加入购物车动画
     */
    public static AnimatorSet playFlyAnimation(View view) {
        AnimatorSet animatorSet = BounceAnimations.createBounceAnimator(view);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * 用服务端的购物车数据替换当前用户的本地购物车缓存
     *
     * @param cartListBean 购物车信息对象
     */
    public static void replaceLocalCart(CartListBean cartListBean) {
        List<CartGoodsModel> cartGoodsList = new ArrayList<>();
        // A null list yields an empty list, so the user's local cart is cleared and nothing is
        // inserted.
        if (cartListBean.getNormalShopCartList() != null) {
            cartGoodsList.addAll(cartListBean.getNormalShopCartList().stream()
                    .map(GoodsCartHelper::toCartGoodsModel)
                    .collect(Collectors.toList()));
        }
        // The delete and the insert run in one transaction, so both commit together or neither
        // does.
        AppDatabase.getInstance().runInTransaction(() -> {
            //清空当前用户购物车所有数据
            AppDatabase.getInstance().cartGoodsDao().deleteAllCartGoods(UserConfig.getInstance().getCountryCode(), UserConfig.getInstance().getUserId());
            if (ListUtils.isNotEmpty(cartGoodsList)) {
                //将获取到的当前用户购物车最新商品数据加入到本地数据库
                AppDatabase.getInstance().cartGoodsDao().insertCartGoods(cartGoodsList);
            }
        });
    }

    /**
     * 获取远程购物车商品数据同步到本地
     */
    public static void syncCartFromServer() {
        // Without a valid token no request is made and the local cache is left unchanged.
        if (UserConfig.getInstance().hasValidToken()) {
            RequestFactory.request(CartApi.getCartList())
                    .subscribe(new BaseObserver<CartListBean>() {
                        @Override
                        public void onSuccess(CartListBean response) {
                            GoodsCartHelper.replaceLocalCart(response);
                        }
                    });
        }
    }

    /**
     * The current user id and country code are set on each row so it falls within the scope that
     * replaceLocalCart deletes for that user.
     */
    public static CartGoodsModel toCartGoodsModel(NormalShopCartListBean normalShopCartListBean) {
        CartGoodsModel cartGoodsModel = new CartGoodsModel();
        cartGoodsModel.setUserId(UserConfig.getInstance().getUserId());
        cartGoodsModel.setCountryCode(UserConfig.getInstance().getCountryCode());
        cartGoodsModel.setGoodsId(normalShopCartListBean.getGoodsId());
        cartGoodsModel.setGoodsSkuId(normalShopCartListBean.getGoodsSkuId());
        cartGoodsModel.setCartCount(normalShopCartListBean.getGoodsCount());
        return cartGoodsModel;
    }

    /**
     * 判断是否满足加入购物车的限制
     * limitPurchaseNum 不大于 0 时不限制, 否则取与 maxSelectedCount 中较小的值作为上限
     *
     * @param currentCount     商品当前数量
     * @param maxSelectedCount 商品最大可购买数量
     * @param needMoreGoods    商品状态, 为 2 时不可再加入
     * @param limitPurchaseNum 当前商品活动限购数量
     */
    public static boolean isQuantityWithinLimit(int currentCount, int maxSelectedCount, int needMoreGoods, int limitPurchaseNum) {
        // For example, with a max of 10 and a limit of 3 the cap is 3: a count of 2 passes and a
        // count of 3 fails. A status of 2 fails whatever the count.
        return currentCount < clampLimit(maxSelectedCount, limitPurchaseNum) && 2 != needMoreGoods;
    }

    /**
     * 计算当前商品可加入购物车最大上限
     */
    public static int clampLimit(int maxSelectedCount, int limitPurchaseNum) {
        // A limit of 0 or less, or one at or above the max, is ignored. For example, a limit of 20
        // with a max of 10 gives 10.
        return limitPurchaseNum > 0 && limitPurchaseNum < maxSelectedCount ? limitPurchaseNum : maxSelectedCount;
    }

    /**
     * 判断商品状态是否为 2 或 3
     */
    public static boolean isSpecialStatus(int needMoreGoods) {
        return 2 == needMoreGoods || 3 == needMoreGoods;
    }

    /**
     * 打开规格选择弹窗
     */
    public static void openSkuDialogForGoods(BaseView<?> view, BaseGoodsBean bean, MutableLiveData<Boolean> resultLiveData) {
        // The topic id is passed on so that an add made from the SKU dialog can carry the same
        // topic.
        SkuViewParams params = new SkuViewParams(bean.getGoodsId(), bean.getSecondaryCategoryId(), bean.getSecondaryCategory());
        params.setSpecialTopicId(bean.getSpecialTopicId());
        showSkuDialog(view, params, resultLiveData);
    }

    /**
     * 展示选择商品规格弹窗
     */
    public static void showSkuDialog(BaseView<?> view, SkuViewParams params, MutableLiveData<Boolean> resultLiveData) {
        view.getProgressHost().showFragmentWithCallback("/app/ui/sale/goods/sku/SkuDialogFragment", params, route -> {
            route.showWithCallback(view.getFragmentManager2(),
                    new ActivityResultListener() {
                        @Override
                        public void onResult(int requestCode, int resultCode, Intent data) {
                            // Result code 1003 posts true; any other result posts false. The
                            // restricted-goods prompt instead posts nothing when it is not
                            // confirmed.
                            resultLiveData.postValue(resultCode == 1003);
                        }
                    }, (short) 1);
        });
    }
}
