/*
 * Holds the full detail of one refund order, as parsed from JSON: ids, timestamps, status and type
 * codes, amounts, item lines and exchange records. It can be passed between Android components by
 * Parcel. Ids, status and type codes are numbers, while amounts, counts and times are kept as
 * strings. writeToParcel first lets BaseDataBean write its own state and then appends this class's
 * fields. The Parcel constructor reads them back in the same order after super(in). The two nested
 * lists are rebuilt through the CREATORs of RefundOrderGoodsBean and ExchangeGoodsInfoBean.
 */
package com.ixrotix.panda.market.ui.order.refund.details.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

import java.util.List;

/**
 * Extends BaseDataBean, so part of the parceled state belongs to the parent and must be written
 * and read before this class's fields.
 */
public class RefundOrderDetailBean extends BaseDataBean {


    /**
     * 订单Id
     */
    public long specialOrderId;

    /**
     * 订单创建时间
     */
    public String createTimeStr;

    /**
     * 退款创建时间
     */
    public String refundCreateTimeStr;

    /**
     * 订单退款完成时间
     */
    public String refundFinishTimeStr;

    /**
     * 订单状态
     */
    public int specialOrderStatus;


    /**
     * 订单退货商品数量
     */
    public String specialOrderGoodsCount;

    /**
     * 订单总退款金额
     */
    public String totalRefundAmount;

    /**
     * 特殊订单详情列表
     */
    public List<RefundOrderGoodsBean> specialOrderGoodsDetails;

    /**
     * 配送费
     */
    public String deliveryFee;

    /**
     * 小费
     */
    public String tips;

    /**
     * 餐盒费
     */
    public String packPrice;

    /**
     * 差价
     */
    public String differencePrice;

    /**
     * 原订单
     */
    public String orderSn;

    /**
     * 退款订单
     */
    public String specialOrderSn;


    /**
     * 货币
     */
    @JSONField(name = "currency")
    public String refundOrderCurrency;


    /**
     * 状态描述
     */
    public String showStatusStr;

    /**
     * 主订单类型
     */
    public int specialOrderType;


    /**
     * 处理替换商品时的主订单类型
     */
    public int exchangeGoodsType;


    /**
     * 赔付金额
     */
    public String compensationAmount;


    /**
     * 换货商品信息详情
     */
    public List<ExchangeGoodsInfoBean> exchangeGoodsInfoList;

    /**
     * 小订费
     */
    public String smallOrderFee;


    /**
     * Leaves numbers at zero and strings and lists null until fastjson or the setters fill them.
     */
    public RefundOrderDetailBean() {
    }

