/*
 * The route table that ARouter's annotation processor would generate from @Route annotations, which the sources lack
 * (and which it can't read on Kotlin pages): written by hand. The build registers it as ARouter's register plugin does
 * (build/Prep.java, after-compile). Extra 1 marks a page that opens without logging in (ActivityExtraInterceptor).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/app/app/account/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.account.login.main.LoginActivity.class, "/app/app/account/login/LoginActivity", "app", null, -1, 1));
        atlas.put("/app/app/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.main.MainActivity.class, "/app/app/main/MainActivity", "app", null, -1, 1));
        atlas.put("/app/other/LoadingActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.other.loading.LoadingActivity.class, "/app/other/LoadingActivity", "app", null, -1, 1));
        atlas.put("/app/ui/account/about/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.account.about.AboutActivity.class, "/app/ui/account/about/AboutActivity", "app", null, -1, 1));
        atlas.put("/app/ui/account/address/list/AddressListActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.account.address.list.AddressListActivity.class, "/app/ui/account/address/list/AddressListActivity", "app", null, -1, 0));
        atlas.put("/app/ui/account/address/location/error/LocationErrorActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.account.address.location.error.LocationErrorActivity.class, "/app/ui/account/address/location/error/LocationErrorActivity", "app", null, -1, 1));
        atlas.put("/app/ui/account/address/location/switches/SwitchLocationActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.account.address.location.switches.SwitchLocationActivity.class, "/app/ui/account/address/location/switches/SwitchLocationActivity", "app", null, -1, 1));
        atlas.put("/app/ui/account/address/modify/AddressModifyActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.account.address.modify.AddressModifyActivity.class, "/app/ui/account/address/modify/AddressModifyActivity", "app", null, -1, 0));
        atlas.put("/app/ui/account/address/search/SearchAddressActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.account.address.search.SearchAddressActivity.class, "/app/ui/account/address/search/SearchAddressActivity", "app", null, -1, 0));
        atlas.put("/app/ui/account/address/select/SelectAddressWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.account.address.select.SelectAddressWebViewActivity.class, "/app/ui/account/address/select/SelectAddressWebViewActivity", "app", null, -1, 0));
        atlas.put("/app/ui/account/cart/CartActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.account.cart.CartActivity.class, "/app/ui/account/cart/CartActivity", "app", null, -1, 0));
        atlas.put("/app/ui/account/cart/CartFragment", RouteMeta.build(RouteType.FRAGMENT, com.ixrotix.panda.market.ui.account.cart.CartFragment.class, "/app/ui/account/cart/CartFragment", "app", null, -1, 0));
        atlas.put("/app/ui/account/country/SwitchCountryActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.account.country.SwitchCountryActivity.class, "/app/ui/account/country/SwitchCountryActivity", "app", null, -1, 1));
        atlas.put("/app/ui/account/coupon/invalid/InvalidCouponActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.account.coupon.invalid.InvalidCouponActivity.class, "/app/ui/account/coupon/invalid/InvalidCouponActivity", "app", null, -1, 0));
        atlas.put("/app/ui/account/coupon/valid/ValidCouponActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.account.coupon.valid.ValidCouponActivity.class, "/app/ui/account/coupon/valid/ValidCouponActivity", "app", null, -1, 0));
        atlas.put("/app/ui/account/coupon/valid/dialog/ValidCouponDialogFragment", RouteMeta.build(RouteType.FRAGMENT, com.ixrotix.panda.market.ui.account.coupon.valid.dialog.ValidCouponDialogFragment.class, "/app/ui/account/coupon/valid/dialog/ValidCouponDialogFragment", "app", null, -1, 0));
        atlas.put("/app/ui/account/language/SwitchLanguageActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.account.language.SwitchLanguageActivity.class, "/app/ui/account/language/SwitchLanguageActivity", "app", null, -1, 1));
        atlas.put("/app/ui/account/login/bind/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.account.login.bind.BindPhoneActivity.class, "/app/ui/account/login/bind/BindPhoneActivity", "app", null, -1, 1));
        atlas.put("/app/ui/account/login/code/InputPhoneCodeActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.account.login.code.InputPhoneCodeActivity.class, "/app/ui/account/login/code/InputPhoneCodeActivity", "app", null, -1, 1));
        atlas.put("/app/ui/account/login/country/SelectCountryActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.account.login.country.SelectCountryActivity.class, "/app/ui/account/login/country/SelectCountryActivity", "app", null, -1, 1));
        atlas.put("/app/ui/account/main/AccountFragment", RouteMeta.build(RouteType.FRAGMENT, com.ixrotix.panda.market.ui.account.main.AccountFragment.class, "/app/ui/account/main/AccountFragment", "app", null, -1, 0));
        atlas.put("/app/ui/account/payment/PaymentManageActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.account.payment.PaymentManageActivity.class, "/app/ui/account/payment/PaymentManageActivity", "app", null, -1, 0));
        atlas.put("/app/ui/account/personal/PersonalActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.account.personal.PersonalActivity.class, "/app/ui/account/personal/PersonalActivity", "app", null, -1, 0));
        atlas.put("/app/ui/main/update/UpdateAppDialogFragment", RouteMeta.build(RouteType.FRAGMENT, app.update.dialog.UpdateAppDialog.class, "/app/ui/main/update/UpdateAppDialogFragment", "app", null, -1, 1));
        atlas.put("/app/ui/order/check/delivery/DeliveryTimeDialogFragment", RouteMeta.build(RouteType.FRAGMENT, com.ixrotix.panda.market.ui.order.check.delivery.DeliveryTimeDialogFragment.class, "/app/ui/order/check/delivery/DeliveryTimeDialogFragment", "app", null, -1, 0));
        atlas.put("/app/ui/order/check/list/CheckoutListActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.order.check.list.CheckoutListActivity.class, "/app/ui/order/check/list/CheckoutListActivity", "app", null, -1, 0));
        atlas.put("/app/ui/order/check/main/CheckoutActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.order.check.main.CheckoutActivity.class, "/app/ui/order/check/main/CheckoutActivity", "app", null, -1, 0));
        atlas.put("/app/ui/order/check/prompt/CheckoutPromptDialogFragment", RouteMeta.build(RouteType.FRAGMENT, com.ixrotix.panda.market.ui.order.check.prompt.CheckoutPromptDialogFragment.class, "/app/ui/order/check/prompt/CheckoutPromptDialogFragment", "app", null, -1, 0));
        atlas.put("/app/ui/order/check/remark/CheckoutRemarkActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.order.check.remark.CheckoutRemarkActivity.class, "/app/ui/order/check/remark/CheckoutRemarkActivity", "app", null, -1, 0));
        atlas.put("/app/ui/order/check/tips/CheckoutTipsDialogFragment", RouteMeta.build(RouteType.FRAGMENT, com.ixrotix.panda.market.ui.order.check.tips.CheckoutTipsDialogFragment.class, "/app/ui/order/check/tips/CheckoutTipsDialogFragment", "app", null, -1, 0));
        atlas.put("/app/ui/order/details/OrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.order.details.OrderDetailActivity.class, "/app/ui/order/details/OrderDetailActivity", "app", null, -1, 0));
        atlas.put("/app/ui/order/details/map/MapOrderDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, com.ixrotix.panda.market.ui.order.details.map.MapOrderDetailsFragment.class, "/app/ui/order/details/map/MapOrderDetailsFragment", "app", null, -1, 0));
        atlas.put("/app/ui/order/details/normal/NormalOrderDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, com.ixrotix.panda.market.ui.order.details.normal.NormalOrderDetailsFragment.class, "/app/ui/order/details/normal/NormalOrderDetailsFragment", "app", null, -1, 0));
        atlas.put("/app/ui/order/details/take/navigation/MapNavigationDialogFragment", RouteMeta.build(RouteType.FRAGMENT, app.order.take.navigation.MapNavigationDialogFragment.class, "/app/ui/order/details/take/navigation/MapNavigationDialogFragment", "app", null, -1, 0));
        atlas.put("/app/ui/order/list/OrderListActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.order.list.OrderListActivity.class, "/app/ui/order/list/OrderListActivity", "app", null, -1, 0));
        atlas.put("/app/ui/order/list/OrderListFragment", RouteMeta.build(RouteType.FRAGMENT, com.ixrotix.panda.market.ui.order.list.OrderListFragment.class, "/app/ui/order/list/OrderListFragment", "app", null, -1, 0));
        atlas.put("/app/ui/order/pay/bank/add/AddBankCardActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.order.pay.bank.add.AddBankCardActivity.class, "/app/ui/order/pay/bank/add/AddBankCardActivity", "app", null, -1, 0));
        atlas.put("/app/ui/order/pay/bank/add/valid/ValidDateDialogFragment", RouteMeta.build(RouteType.FRAGMENT, com.ixrotix.panda.market.ui.order.pay.bank.add.valid.ValidDateDialogFragment.class, "/app/ui/order/pay/bank/add/valid/ValidDateDialogFragment", "app", null, -1, 0));
        atlas.put("/app/ui/order/pay/bank/list/BankCardListActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.order.pay.bank.list.BankCardListActivity.class, "/app/ui/order/pay/bank/list/BankCardListActivity", "app", null, -1, 0));
        atlas.put("/app/ui/order/pay/payment/PaymentActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.order.pay.payment.PaymentActivity.class, "/app/ui/order/pay/payment/PaymentActivity", "app", null, -1, 0));
        atlas.put("/app/ui/order/pay/result/PayResultActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.order.pay.result.PayResultActivity.class, "/app/ui/order/pay/result/PayResultActivity", "app", null, -1, 0));
        atlas.put("/app/ui/order/pay/worldpay/WorldPayAuthActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.order.pay.worldpay.WorldPayAuthActivity.class, "/app/ui/order/pay/worldpay/WorldPayAuthActivity", "app", null, -1, 0));
        atlas.put("/app/ui/order/refund/details/RefundOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.order.refund.details.RefundOrderDetailActivity.class, "/app/ui/order/refund/details/RefundOrderDetailActivity", "app", null, -1, 0));
        atlas.put("/app/ui/order/refund/list/RefundOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.order.refund.list.RefundOrderListActivity.class, "/app/ui/order/refund/list/RefundOrderListActivity", "app", null, -1, 0));
        atlas.put("/app/ui/other/loading/advert/OpenScreenAdvertActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.other.loading.advert.OpenScreenAdvertActivity.class, "/app/ui/other/loading/advert/OpenScreenAdvertActivity", "app", null, -1, 1));
        atlas.put("/app/ui/other/prompt/NormalPromptDialogFragment", RouteMeta.build(RouteType.FRAGMENT, com.ixrotix.panda.market.ui.other.prompt.NormalPromptDialogFragment.class, "/app/ui/other/prompt/NormalPromptDialogFragment", "app", null, -1, 0));
        atlas.put("/app/ui/other/webview/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.other.webview.WebViewActivity.class, "/app/ui/other/webview/WebViewActivity", "app", null, -1, 1));
        atlas.put("/app/ui/sale/category/CategoryFragment", RouteMeta.build(RouteType.FRAGMENT, app.sale.category.CategoryFragment.class, "/app/ui/sale/category/CategoryFragment", "app", null, -1, 0));
        atlas.put("/app/ui/sale/goods/details/GoodsDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.sale.goods.details.GoodsDetailsActivity.class, "/app/ui/sale/goods/details/GoodsDetailsActivity", "app", null, -1, 1));
        atlas.put("/app/ui/sale/goods/details/relate/list/RelateGoodsListFragment", RouteMeta.build(RouteType.FRAGMENT, com.ixrotix.panda.market.ui.sale.goods.details.relate.list.RelateGoodsListFragment.class, "/app/ui/sale/goods/details/relate/list/RelateGoodsListFragment", "app", null, -1, 0));
        atlas.put("/app/ui/sale/goods/similar/SimilarGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.sale.goods.similar.SimilarGoodsActivity.class, "/app/ui/sale/goods/similar/SimilarGoodsActivity", "app", null, -1, 1));
        atlas.put("/app/ui/sale/goods/sku/SkuDialogFragment", RouteMeta.build(RouteType.FRAGMENT, com.ixrotix.panda.market.ui.sale.goods.sku.SkuDialogFragment.class, "/app/ui/sale/goods/sku/SkuDialogFragment", "app", null, -1, 0));
        atlas.put("/app/ui/sale/home/advert/HomeAdvertDialogFragment", RouteMeta.build(RouteType.FRAGMENT, com.ixrotix.panda.market.ui.sale.home.advert.HomeAdvertDialogFragment.class, "/app/ui/sale/home/advert/HomeAdvertDialogFragment", "app", null, -1, 0));
        atlas.put("/app/ui/sale/home/main/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, com.ixrotix.panda.market.ui.sale.home.main.HomeFragment.class, "/app/ui/sale/home/main/HomeFragment", "app", null, -1, 0));
        atlas.put("/app/ui/sale/home/recommend/HomeRecommendFragment", RouteMeta.build(RouteType.FRAGMENT, app.home.recommend.HomeRecommendFragment.class, "/app/ui/sale/home/recommend/HomeRecommendFragment", "app", null, -1, 0));
        atlas.put("/app/ui/sale/search/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, com.ixrotix.panda.market.ui.sale.search.SearchActivity.class, "/app/ui/sale/search/SearchActivity", "app", null, -1, 1));
        atlas.put("/app/ui/sale/search/result/SearchResultFragment", RouteMeta.build(RouteType.FRAGMENT, app.search.result.SearchResultFragment.class, "/app/ui/sale/search/result/SearchResultFragment", "app", null, -1, 0));
    }
}
