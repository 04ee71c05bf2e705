/*
 * Holds the full detail of one order as it is filled from JSON and passed between Android
 * components in a Parcel. The fastjson annotation maps the JSON key currency onto orderCurrency;
 * every other field keeps its JSON name. The Parcel constructor and writeToParcel must stay in
 * lockstep. writeToParcel lets BaseDataBean write its part first, then writes each field in a
 * fixed order, and the constructor reads them back in that same order after super(in). Nested
 * address, goods, discount, amount-field and delivery-person beans carry their own Parcel code,
 * and this class only delegates to it.
 */
package com.ixrotix.panda.market.ui.order.details.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;
import com.ixrotix.panda.market.ui.order.check.main.entity.OrderAmountFieldBean;
import com.ixrotix.panda.market.ui.order.check.main.entity.OrderDiscountBean;

import java.util.List;

/**
 * 订单详情
 */

public class OrderDetailBean extends BaseDataBean {

    /**
     * 收货地址信息
     */
    public OrderAddressBean addressDTO;
    /**
     * 倒计时剩余秒数
     */
    public int countDownTime;
    /**
     * 下单时间
     */
    public String createTimeStr;
    /**
     * 配送费
     */
    public String deliveryPriceStr;
    /**
     * All amounts in this bean, this one included, are strings. This class does no arithmetic,
     * rounding or currency formatting, and whatever text is set is parcelled and returned
     * unchanged.
     */
    public String fixedPrice;
    /**
     * 商品小计
     */
    public String goodsCountPrice;
    /**
     * 备注
     */
    public String info;
    /**
     * 订单编号
     */
    public String orderSn;
    /**
     * 订单id
     */
    public long orderId;
    /**
     * 该订单的商品备注
     */
    public String remark;
    /**
     * 税费
     */
    public String taxPriceStr;
    /**
     * 小费
     */
    public String tipPriceStr;
    /**
     * 货币类型
     */
    @JSONField(name = "currency")
    public String orderCurrency;
    /**
     * 折扣价格
     */
    public String discountPrice;
    /**
     * 商品
     */
    public List<OrderGoodsBean> goods;
    /**
     * 优惠券列表(新)
     */
    public List<OrderDiscountBean> discountListNew;
    /**
     * 价格展示字段
     */
    public List<OrderAmountFieldBean> orderFieldColumnList;
    /**
     * 红包
     */
    public OrderDiscountBean redDiscount;

    /**
     * This is written with writeParcelable and read with readParcelable, so a null here comes back
     * as null after a Parcel round trip. Callers must check it before use.
     */
    public OrderDeliverymanBean orderManInfo;
    /**
     * 预计送达时间
     */
    public String estimatedArrivalTimeStrNew;
    /**
     * 订单状态
     */
    public int orderStatusNew;
    /**
     * 实际状态
     */
    public String orderStatusStringNew;
    /**
     * 配送中文描述
     */
    public String orderStatusDescNew;

    /**
     * 配送类型
     */
    public int deliveryType;

    /**
     * 送货时间类型
     */
    public int deliveryTimeType;

    /**
     * 配送详细时间说明
     */
    public String estimatedArrivalTimeDetail;
    /**
     * 配送方式
     */
    public int deliveryMethod;
    /**
     * 自取码
     */
    public String pickupCode;
    /**
     * 取货日期
     */
    public String takesDate;
    /**
     * 取货时间
     */
    public String takesTime;

    /**
     * The full address is kept here as one string, apart from the structured addressDTO. Nothing
     * in this class keeps the two in agreement.
     */
    public String consigneeFullAddress;
    /**
     * Coordinates are strings, not numbers. A caller that needs doubles must parse them and handle
     * null or malformed text itself.
     */
    public String addressLatitude;
    public String addressLongitude;

    /**
     * Builds an empty bean so a JSON parser or caller can set fields afterwards. Every reference
     * field starts null and every number starts at 0.
     */
    public OrderDetailBean() {
    }

