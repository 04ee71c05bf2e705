/*
 * Holds the result of a checkout request: the new order id, the goods names, the amount to pay,
 * the remaining pay time, the first-order and removed-goods flags, and the goods that are short of
 * stock. Fastjson fills the public fields, and @JSONField maps the JSON keys isFirstOrder and
 * isContainErrorGoods onto firstOrder and containErrorGoods. The object moves between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order after the BaseDataBean part, and CREATOR rebuilds the object through that constructor.
 */
package com.ixrotix.panda.market.ui.order.check.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.ShortStockGoodsBean;

import java.util.List;

public class CheckoutResultBean extends BaseDataBean {
    /**
     * 商品信息已变更
     */
    public static final int ERROR_GOODS_INFO_CHANGED = 6015;
    /**
     * 结算结果:创建订单id
     */
    public long orderId;
    /**
     * 结算结果:商品名称列表
     */
    public List<String> goodsNameList;
    /**
     * 结算结果:需要支付的金额
     */
    public double payMoney;
    /**
     * 当前订单剩余支付时间
     */
    public long residuePayTime;
    /**
     * 是否是首单判断
     */
    @JSONField(name = "isFirstOrder")
    public boolean firstOrder;
    /**
     * 是否含有下架商品判断
     */
    @JSONField(name = "isContainErrorGoods")
    public boolean containErrorGoods; //(false 没有下架商品 true 包含下架商品)
    /**
     * 短缺商品
     */
    public List<ShortStockGoodsBean> shortStockGoods;

    public List<String> getGoodsNameList() {
        return goodsNameList;
    }

    public long getOrderId() {
        return orderId;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public long getResiduePayTime() {
        return residuePayTime;
    }

    public List<ShortStockGoodsBean> getShortStockGoods() {
        return shortStockGoods;
    }

    public boolean isContainErrorGoods() {
        return containErrorGoods;
    }

    public boolean isFirstOrder() {
        return firstOrder;
    }

    public void setContainErrorGoods(boolean containErrorGoods) {
        this.containErrorGoods = containErrorGoods;
    }

    public void setFirstOrder(boolean firstOrder) {
        this.firstOrder = firstOrder;
    }

    public void setGoodsNameList(List<String> goodsNameList) {
        this.goodsNameList = goodsNameList;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }


    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public void setResiduePayTime(long residuePayTime) {
        this.residuePayTime = residuePayTime;
    }

    public void setShortStockGoods(List<ShortStockGoodsBean> shortStockGoods) {
        this.shortStockGoods = shortStockGoods;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's fields are written first, so that super(in) in the Parcel constructor
        // reads them back before this class's own fields.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orderId);
        // writeStringList also handles a null list, and createStringArrayList in the constructor
        // then returns null rather than an empty list.
        dest.writeStringList(this.goodsNameList);
        dest.writeDouble(this.payMoney);
        dest.writeLong(this.residuePayTime);
        // Each boolean is stored as one byte, 1 for true and 0 for false. The constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.firstOrder ? (byte) 1 : (byte) 0);
        dest.writeByte(this.containErrorGoods ? (byte) 1 : (byte) 0);
        // writeTypedList writes each ShortStockGoodsBean through its own writeToParcel, so that
        // class's CREATOR must read the same layout back.
        dest.writeTypedList(this.shortStockGoods);
    }

    /**
     * Leaves every field at its Java default: 0 for numbers, false for flags and null for both
     * lists.
     */
    public CheckoutResultBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Moving one read shifts every
     * value after it, for example turning payMoney's bytes into residuePayTime.
     */
    public CheckoutResultBean(Parcel in) {
        super(in);
        this.orderId = in.readLong();
        this.goodsNameList = in.createStringArrayList();
        this.payMoney = in.readDouble();
        this.residuePayTime = in.readLong();
        this.firstOrder = in.readByte() != 0;
        this.containErrorGoods = in.readByte() != 0;
        this.shortStockGoods = in.createTypedArrayList(ShortStockGoodsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<CheckoutResultBean> CREATOR = new Parcelable.Creator<CheckoutResultBean>() {
        @Override
        public CheckoutResultBean createFromParcel(Parcel source) {
            return new CheckoutResultBean(source);
        }

        @Override
        public CheckoutResultBean[] newArray(int size) {
            return new CheckoutResultBean[size];
        }
    };
}
