/*
 * Drives the shop's home screen: a Tangram engine renders a JSON card list from HomeViewModel into
 * an OuterRecyclerView inside a pull-to-refresh layout under a collapsing app bar. Setup is split
 * across lifecycle hooks: onPreCreate prepares drawables, onInitData builds and binds the engine,
 * onSaveState attaches listeners and event-bus observers, and onShow loads data and starts
 * observing it. Each home result feeds the delivery time label, the trailing goods-flow
 * recommendations, the Tangram cards and the top header image. LiveDataBus events for location
 * change, login, logout and refresh requests all lead to refreshHome, which scrolls to the top and
 * starts an auto refresh that reloads the home data.
 */
package com.ixrotix.panda.market.ui.sale.home.main;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.FragmentResultModel;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.SwitchLocationViewParams;
import com.ixrotix.panda.market.ui.other.loading.advert.entity.model.AdvertModel;
import com.ixrotix.panda.market.ui.sale.home.advert.entity.HomeAdvertViewParams;
import com.ixrotix.panda.market.ui.sale.home.main.entity.DynamicDiscountBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.PortalBean;
import com.ixrotix.panda.market.ui.sale.home.recommend.entity.HomeRecommendBean;
import com.ixrotix.panda.market.ui.sale.search.entity.SearchViewParams;
import com.ixrotix.panda.market.widget.view.HomeTopView;
import com.ixrotix.panda.market.widget.view.promo.DynamicDiscountView;
import com.ixrotix.panda.market.widget.view.recycler.OuterRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.address.config.AddressConfig;
import app.fragment.TrackedFragment;
import app.activity.LiveDataBus;
import app.activity.ScreenInfo;
import app.ui.goods.cart.GoodsCartHelper;
import app.main.nav.BadgeViewModel;
import app.ui.splash.advert.AdvertManager;
import home.main.TangramConfigurator;
import home.main.HomeViewModel;
import app.sale.home.tracking.HomeClickSupport;
import app.common.module.business.feature.sale.home.main.tangram.parser.StyleDataParser;
import app.sale.home.popwindow.HomePopWindowManager;
import app.sale.home.popwindow.observer.AdvertPopWindowObserver;
import app.barcode.ReportHelper;
import app.image.transform.RoundedCornersTransform;
import app.util.DensityUtils;
import app.util.JsonUtils;
import app.util.NumberUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFragment extends TrackedFragment<BaseViewParams, HomeViewModel> {
    /**
     * These views are filled by HomeFragment_ViewBinding from the inflated layout and set back to
     * null when that binding unbinds.
     */
    @BindView(R.id.ddv_content)
    public DynamicDiscountView ddvContent;
    @BindView(R.id.tv_home_search)
    public TextView tvHomeSearch;
    @BindView(R.id.srl_home)
    public SmartRefreshLayout srlHome;
    @BindView(R.id.ll_home_location)
    public LinearLayout llHomeLocation;
    @BindView(R.id.tv_home_location)
    public TextView tvHomeLocation;
    @BindView(R.id.tv_home_delivery_time)
    public TextView tvHomeDeliveryTime;
    @BindView(R.id.rv_home)
    public OuterRecyclerView rvHome;
    @BindView(R.id.ab_home)
    public AppBarLayout ablHome;
    @BindView(R.id.cl_home)
    public CoordinatorLayout clHome;
    @BindView(R.id.htv_top_bg)
    public HomeTopView htvTopBg;
    @BindView(R.id.iv_home_top)
    public ImageView ivHomeTop;
    @BindView(R.id.v_home_top_mask)
    public View vHomeTopMask;

    /**
     * Backgrounds for the search and delivery labels while the app bar is not fully collapsed;
     * onAppBarOffsetChanged swaps in the collapsed drawables only at full collapse.
     */
    public int     searchBackgroundRes     = R.drawable.home_search_bg_expanded;
    public int     deliveryBackgroundRes   = R.drawable.home_delivery_bg_expanded;
    public Drawable deliveryIconDrawable, searchIconDrawable;

    /**
     * Stays null until getDataHelper creates it, so code should go through that getter rather than
     * read this field.
     */
    public TangramConfigurator dataHelper;
    /**
     * Built in onInitData; every method that touches it assumes onInitData has already run.
     */
    public TangramEngine tangramEngine;
    public TangramBuilder.InnerBuilder tangramBuilder;

    /**
     * Toolbar fill whose alpha onAppBarOffsetChanged sets from the app bar scroll offset; it is
     * created in initDrawables and used there without a null check.
     */
    public ColorDrawable toolbarBackground;

    @Override
    public void onFragmentResult(FragmentResultModel fragmentResultModel) {
        // Pushes ON_RESUME by hand so observers bound to this fragment's lifecycle become active
        // again; nothing happens if the lifecycle is not a LifecycleRegistry.
        if (getLifecycle() instanceof LifecycleRegistry) {
            ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        // Shows an advert that handleAdvert parked in the ViewModel while the host bridge was
        // unavailable, then empties that slot.
        if (getViewModelInstance().getAdvertModel() != null) {
            handleAdvert(getViewModelInstance().getAdvertModel());
            getViewModelInstance().setAdvertModel(null);
        }
    }

    /**
     * Counterpart to the forced resume in onFragmentResult: pushing ON_STOP moves the lifecycle
     * below STARTED, so LiveData observers bound to it stop receiving values.
     */
    public void dispatchStop() {
        if (getLifecycle() instanceof LifecycleRegistry) {
            ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    public void bindGoodsView(GoodsBean goods, TextView tvGoodsAdd) {
        GoodsCartHelper.tryAddCartItem(this, tvGoodsAdd, goods);
    }

    public final void observeHomeData() {
        // Each call registers another observer on the home LiveData, tied to this fragment's
        // lifecycle.
        getViewModelInstance().getHomeLiveData().observe(this, bean -> {
            // Runs on every emission, null included, so the pull-to-refresh spinner stops whether
            // or not data arrived.
            srlHome.finishRefresh();
            if (bean != null) {
                // 设置配送时间
                tvHomeDeliveryTime.setText(bean.getDeliveryTime());
                //首页数据
                JSONArray copy_array = getViewModelInstance().parseIndexList(bean);
                //处理商品流数据
                JSONObject goods_flow = copy_array.optJSONObject(copy_array.length() - 1);
                if (goods_flow != null && StringUtils.isEqual(goods_flow.optString("type"), "goods_flow")) {
                    copy_array.remove(copy_array.length() - 1);
                    List<HomeRecommendBean> recommendList = JsonUtils.INSTANCE.parseArray(goods_flow.optString("items"),
                        HomeRecommendBean.class);
                    rvHome.setRecommendData(recommendList);
                }
                // 设置 Tangram Data
                tangramEngine.setData(copy_array);
                // 设置 Top Picture
                updateTopBackground(bean.getTopPic());
            }
            // 设置配送时间是否显示
            ViewUtils.setVisible(bean != null && StringUtils.isNotEmpty(bean.getDeliveryTime()), tvHomeDeliveryTime);
        });
    }

    /**
     * With the "cell_new_user_coupon" cell the header is taller and shows the cell's "pic" with
     * rounded bottom corners. Without it, the header uses topPic and the mask is shown. Both
     * heights add the status bar height to DensityUtils.dp2px(335) or DensityUtils.dp2px(455).
     */
    public final void updateTopBackground(String topPic) {
        // Looks in the data most recently passed to tangramEngine.setData, so the header follows
        // the current card list.
        BaseCell cell = tangramEngine.findCellById("cell_new_user_coupon");
        ViewUtils.setVisible(cell == null, vHomeTopMask);
        // Clears the old picture first so it does not stay visible while Glide loads the new one.
        ivHomeTop.setImageDrawable(null);
        if (cell == null) {
            htvTopBg.getLayoutParams().height = ScreenInfo.getInstance().getStatusBarHeight() + DensityUtils.dp2px(335.0F);
            ivHomeTop.getLayoutParams().height = ScreenInfo.getInstance().getStatusBarHeight() + DensityUtils.dp2px(335.0F);
            // Shows the placeholder while loading and again if the load fails.
            Glide.with(getContext2()).load(topPic).placeholder(R.drawable.home_top_placeholder).error(R.drawable.home_top_placeholder).into(ivHomeTop);
        } else {
            htvTopBg.getLayoutParams().height = ScreenInfo.getInstance().getStatusBarHeight() + DensityUtils.dp2px(455.0F);
            ivHomeTop.getLayoutParams().height = ScreenInfo.getInstance().getStatusBarHeight() + DensityUtils.dp2px(455.0F);
            // The thumbnail request shows the local placeholder with the same 10dp bottom-corner
            // rounding as the real picture, so the header keeps its shape until the cell's "pic"
            // arrives.
            Glide.with(getContext2())
                .load(cell.optStringParam("pic"))
                .thumbnail(Glide.with(getContext2())
                    .load(R.drawable.home_new_user_top_placeholder)
                    .transform(new RoundedCornersTransform(DensityUtils.dp2px(10.0F),
                        RoundedCornersTransform.CornerType.BOTTOM)))
                .transform(new RoundedCornersTransform(DensityUtils.dp2px(10.0F),
                    RoundedCornersTransform.CornerType.BOTTOM))
                .into(ivHomeTop);
        }
    }

    public final void observeAdvertDeepLink() {
        // Sticky observation also delivers a deep link posted before this fragment subscribed.
        // Posting null afterwards clears it so it is reported once, and the null check skips that
        // cleared value when it is delivered.
        LiveDataBus.get("key_open_screen_advert_deep_link_action", AdvertModel.class).observeSticky(this, advertModel -> {
            if (advertModel == null) {
                return;
            }
            ReportHelper.report(this, advertModel.getDeepLink());
            LiveDataBus.get("key_open_screen_advert_deep_link_action", AdvertModel.class).postValue(null);
        });
    }

    public final void onAppBarOffsetChanged(int verticalOffset) {
        // 用于标记轮廓是否折叠
        boolean showTitle;
        // verticalOffset goes from 0 when expanded to minus the total scroll range when collapsed;
        // e.g. offset -150 with range 300 gives alpha 0.5 and toolbar alpha (int)(0.5 * 255) =
        // 127. With a range of 0 the ratio is NaN, showTitle stays false and the toolbar alpha
        // casts to 0.
        float offsetAlpha = NumberUtils.toFloat(verticalOffset);
        float totalRange = ablHome.getTotalScrollRange();
        float alpha = Math.min(1.0f, Math.abs(offsetAlpha / totalRange));
        // Math.min caps the ratio at 1, and only that exact full collapse switches to the
        // collapsed look.
        showTitle = (alpha == 1);
        toolbarBackground.setAlpha((int) ((1 - alpha) * 255));
        // -1 is the ARGB int for opaque white.
        ablHome.setBackground(showTitle ? new ColorDrawable(-1) : toolbarBackground);
        tvHomeSearch.setBackgroundResource(showTitle ? R.drawable.home_search_bg_collapsed :
            searchBackgroundRes);
        // INVISIBLE rather than GONE keeps the location row's space, so the bar layout does not
        // shift when it collapses.
        ViewUtils.setVisibility(showTitle ? View.INVISIBLE : View.VISIBLE, llHomeLocation);
        tvHomeDeliveryTime.setBackgroundResource(showTitle ? R.drawable.home_delivery_bg_collapsed :
            deliveryBackgroundRes);
    }

    public final BadgeViewModel obtainActivityViewModel() {
        // The BadgeViewModel lives in the activity's ViewModel store, so every call returns the
        // same instance while that activity lives.
        return new ViewModelProvider(getActivity()).get(BadgeViewModel.class);
    }

    @Override
    public Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }

    public final TangramConfigurator getDataHelper() {
        if (dataHelper == null) {
            dataHelper = new TangramConfigurator();
        }
        return dataHelper;
    }

    public final void observeEvents() {
        // Each location change also registers a new AdvertPopWindowObserver with the shared pop-up
        // manager before asking it to show the first pop-up.
        LiveDataBus.get("key_home_location_changed", PortalBean.class).observe(this, portalBean -> {
            tvHomeLocation.setText(AddressConfig.getInstance().getAddressText());
            refreshHome();
            HomePopWindowManager.INSTANCE.register(new AdvertPopWindowObserver(this)).showFirstPopWindow();
            AdvertManager.getInstance().fetchAndCacheAdvert();
        });
        // Same sticky pattern as observeAdvertDeepLink: a pending outer deep link is reported
        // once, then cleared with null; null or empty values are ignored.
        LiveDataBus.get("key_outer_deep_link", String.class).observeSticky(this, deepLink -> {
            if (StringUtils.isNotEmpty(deepLink)) {
                ReportHelper.report(this, deepLink);
                LiveDataBus.get("key_outer_deep_link", String.class).postValue(null);
            }
        });
        LiveDataBus.get("key_refresh_home", Object.class).observe(this, s -> {
            refreshHome();
        });
        LiveDataBus.get("key_discount_promo", DynamicDiscountBean.class).observeSticky(this, dynamicDiscountBean -> {
            ddvContent.setDiscountStatus(dynamicDiscountBean);
        });
        LiveDataBus.get("key_login_success", Object.class).observe(this, s -> {
            HomePopWindowManager.INSTANCE.register(new AdvertPopWindowObserver(this)).showFirstPopWindow();
            refreshHome();
        });
        LiveDataBus.get("key_log_out", Object.class).observe(this, s -> {
            // Re-renders the current Tangram cards before the reload starts.
            tangramEngine.refresh();
            refreshHome();
        });
        observeAdvertDeepLink();
    }

    @Override
    public int getContainerViewResId() {
        return 20004;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState) {
        // Creates toolbarBackground, which onAppBarOffsetChanged uses without a null check.
        initDrawables();
    }

    public final void initDrawables() {
        toolbarBackground = new ColorDrawable(ContextCompat.getColor(getContext2(), R.color.home_toolbar_background));
        // mutate() gives each icon its own drawable state, so changes to these copies do not
        // affect other drawables loaded from the same resource.
        searchIconDrawable = ContextCompat.getDrawable(getContext2(), R.drawable.ic_home_search);
        if (searchIconDrawable != null) {
            searchIconDrawable = searchIconDrawable.mutate();
        }
        deliveryIconDrawable = ContextCompat.getDrawable(getContext2(), R.drawable.ic_home_delivery);
        if (deliveryIconDrawable != null) {
            deliveryIconDrawable = deliveryIconDrawable.mutate();
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ddv_content:
                getProgressHost().showFragmentWithDefaults("/app/ui/account/coupon/valid/dialog/ValidCouponDialogFragment");
                break;
            case R.id.tv_home_location:
                getProgressHost().navigateWithParams("/app/ui/account/address/location/switches/SwitchLocationActivity", new SwitchLocationViewParams());
                break;
            case R.id.tv_home_search:
                // The scene transition shares tvHomeSearch under the name "etSearchTitle"; it is
                // added only while the fragment is still attached to an activity.
                getProgressHost().navigateWithCallback("/app/ui/sale/search/SearchActivity",new SearchViewParams(), options -> {
                    if (getActivity() != null) {
                        options.withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), tvHomeSearch, "etSearchTitle"));
                    }
                });
                break;
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // Order matters: the data parser and card types go on the builder before build(), supports
        // go on the built engine, and the engine is bound to rvHome last.
        getDataHelper().initTangram(getContext2());
        tangramBuilder = TangramBuilder.newInnerBuilder(getContext2());
        tangramBuilder.setDataParser(new StyleDataParser());
        getDataHelper().registerCards(tangramBuilder);
        tangramEngine = tangramBuilder.build();
        getDataHelper().registerSupports(tangramEngine);
        tangramEngine.bindView(rvHome);
        // Load-more is off, so this layout serves only pull-to-refresh.
        srlHome.setEnableLoadMore(false);
    }

    @Override
    public String getTitle2() {
        return "首页";
    }

    @Override
    public void onSaveState(Bundle savedInstanceState) {
        // Attaches click, scroll, sticky and event-bus listeners; everything here assumes
        // onInitData has already built tangramEngine.
        bindClickListeners(tvHomeLocation, tvHomeSearch, ddvContent);
        // A pull only calls loadHome; the result arrives through observeHomeData, which ends the
        // refresh.
        srlHome.setOnRefreshListener(refreshLayout -> getViewModelInstance().loadHome());
        rvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Tells Tangram each time the list it is bound to scrolls.
                tangramEngine.onScrolled();
            }
        });
        rvHome.setStickyListener(new OuterRecyclerView.StickyListener() {
            @Override
            public void onUnstick(View v) {
                // 0 is fully transparent; the activity-scoped flag records whether a view is
                // currently stuck.
                v.setBackgroundColor(0);
                obtainActivityViewModel().getFlag().postValue(false);
            }

            @Override
            public void onStick(View v) {
                // -1 is opaque white, matching the collapsed app bar background.
                v.setBackgroundColor(-1);
                obtainActivityViewModel().getFlag().postValue(true);
            }
        });
        tangramEngine.addSimpleClickSupport(new HomeClickSupport(this));
        // Status Listeners
        observeEvents();

        ablHome.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            onAppBarOffsetChanged(verticalOffset);
            // Pull-to-refresh is allowed only at offset 0, the fully expanded bar; any collapse
            // gives a negative offset and disables it.
            srlHome.setEnableRefresh(verticalOffset >= 0);
        });
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        // 设置地址
        tvHomeLocation.setText(AddressConfig.getInstance().getAddressText());
        getProgressDelegate().show();
        // The load starts before observeHomeData attaches; LiveData hands its latest value to an
        // observer once it is active, so the result is not missed.
        getViewModelInstance().loadHome();
        observeHomeData();
        AdvertManager.getInstance().fetchAndCacheAdvert();
        HomePopWindowManager popWindowManager = HomePopWindowManager.INSTANCE;
        popWindowManager.register(new AdvertPopWindowObserver(this));
        popWindowManager.showFirstPopWindow();
        // Every portal emission triggers a full refreshHome.
        getViewModelInstance().loadPortal().observe(this, portalBean -> {
            refreshHome();
        });
    }

    @Override
    public void onHide(Bundle savedInstanceState) {
        // Runs the whole onShow sequence, so hiding also reloads the home and adds more observers
        // and pop-up registrations.
        onShow(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // tangramEngine is created only in onInitData, which must have run before this.
        tangramEngine.destroy();
    }

    public void refreshHome() {
        // Expanding the bar and scrolling to the top come first; refresh is then re-enabled
        // because the app bar listener turns it off while the bar is collapsed. autoRefresh fires
        // the listener set in onSaveState, which calls loadHome.
        resetScrollPosition();
        srlHome.setEnableRefresh(true);
        srlHome.autoRefresh();
    }

    public void resetScrollPosition() {
        // Null checks cover calls after the view binding has set these fields to null.
        if (rvHome != null) {
            rvHome.scrollToTop();
        }
        // 重置 AppBarLayout 状态
        if (ablHome != null) {
            ablHome.setExpanded(true, true);
        }
        if (htvTopBg != null) {
            htvTopBg.smoothScrollToY(0);
        }
    }

    /**
     * When the host bridge is unavailable, the advert is parked in the ViewModel and shown later
     * by onFragmentResult. Otherwise any parked advert is cleared so it is not shown twice.
     */
    public void handleAdvert(AdvertModel advertModel) {
        if (!isHostBridgeAvailable()) {
            getViewModelInstance().setAdvertModel(advertModel);
            return;
        }
        getViewModelInstance().setAdvertModel(null);
        // Wraps the advert in HomeAdvertViewParams so it can travel as a Parcelable to the advert
        // dialog route.
        getProgressHost().showFragmentWithParams("/app/ui/sale/home/advert/HomeAdvertDialogFragment", new HomeAdvertViewParams(advertModel));
    }
}
