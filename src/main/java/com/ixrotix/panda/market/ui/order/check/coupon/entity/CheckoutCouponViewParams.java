/*
 * Carries the checked coupon id and the goods amount into the checkout coupon page, and passes
 * them through Android's Parcel. CheckoutCouponActivity reads checkedCouponId through getParams()
 * and converts it to a long twice: once to mark the checked row and once to tell whether a tapped
 * coupon is the checked one.
 */
package com.ixrotix.panda.market.ui.order.check.coupon.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

/**
 * 结账选择优惠券页面参数
 */
public class CheckoutCouponViewParams extends BaseViewParams {

    /**
     * 已选中的红包用户id（文字形式）
     */
    public String checkedCouponId;

    /**
     * 商品金额，按此查询可用红包
     */
    public String goodsAmount;

    public CheckoutCouponViewParams() {
    }

    public String getCheckedCouponId() {
        return checkedCouponId;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    /**
     * The page converts this value with NumberUtils.toLong and compares it with redPacketUserId,
     * so it holds the id as decimal text.
     */
    public void setCheckedCouponId(String checkedCouponId) {
        this.checkedCouponId = checkedCouponId;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.checkedCouponId);
        dest.writeString(this.goodsAmount);
    }

    /**
     * Reads checkedCouponId, then goodsAmount, the order writeToParcel writes them.
     */
    public CheckoutCouponViewParams(Parcel in) {
        this.checkedCouponId = in.readString();
        this.goodsAmount = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors or other special objects are written.
        return 0;
    }

    public static final Creator<CheckoutCouponViewParams> CREATOR = new Creator<CheckoutCouponViewParams>() {
        @Override
        public CheckoutCouponViewParams createFromParcel(Parcel source) {
            return new CheckoutCouponViewParams(source);
        }

        @Override
        public CheckoutCouponViewParams[] newArray(int size) {
            return new CheckoutCouponViewParams[size];
        }
    };
}