    /**
     * Rebuilds the bean from a Parcel written by writeToParcel. A Parcel stores no field names, so
     * each read must match the type and position of its write, and one mismatch shifts every later
     * value. For example, if a new string were written after orderId but read before it, readLong
     * would consume the string's bytes, and orderId and everything after it would be wrong.
     */
    public OrderDetailBean(Parcel in) {
        // This must come first because writeToParcel lets the base class write its part before any
        // field here.
        super(in);
        // The nested bean's class loader is passed so the platform can find that class's CREATOR.
        addressDTO = in.readParcelable(OrderAddressBean.class.getClassLoader());
        countDownTime = in.readInt();
        createTimeStr = in.readString();
        deliveryPriceStr = in.readString();
        fixedPrice = in.readString();
        goodsCountPrice = in.readString();
        info = in.readString();
        orderSn = in.readString();
        orderId = in.readLong();
        remark = in.readString();
        taxPriceStr = in.readString();
        tipPriceStr = in.readString();
        orderCurrency = in.readString();
        discountPrice = in.readString();
        // Each typed list is rebuilt through its element type's CREATOR, because writeTypedList
        // stores no class names. A list written as null comes back null and an empty list comes
        // back empty, so readers of goods and the two discount-related lists cannot assume
        // non-null.
        goods = in.createTypedArrayList(OrderGoodsBean.CREATOR);
        discountListNew = in.createTypedArrayList(OrderDiscountBean.CREATOR);
        orderFieldColumnList = in.createTypedArrayList(OrderAmountFieldBean.CREATOR);
        // redDiscount and orderManInfo are read in the same order they were written, right after
        // the three lists.
        redDiscount = in.readParcelable(OrderDiscountBean.class.getClassLoader());
        orderManInfo = in.readParcelable(OrderDeliverymanBean.class.getClassLoader());
        estimatedArrivalTimeStrNew = in.readString();
        // orderStatusNew, deliveryType, deliveryTimeType and deliveryMethod are raw ints. Their
        // codes are neither checked nor translated here, so any value read is kept as is.
        orderStatusNew = in.readInt();
        orderStatusStringNew = in.readString();
        orderStatusDescNew = in.readString();
        deliveryType = in.readInt();
        deliveryTimeType = in.readInt();
        estimatedArrivalTimeDetail = in.readString();
        deliveryMethod = in.readInt();
        pickupCode = in.readString();
        takesDate = in.readString();
        takesTime = in.readString();
        consigneeFullAddress = in.readString();
        addressLatitude = in.readString();
        addressLongitude = in.readString();
    }

