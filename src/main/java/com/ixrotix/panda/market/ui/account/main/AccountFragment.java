/*
 * Shows the account screen: user name, order status badges, a pager of orders, an activity banner
 * and an invite entry, and routes taps to other screens. Each onResume calls refreshAccount, which
 * sets guest or logged-in text and asks AccountCenterViewModel to load data. The LiveData observer
 * registered in onShow then passes each result to bindAccountCenter, which fills orders, badges,
 * banner and invite entry. Login state is read from UserConfig on each check, and activityUrl is
 * shared between showActivityEntry, which sets it, and the invite tap in onViewClick, which opens
 * it.
 */
package com.ixrotix.panda.market.ui.account.main;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.base.base.entity.params.LoginViewParams;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressListViewParams;
import com.ixrotix.panda.market.ui.account.main.entity.AccountCenterBean;
import com.ixrotix.panda.market.ui.account.main.entity.PersonActivityBean;
import com.ixrotix.panda.market.ui.account.personal.entity.PersonalViewParams;
import com.ixrotix.panda.market.ui.order.details.entity.OrderDetailViewParams;
import com.ixrotix.panda.market.ui.order.list.entity.OrderListViewParams;
import com.ixrotix.panda.market.ui.sale.home.main.entity.AdTrackEventBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.image.request.DefaultRequestFactory;
import app.util.ListUtils;
import app.util.DensityUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.ui.dialog.ProgressDelegate;
import app.fragment.TrackedFragment;
import app.user.UserConfig;
import app.util2.AppHelper;
import app.tracking.ImageLoader;
import app.tracking.RouterHelper;
import app.tracking.TrackEvents;
import app.barcode.ReportHelper;
import app.account.center.AccountCenterViewModel;
import account.order.adapter.AccountOrderAdapter;
import app.shop.lib.market.widget.refresh.RefreshHelper;
import app.image.transform.RoundedCornersTransform;

/**
 * 我的模块
 */
public class AccountFragment extends TrackedFragment<BaseViewParams, AccountCenterViewModel> {

    @BindView(R.id.sw_account)
    public SmartRefreshLayout srlAccount;
    @BindView(R.id.iv_account_bg)
    public ImageView ivAccountBg;
    @BindView(R.id.iv_account_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_account_username)
    public TextView tvUsername;
    @BindView(R.id.tv_account_order_wait_pay_badge)
    public TextView tvOrderWaitPayBadge;
    @BindView(R.id.cl_account_order_wait_pay_container)
    public ConstraintLayout clOrderWaitPayContainer;
    @BindView(R.id.tv_account_order_processing_badge)
    public TextView tvOrderProcessingBadge;
    @BindView(R.id.cl_account_order_processing_container)
    public ConstraintLayout clOrderProcessingContainer;
    @BindView(R.id.cl_account_order_complete_container)
    public ConstraintLayout clOrderCompleteContainer;
    @BindView(R.id.cl_account_order_refund_container)
    public ConstraintLayout clOrderRefundContainer;
    @BindView(R.id.cl_account_order_all_container)
    public ConstraintLayout clOrderAllContainer;
    @BindView(R.id.cl_account_order_container)
    public ConstraintLayout clOrderContainer;
    @BindView(R.id.iv_account_activity_banner)
    public ImageView ivActivityBanner;
    @BindView(R.id.cl_account_action_container)
    public ConstraintLayout clActionContainer;
    @BindView(R.id.tv_account_action_address_label)
    public TextView tvActionAddressLabel;
    @BindView(R.id.tv_account_action_language_label)
    public TextView tvActionLanguageLabel;
    @BindView(R.id.tv_account_action_help_label)
    public TextView tvActionHelpLabel;
    @BindView(R.id.tv_account_action_about_us_label)
    public TextView tvActionAboutUsLabel;
    @BindView(R.id.tv_account_action_coupon_label)
    public TextView tvActionCouponLabel;
    @BindView(R.id.tv_account_action_payment)
    public TextView tvAccountActionPayment;
    @BindView(R.id.vp_account_order)
    public ViewPager2 vpAccountOrder;
    @BindView(R.id.tl_account_order)
    public TabLayout tlAccountOrder;
    @BindView(R.id.tv_account_order_refund_badge)
    public TextView tvOrderRefundBadge;
    @BindView(R.id.tv_account_action_invite_label)
    public TextView tvActionInviteLabel;
    @BindView(R.id.v_account_action_invite_divider)
    public View vDividerCouponInvite;

