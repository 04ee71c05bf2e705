/*
 * Extension properties that give the binding fields the names the order-details fragment uses for
 * its views. Each getter returns the field directly, so the two names always refer to the same
 * view and nothing is cached or looked up again. Adding a view name means adding one more property
 * that returns the right field.
 */
package app.binding

/**
 * The names SelfTakeOrderDetailsFragment reads the views of its layout (fragment_self_take_order_details) under,
 * for the fields of NestedScrollBinding and its included DetailPageBinding that hold them.
 */
val NestedScrollBinding.clOrderDetail get() = headerBinding
/**
 * NestedScrollBinding aliases, mapped one to one: for example, tvOrderStatus reads bodyText.
 */
val NestedScrollBinding.tvOrderStatus get() = bodyText
val NestedScrollBinding.tvOrderStatusDesc get() = captionText
val NestedScrollBinding.tvPay get() = footerText
val NestedScrollBinding.layoutCountdown get() = bottomLayout
/**
 * DetailPageBinding aliases: these names are read through the included binding, not through
 * NestedScrollBinding.
 */
val DetailPageBinding.ivCopy get() = imageA
val DetailPageBinding.layoutCouponFee get() = groupA
val DetailPageBinding.layoutPickup get() = groupB
val DetailPageBinding.layoutRemark get() = groupC
val DetailPageBinding.rvProductList get() = storeC
val DetailPageBinding.rvOrderAmount get() = storeD
val DetailPageBinding.rvDiscount get() = storeE
val DetailPageBinding.tvActuallyTotalPrice get() = totalText
val DetailPageBinding.tvCouponFee get() = feeText
val DetailPageBinding.tvCurrencySymbol get() = tagText
val DetailPageBinding.tvDiscountPrice get() = discountText
val DetailPageBinding.tvOrderSn get() = nameText
val DetailPageBinding.tvOrderTime get() = timeText
val DetailPageBinding.tvPickupAction get() = statusText
val DetailPageBinding.tvPrompt get() = descText
val DetailPageBinding.tvRemark get() = remarkText
val DetailPageBinding.tvRoute get() = shippingText
val DetailPageBinding.tvTakeAddress get() = storeB
val DetailPageBinding.tvTakeTime get() = stockText
val DetailPageBinding.tvTip get() = priceText
val DetailPageBinding.viewDiscountDivider get() = dividerView