    public String getCompensationAmount() {
        return compensationAmount;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public String getDifferencePrice() {
        return differencePrice;
    }

    public List<ExchangeGoodsInfoBean> getExchangeGoodsInfoList() {
        return exchangeGoodsInfoList;
    }

    public int getExchangeGoodsType() {
        return exchangeGoodsType;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPackPrice() {
        return packPrice;
    }

    public String getRefundCreateTimeStr() {
        return refundCreateTimeStr;
    }

    public String getRefundFinishTimeStr() {
        return refundFinishTimeStr;
    }

    /**
     * Returns the field that fastjson fills from the JSON key currency, as mapped by its JSONField
     * annotation, not from a key named after the field.
     */
    public String getRefundOrderCurrency() {
        return refundOrderCurrency;
    }

    public String getShowStatusStr() {
        return showStatusStr;
    }

    public String getSmallOrderFee() {
        return smallOrderFee;
    }

    public String getSpecialOrderGoodsCount() {
        return specialOrderGoodsCount;
    }

    /**
     * Stays null when the source sends no item list. A parcel round trip keeps that null and does
     * not turn it into an empty list.
     */
    public List<RefundOrderGoodsBean> getSpecialOrderGoodsDetails() {
        return specialOrderGoodsDetails;
    }

    public long getSpecialOrderId() {
        return specialOrderId;
    }

    public String getSpecialOrderSn() {
        return specialOrderSn;
    }

    public int getSpecialOrderStatus() {
        return specialOrderStatus;
    }

    public int getSpecialOrderType() {
        return specialOrderType;
    }

    public String getTips() {
        return tips;
    }

    public String getTotalRefundAmount() {
        return totalRefundAmount;
    }

    public void setCompensationAmount(String compensationAmount) {
        this.compensationAmount = compensationAmount;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setDifferencePrice(String differencePrice) {
        this.differencePrice = differencePrice;
    }

    public void setExchangeGoodsInfoList(List<ExchangeGoodsInfoBean> exchangeGoodsInfoList) {
        this.exchangeGoodsInfoList = exchangeGoodsInfoList;
    }

    public void setExchangeGoodsType(int exchangeGoodsType) {
        this.exchangeGoodsType = exchangeGoodsType;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPackPrice(String packPrice) {
        this.packPrice = packPrice;
    }

    public void setRefundCreateTimeStr(String refundCreateTimeStr) {
        this.refundCreateTimeStr = refundCreateTimeStr;
    }

    public void setRefundFinishTimeStr(String refundFinishTimeStr) {
        this.refundFinishTimeStr = refundFinishTimeStr;
    }

    public void setRefundOrderCurrency(String refundOrderCurrency) {
        this.refundOrderCurrency = refundOrderCurrency;
    }

    public void setShowStatusStr(String showStatusStr) {
        this.showStatusStr = showStatusStr;
    }

    public void setSmallOrderFee(String smallOrderFee) {
        this.smallOrderFee = smallOrderFee;
    }

    public void setSpecialOrderGoodsCount(String specialOrderGoodsCount) {
        this.specialOrderGoodsCount = specialOrderGoodsCount;
    }

    public void setSpecialOrderGoodsDetails(List<RefundOrderGoodsBean> specialOrderGoodsDetails) {
        this.specialOrderGoodsDetails = specialOrderGoodsDetails;
    }

    public void setSpecialOrderId(long specialOrderId) {
        this.specialOrderId = specialOrderId;
    }

    public void setSpecialOrderSn(String specialOrderSn) {
        this.specialOrderSn = specialOrderSn;
    }

    public void setSpecialOrderStatus(int specialOrderStatus) {
        this.specialOrderStatus = specialOrderStatus;
    }

    public void setSpecialOrderType(int specialOrderType) {
        this.specialOrderType = specialOrderType;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTotalRefundAmount(String totalRefundAmount) {
        this.totalRefundAmount = totalRefundAmount;
    }


    /**
     * Parent state goes first, so the parent's Parcel constructor, reached through super(in),
     * finds its own values at the start of the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // From here on, the order and type of each write define what the Parcel constructor must
        // mirror. The sequence is a long id, three time strings, an int status, the count and
        // total strings, the item list, four fee strings, two sn strings, currency, status text,
        // two int types, compensation, the exchange list, then the small order fee.
        dest.writeLong(this.specialOrderId);
        dest.writeString(this.createTimeStr);
        dest.writeString(this.refundCreateTimeStr);
        dest.writeString(this.refundFinishTimeStr);
        dest.writeInt(this.specialOrderStatus);
        dest.writeString(this.specialOrderGoodsCount);
        dest.writeString(this.totalRefundAmount);
        // Each element writes its own fields through its writeToParcel. A null list is written as
        // a marker that reads back as null.
        dest.writeTypedList(this.specialOrderGoodsDetails);
        dest.writeString(this.deliveryFee);
        dest.writeString(this.tips);
        dest.writeString(this.packPrice);
        dest.writeString(this.differencePrice);
        dest.writeString(this.orderSn);
        dest.writeString(this.specialOrderSn);
        dest.writeString(this.refundOrderCurrency);
        dest.writeString(this.showStatusStr);
        // Two ints in a row. Swapping them here or in the reader would exchange the two type codes
        // silently, with no error.
        dest.writeInt(this.specialOrderType);
        dest.writeInt(this.exchangeGoodsType);
        dest.writeString(this.compensationAmount);
        // Nested two levels deep: each exchange info entry writes its own record list inside this
        // one.
        dest.writeTypedList(this.exchangeGoodsInfoList);
        // Written last. A field added after it must also be read after smallOrderFee.
        dest.writeString(this.smallOrderFee);
    }

    /**
     * Must run super(in) first to consume the parent's values before reading this class's own.
     */
    public RefundOrderDetailBean(Parcel in) {
        super(in);
        this.specialOrderId = in.readLong();
        this.createTimeStr = in.readString();
        this.refundCreateTimeStr = in.readString();
        this.refundFinishTimeStr = in.readString();
        this.specialOrderStatus = in.readInt();
        this.specialOrderGoodsCount = in.readString();
        this.totalRefundAmount = in.readString();
        // Rebuilds the list with RefundOrderGoodsBean.CREATOR. A null list written earlier comes
        // back as null.
        this.specialOrderGoodsDetails = in.createTypedArrayList(RefundOrderGoodsBean.CREATOR);
        this.deliveryFee = in.readString();
        this.tips = in.readString();
        this.packPrice = in.readString();
        this.differencePrice = in.readString();
        this.orderSn = in.readString();
        this.specialOrderSn = in.readString();
        this.refundOrderCurrency = in.readString();
        this.showStatusStr = in.readString();
        this.specialOrderType = in.readInt();
        this.exchangeGoodsType = in.readInt();
        this.compensationAmount = in.readString();
        // Each ExchangeGoodsInfoBean rebuilt here reads its own record list in turn.
        this.exchangeGoodsInfoList = in.createTypedArrayList(ExchangeGoodsInfoBean.CREATOR);
        this.smallOrderFee = in.readString();
    }

    /**
     * Zero, since nothing here holds file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static field. Parcel finds it to rebuild the bean, for example when
     * it is read back from Intent extras.
     */
    public static final Parcelable.Creator<RefundOrderDetailBean> CREATOR = new Parcelable.Creator<RefundOrderDetailBean>() {
        @Override
        public RefundOrderDetailBean createFromParcel(Parcel source) {
            return new RefundOrderDetailBean(source);
        }

        @Override
        public RefundOrderDetailBean[] newArray(int size) {
            return new RefundOrderDetailBean[size];
        }
    };
}