    /**
     * 订单list adapter
     */
    public AccountOrderAdapter orderAdapter;

    /**
     * 活动页URL
     */
    public String activityUrl;

    @Override
    public int getContainerViewResId() {
        return 20018;
    }

    @Override
    public String getTitle2() {
        return "\u6211\u7684";
    }

    @Override
    public Class<AccountCenterViewModel> getViewModelClass() {
        return AccountCenterViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_account;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // Load-more is turned off, so the layout offers only pull-down refresh; whether that is
        // enabled is decided in refreshAccount.
        srlAccount.setEnableLoadMore(false);
        // Fills the name before any server data arrives: the stored user name when a valid token
        // exists, else the login-or-register prompt.
        tvUsername.setText(isLoggedIn() ? UserConfig.getInstance().getUserName() : getString(R.string.account_login_or_register));
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        // Kept in orderAdapter because showOrderSection later replaces its list and the click
        // handler reads items from it.
        orderAdapter = new AccountOrderAdapter();
        vpAccountOrder.setAdapter(orderAdapter);
        // Links the tab strip to the pager as position indicators; each tab view is made
        // unclickable, so the strip only follows swipes.
        new TabLayoutMediator(tlAccountOrder, vpAccountOrder, (tab, position) -> tab.view.setClickable(false)).attach();
        // Tapping an order opens its detail screen, passing the order id of the item at that
        // position.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> getProgressHost().navigateWithParams("/app/ui/order/details/OrderDetailActivity",
                new OrderDetailViewParams(orderAdapter.getItem(position).getOrderId())));
    }

    @Override
    public void onSaveState(Bundle outState) {
        // Routes taps on these views to onViewClick, which dispatches by view id.
        bindClickListeners(ivAvatar, tvUsername, clOrderWaitPayContainer, clOrderProcessingContainer,
                clOrderCompleteContainer, clOrderRefundContainer, clOrderAllContainer, tvActionAddressLabel,
                tvActionLanguageLabel, tvActionHelpLabel, tvActionAboutUsLabel, ivActivityBanner, tvActionCouponLabel,
                tvAccountActionPayment, tvActionInviteLabel);
        // Pull-to-refresh reloads the account data; the result comes back through the observer set
        // in onShow.
        srlAccount.setOnRefreshListener(refreshLayout -> getViewModelInstance().loadAccountCenter());
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        // Tied to this fragment's lifecycle, so bindAccountCenter runs while the fragment is
        // active, and every later load, from resume or pull-to-refresh, updates the screen.
        getViewModelInstance().getAccountCenter().observe(this, this::bindAccountCenter);
    }

    @Override
    public ProgressDelegate getProgressDelegate() {
        // Created on first request and reused afterwards; it ties progress display to srlAccount.
        if (statisticsHelper == null) {
            statisticsHelper = new RefreshHelper(getActivity(), srlAccount);
        }
        return statisticsHelper;
    }

    /**
     * 是否已登录
     */
    public final boolean isLoggedIn() {
        // Read from UserConfig on every call, so a login or logout made on another screen is seen
        // at once.
        return UserConfig.getInstance().hasValidToken();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up a login, logout or name change made on another
        // screen.
        refreshAccount();
    }

    /**
     * 重置页面信息
     */
    public final void refreshAccount() {
        // Pull-to-refresh is available only to a logged-in user.
        srlAccount.setEnableRefresh(isLoggedIn());
        if (isLoggedIn()) {
            tvUsername.setText(UserConfig.getInstance().getUserName());
        } else {
            showGuestState();
        }
        // Loads even for a guest, since the banner and invite entry in the result are handled in
        // both states.
        getViewModelInstance().loadAccountCenter();
    }

    /**
     * 绑定个人中心内容
     */
    public final void bindAccountCenter(AccountCenterBean accountCenterBean) {
        // The order list and badges come from the result only when logged in; a guest gets the
        // order views hidden instead.
        if (isLoggedIn()) {
            showOrderSection(accountCenterBean);
        } else {
            showGuestState();
        }
        // Runs after showGuestState, which hides the banner, so a non-empty image URL shows the
        // banner again for guests too.
        loadActivityBanner(accountCenterBean.getAdImgUrl(), accountCenterBean.getAdLink(),
                accountCenterBean.getAdBuriedPoint());
        showActivityEntry(accountCenterBean.getPersonalActivity(), accountCenterBean.getCurrency());
    }

    /**
     * 游客态
     */
    public final void showGuestState() {
        // Hides the banner as well as the order views; bindAccountCenter may show the banner again
        // afterwards.
        ViewUtils.hide(ivActivityBanner, tvOrderWaitPayBadge, tvOrderProcessingBadge,
                tvOrderRefundBadge, vpAccountOrder, tlAccountOrder);
        tvUsername.setText(R.string.account_login_or_register);
    }

    /**
     * 展示订单列表
     */
    public final void showOrderSection(AccountCenterBean accountCenterBean) {
        orderAdapter.setNewInstance(accountCenterBean.getOrderInfoList());
        // The order pager is shown only when there is at least one order, and the tab indicators
        // only when there are two or more; for example, one order shows the pager without tabs.
        ViewUtils.setVisible(ListUtils.isNotEmpty(accountCenterBean.getOrderInfoList()), vpAccountOrder);
        ViewUtils.setVisible(ListUtils.size(accountCenterBean.getOrderInfoList()) > 1, tlAccountOrder);
        // Replaces the locally stored user name with the nickname from the server.
        tvUsername.setText(accountCenterBean.getNickName());
        setBadgeCount(tvOrderWaitPayBadge, accountCenterBean.getUnpaidCount());
        setBadgeCount(tvOrderProcessingBadge, accountCenterBean.getOnGoingCount());
        setBadgeCount(tvOrderRefundBadge, accountCenterBean.getSpecialCount());
    }

    /**
     * 设置角标上的数字，大于两位的做特殊处理
     *
     * @param badge 角标
     * @param count 订单数目
     */
    public final void setBadgeCount(TextView badge, int count) {
        // Zero and negative counts hide the badge; for example, 0 hides it, 7 shows "7" and 150
        // shows "99+".
        if (count <= 0) {
            ViewUtils.hide(badge);
            return;
        }
        if (count > 99) {
            badge.setText("99+");
        } else {
            badge.setText(String.valueOf(count));
        }
        ViewUtils.show(badge);
    }

    /**
     * 加载活动图片
     */
    public final void loadActivityBanner(String imgUrl, String url, AdTrackEventBean adEvent) {
        // An empty image URL hides the banner without touching its click listener.
        if (StringUtils.isEmpty(imgUrl)) {
            ViewUtils.hide(ivActivityBanner);
        } else {
            ViewUtils.show(ivActivityBanner);
            // Density conversion needs an Activity; without one, the banner stays visible but no
            // image is requested.
            if (getActivity() != null) {
                // Loads with a 10dp corner radius converted to pixels and shows the placeholder
                // drawable until the image arrives.
                DefaultRequestFactory.getInstance().withFragment(this).load(imgUrl)
                        .options(ImageLoader.loadImage(getActivity(),
                                DensityUtils.dp2px(getActivity(), 10.0F)))
                        .transform(new RoundedCornersTransform(DensityUtils.dp2px(getActivity(), 10.0F)))
                        .placeholder(R.drawable.ic_account_banner_placeholder).into(ivActivityBanner);
            }
            // Each tap opens the link if one is set and, separately, records an ad click when
            // tracking data exists.
            ivActivityBanner.setOnClickListener(view -> {
                if (StringUtils.isNotEmpty(url)) {
                    ReportHelper.report(this, url);
                }
                if (adEvent != null) {
                    TrackEvents.trackAdClick("account_middle_banner_click", adEvent);
                }
            });
        }
    }

    /**
     * 判读展示活动入口或者是优惠券入口，优惠券入口展示，页面样式不一样
     */
    public final void showActivityEntry(PersonActivityBean activityBean, String currencySymbol) {
        // A missing activity, or one whose status is false, counts as expired; the invite row and
        // its divider are then hidden.
        boolean activityExpire = activityBean == null || !activityBean.isActivityStatus();
        ViewUtils.setVisible(!activityExpire, tvActionInviteLabel, vDividerCouponInvite);
        // The coupon row switches between the top-card and middle-card backgrounds depending on
        // whether the invite row is shown.
        tvActionCouponLabel.setBackgroundResource(activityExpire ? R.drawable.bg_card_top : R.drawable.bg_card_middle);
        if (!activityExpire) {
            // activityUrl is updated only for an active activity, and the invite tap in
            // onViewClick opens it.
            activityUrl = activityBean.getActivityUrl();
            tvActionInviteLabel.setText(buildActivityText(activityBean, currencySymbol));
        }
    }

    /**
     * 拼接活动文本
     */
    public final SpannableString buildActivityText(PersonActivityBean activity, String currencySymbol) {
        // The highlighted amount is the currency symbol joined to the price; for example, "$" and
        // 5 give "$5", which is inserted into the localized invite text.
        String target = currencySymbol + activity.getRedPacketPrice();
        String activityText = getString(R.string.account_invite_activity, target);
        SpannableString activitySpannable = new SpannableString(activityText);
        // The span covers where the amount appears in the formatted text. For example, in "Invite
        // friends, get $5", "$5" starts at 20, so the span runs from 20 to 22.
        int currencyStartIndex = activityText.indexOf(target);
        activitySpannable.setSpan(
                new ForegroundColorSpan(ResourcesCompat.getColor(getResources(),
                        R.color.color_discount_highlight, null)),
                currencyStartIndex, currencyStartIndex + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return activitySpannable;
    }

    @Override
    public void onViewClick(View view) {
        // Dispatches by view id: avatar and user name share one handler, and the four order
        // containers map to order-list types 0 to 3.
        switch (view.getId()) {
            case R.id.iv_account_avatar:
            case R.id.tv_account_username:
                onUserInfoClick();
                break;
            case R.id.cl_account_order_all_container:
                openOrderList(0);
                break;
            case R.id.cl_account_order_wait_pay_container:
                openOrderList(1);
                break;
            case R.id.cl_account_order_processing_container:
                openOrderList(2);
                break;
            case R.id.cl_account_order_complete_container:
                openOrderList(3);
                break;
            case R.id.cl_account_order_refund_container:
                // Refunds open their own list screen instead of an order-list type.
                getProgressHost().navigateTo("/app/ui/order/refund/list/RefundOrderListActivity");
                break;
            case R.id.tv_account_action_address_label:
                openAddressList();
                break;
            case R.id.tv_account_action_language_label:
                getProgressHost().navigateWithParams("/app/ui/account/language/SwitchLanguageActivity", new DefaultViewParams());
                break;
            case R.id.tv_account_action_about_us_label:
                getProgressHost().navigateWithParams("/app/ui/account/about/AboutActivity", new DefaultViewParams());
                break;
            case R.id.tv_account_action_help_label:
                RouterHelper.openWebViewWithTitle(this, R.string.help_center, AppHelper.getAppComponent().getHostUrl());
                break;
            case R.id.tv_account_action_coupon_label:
                getProgressHost().navigateWithParams("/app/ui/account/coupon/valid/ValidCouponActivity", new DefaultViewParams());
                break;
            case R.id.tv_account_action_payment:
                getProgressHost().navigateTo("/app/ui/account/payment/PaymentManageActivity");
                break;
            case R.id.tv_account_action_invite_label:
                // Uses the activityUrl stored by showActivityEntry; this row is visible only while
                // an activity is active.
                ReportHelper.report(this, activityUrl);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转至订单列表
     *
     * @param orderType 订单状态
     */
    public final void openOrderList(int orderType) {
        // orderType picks the list filter: onViewClick passes 0 from the all-orders container, 1
        // from awaiting payment, 2 from processing and 3 from complete.
        getProgressHost().navigateWithParams("/app/ui/order/list/OrderListActivity", new OrderListViewParams(orderType));
    }

    /**
     * 用户信息点击触发
     */
    public final void onUserInfoClick() {
        // A logged-in user goes to the personal-info screen, a guest to the login screen.
        if (isLoggedIn()) {
            getProgressHost().navigateWithParams("/app/ui/account/personal/PersonalActivity", new PersonalViewParams());
        } else {
            getProgressHost().navigateWithParams("/app/app/account/login/LoginActivity", new LoginViewParams());
        }
    }

    /**
     * 调起地址列表
     */
    public final void openAddressList() {
        getProgressHost().navigateWithParams("/app/ui/account/address/list/AddressListActivity",
                new AddressListViewParams(false, 0L));
    }
}
