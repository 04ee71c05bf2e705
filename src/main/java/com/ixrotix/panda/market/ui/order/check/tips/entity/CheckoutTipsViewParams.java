/*
 * Carries the arguments for the checkout tips screen: the available tip percentages, the current
 * tip, the goods total and the currency code. Callers build it through chaining setters. It
 * travels between screens as a Parcelable, written by writeToParcel and rebuilt through CREATOR,
 * which calls the Parcel constructor.
 */
package com.ixrotix.panda.market.ui.order.check.tips.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import java.util.List;

/**
 * 结账的小费界面 参数
 *
 */
public class CheckoutTipsViewParams extends BaseViewParams {

    /**
     * 小费百分比集合
     */
    public List<TipsPercentBean> tipsPercentBeanList;

    /**
     * 小费
     */
    public double tips;

    /**
     * 商品总额
     */
    public double goodsAmount;

    /**
     * 货币
     */
    public String currency;

    public String getCurrency() {
        return currency;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public double getTips() {
        return tips;
    }

    public List<TipsPercentBean> getTipsPercentBeanList() {
        return tipsPercentBeanList;
    }

    /**
     * Each setter returns this, so all four values can be set in one chained expression when
     * building the parameters.
     */
    public CheckoutTipsViewParams setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public CheckoutTipsViewParams setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
        return this;
    }

    public CheckoutTipsViewParams setTips(double tips) {
        this.tips = tips;
        return this;
    }

    public CheckoutTipsViewParams setTipsPercentBeanList(List<TipsPercentBean> tipsPercentBeanList) {
        this.tipsPercentBeanList = tipsPercentBeanList;
        return this;
    }

    /**
     * 下面代码是 Parcelable 接口需要实现的
     */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its data first, so this class's four fields follow it in the
        // parcel.
        super.writeToParcel(dest, flags);
        // writeTypedList writes the list length and then each element through
        // TipsPercentBean.writeToParcel, and it records a null list as null rather than as empty.
        dest.writeTypedList(this.tipsPercentBeanList);
        dest.writeDouble(this.tips);
        dest.writeDouble(this.goodsAmount);
        dest.writeString(this.currency);
    }

    public CheckoutTipsViewParams() {
    }

    public CheckoutTipsViewParams(Parcel in) {
        // Reads this class's fields in the same order writeToParcel writes them, and
        // createTypedArrayList rebuilds each element with TipsPercentBean.CREATOR.
        this.tipsPercentBeanList = in.createTypedArrayList(TipsPercentBean.CREATOR);
        this.tips = in.readDouble();
        this.goodsAmount = in.readDouble();
        this.currency = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckoutTipsViewParams> CREATOR = new Creator<CheckoutTipsViewParams>() {
        @Override
        public CheckoutTipsViewParams createFromParcel(Parcel source) {
            return new CheckoutTipsViewParams(source);
        }

        @Override
        public CheckoutTipsViewParams[] newArray(int size) {
            return new CheckoutTipsViewParams[size];
        }
    };
}