    /**
     * This is the entry point the platform uses to unparcel this type. createFromParcel only
     * delegates to the Parcel constructor, and newArray returns an array of the given size filled
     * with nulls.
     */
    public static final Parcelable.Creator<OrderDetailBean> CREATOR = new Parcelable.Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel in) {
            return new OrderDetailBean(in);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            return new OrderDetailBean[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor or any other object that needs a special
     * content flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base part first, then every field in the order the Parcel constructor reads them.
     * Adding, removing or reordering a field here requires the same change there. flags are passed
     * on to nested Parcelables so they write in the same context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.addressDTO, flags);
        dest.writeInt(this.countDownTime);
        dest.writeString(this.createTimeStr);
        dest.writeString(this.deliveryPriceStr);
        dest.writeString(this.fixedPrice);
        dest.writeString(this.goodsCountPrice);
        dest.writeString(this.info);
        dest.writeString(this.orderSn);
        dest.writeLong(this.orderId);
        dest.writeString(this.remark);
        dest.writeString(this.taxPriceStr);
        dest.writeString(this.tipPriceStr);
        dest.writeString(this.orderCurrency);
        dest.writeString(this.discountPrice);
        // writeTypedList writes the element count (or a null marker) and then each element through
        // its own writeToParcel, without class names.
        dest.writeTypedList(this.goods);
        dest.writeTypedList(this.discountListNew);
        dest.writeTypedList(this.orderFieldColumnList);
        // writeParcelable records the class name before the object, which is why the constructor
        // can read it back with just a class loader.
        dest.writeParcelable(this.redDiscount, flags);
        dest.writeParcelable(this.orderManInfo, flags);
        dest.writeString(this.estimatedArrivalTimeStrNew);
        dest.writeInt(this.orderStatusNew);
        dest.writeString(this.orderStatusStringNew);
        dest.writeString(this.orderStatusDescNew);
        dest.writeInt(this.deliveryType);
        dest.writeInt(this.deliveryTimeType);
        dest.writeString(this.estimatedArrivalTimeDetail);
        dest.writeInt(this.deliveryMethod);
        dest.writeString(this.pickupCode);
        dest.writeString(this.takesDate);
        dest.writeString(this.takesTime);
        // These three address values are the last things written. New fields appended after them
        // must also be read after addressLongitude.
        dest.writeString(this.consigneeFullAddress);
        dest.writeString(this.addressLatitude);
        dest.writeString(this.addressLongitude);
    }

    /**
     * The getters and setters that follow only read or replace a field. Lists and nested beans are
     * returned by reference, so changing a returned list also changes this bean and whatever it
     * later parcels.
     */
    public OrderAddressBean getAddressDTO() {
        return addressDTO;
    }

    public String getAddressLatitude() {
        return addressLatitude;
    }

    public String getAddressLongitude() {
        return addressLongitude;
    }

    public String getConsigneeFullAddress() {
        return consigneeFullAddress;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public int getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getDeliveryPriceStr() {
        return deliveryPriceStr;
    }

    public int getDeliveryTimeType() {
        return deliveryTimeType;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public List<OrderDiscountBean> getDiscountListNew() {
        return discountListNew;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getEstimatedArrivalTimeDetail() {
        return estimatedArrivalTimeDetail;
    }

    public String getEstimatedArrivalTimeStrNew() {
        return estimatedArrivalTimeStrNew;
    }

    public String getFixedPrice() {
        return fixedPrice;
    }

    /**
     * Returns the same list object that was parsed or set, or null if none was.
     */
    public List<OrderGoodsBean> getGoods() {
        return goods;
    }

    public String getGoodsCountPrice() {
        return goodsCountPrice;
    }

    public String getInfo() {
        return info;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public List<OrderAmountFieldBean> getOrderFieldColumnList() {
        return orderFieldColumnList;
    }

    public long getOrderId() {
        return orderId;
    }

    public OrderDeliverymanBean getOrderManInfo() {
        return orderManInfo;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderStatusDescNew() {
        return orderStatusDescNew;
    }

    public int getOrderStatusNew() {
        return orderStatusNew;
    }

    public String getOrderStatusStringNew() {
        return orderStatusStringNew;
    }

    public String getPickupCode() {
        return pickupCode;
    }

    public OrderDiscountBean getRedDiscount() {
        return redDiscount;
    }

    public String getRemark() {
        return remark;
    }

    public String getTakesDate() {
        return takesDate;
    }

    public String getTakesTime() {
        return takesTime;
    }

    public String getTaxPriceStr() {
        return taxPriceStr;
    }

    public String getTipPriceStr() {
        return tipPriceStr;
    }

    /**
     * Setters store the reference as given, with no copy and no null check. Passing null clears
     * the value, and it is later parcelled as null.
     */
    public void setAddressDTO(OrderAddressBean addressDTO) {
        this.addressDTO = addressDTO;
    }

    public void setAddressLatitude(String addressLatitude) {
        this.addressLatitude = addressLatitude;
    }

    public void setAddressLongitude(String addressLongitude) {
        this.addressLongitude = addressLongitude;
    }

    public void setConsigneeFullAddress(String consigneeFullAddress) {
        this.consigneeFullAddress = consigneeFullAddress;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setDeliveryMethod(int deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setDeliveryPriceStr(String deliveryPriceStr) {
        this.deliveryPriceStr = deliveryPriceStr;
    }

    public void setDeliveryTimeType(int deliveryTimeType) {
        this.deliveryTimeType = deliveryTimeType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDiscountListNew(List<OrderDiscountBean> discountListNew) {
        this.discountListNew = discountListNew;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setEstimatedArrivalTimeDetail(String estimatedArrivalTimeDetail) {
        this.estimatedArrivalTimeDetail = estimatedArrivalTimeDetail;
    }

    public void setEstimatedArrivalTimeStrNew(String estimatedArrivalTimeStrNew) {
        this.estimatedArrivalTimeStrNew = estimatedArrivalTimeStrNew;
    }

    public void setFixedPrice(String fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    /**
     * Replacing the goods list swaps the whole reference, and the old list is no longer seen by
     * this bean.
     */
    public void setGoods(List<OrderGoodsBean> goods) {
        this.goods = goods;
    }

    public void setGoodsCountPrice(String goodsCountPrice) {
        this.goodsCountPrice = goodsCountPrice;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public void setOrderFieldColumnList(List<OrderAmountFieldBean> orderFieldColumnList) {
        this.orderFieldColumnList = orderFieldColumnList;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderManInfo(OrderDeliverymanBean orderManInfo) {
        this.orderManInfo = orderManInfo;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOrderStatusDescNew(String orderStatusDescNew) {
        this.orderStatusDescNew = orderStatusDescNew;
    }

    public void setOrderStatusNew(int orderStatusNew) {
        this.orderStatusNew = orderStatusNew;
    }

    public void setOrderStatusStringNew(String orderStatusStringNew) {
        this.orderStatusStringNew = orderStatusStringNew;
    }

    public void setPickupCode(String pickupCode) {
        this.pickupCode = pickupCode;
    }

    public void setRedDiscount(OrderDiscountBean redDiscount) {
        this.redDiscount = redDiscount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTakesDate(String takesDate) {
        this.takesDate = takesDate;
    }

    public void setTakesTime(String takesTime) {
        this.takesTime = takesTime;
    }

    public void setTaxPriceStr(String taxPriceStr) {
        this.taxPriceStr = taxPriceStr;
    }

    public void setTipPriceStr(String tipPriceStr) {
        this.tipPriceStr = tipPriceStr;
    }
}
