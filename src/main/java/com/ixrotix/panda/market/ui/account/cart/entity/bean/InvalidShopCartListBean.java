/*
 * Describes one cart row that can no longer be bought, with its ids, display text, flags and
 * status codes, and flattens it to a Parcel. writeToParcel puts the fourteen fields in declaration
 * order. The Parcel constructor reads them back with the same types in the same order. Both
 * methods start directly with shopCartId and pass nothing to or from the superclass.
 */
package com.ixrotix.panda.market.ui.account.cart.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class InvalidShopCartListBean extends BaseParcelableBean {
    /**
     * Cart row id, carried as a long and written first in the parcel.
     */
    public long shopCartId;
    /**
     * goodsPic and goodsName may be null. writeString and readString carry null through unchanged.
     */
    public String goodsPic;
    public String goodsName;
    //商品id
    public long goodsId;
    //商品sku编码
    public long goodsSkuId;
    //商品数量
    public int goodsCount;
    //二级分类id
    public long secondaryCategoryId;
    //二级分类
    public String secondaryCategory;
    //是否为烟产品
    public int isTobacco;
    //是否为酒产品
    public int isAlcohol;
    //烟酒提示文案
    public String tobaccoAlcoholDesc;
    //商品状态
    public int status;
    //到货通知
    public int arrivalNotice;
    //商品类型
    public int goodsType;

    /**
     * Android calls createFromParcel to rebuild a row and newArray to size arrays of rows, and
     * both simply delegate.
     */
    public static final Parcelable.Creator<InvalidShopCartListBean> CREATOR = new Parcelable.Creator<InvalidShopCartListBean>() {
        @Override
        public InvalidShopCartListBean createFromParcel(Parcel source) {
            return new InvalidShopCartListBean(source);
        }

        @Override
        public InvalidShopCartListBean[] newArray(int size) {
            return new InvalidShopCartListBean[size];
        }
    };

    /**
     * The getters and setters below read and write the public fields directly with no checks.
     * Values such as goodsCount or the integer flags are stored as given, zero or negative
     * included.
     */
    public int getArrivalNotice() {
        return arrivalNotice;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public long getGoodsSkuId() {
        return goodsSkuId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getIsAlcohol() {
        return isAlcohol;
    }

    public int getIsTobacco() {
        return isTobacco;
    }

    public String getSecondaryCategory() {
        return secondaryCategory;
    }

    public long getSecondaryCategoryId() {
        return secondaryCategoryId;
    }

    public long getShopCartId() {
        return shopCartId;
    }

    public int getStatus() {
        return status;
    }

    public String getTobaccoAlcoholDesc() {
        return tobaccoAlcoholDesc;
    }

    public void setArrivalNotice(int arrivalNotice) {
        this.arrivalNotice = arrivalNotice;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setGoodsSkuId(long goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setIsAlcohol(int isAlcohol) {
        this.isAlcohol = isAlcohol;
    }

    public void setIsTobacco(int isTobacco) {
        this.isTobacco = isTobacco;
    }

    public void setSecondaryCategory(String secondaryCategory) {
        this.secondaryCategory = secondaryCategory;
    }

    public void setSecondaryCategoryId(long secondaryCategoryId) {
        this.secondaryCategoryId = secondaryCategoryId;
    }

    public void setShopCartId(long shopCartId) {
        this.shopCartId = shopCartId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTobaccoAlcoholDesc(String tobaccoAlcoholDesc) {
        this.tobaccoAlcoholDesc = tobaccoAlcoholDesc;
    }

    /**
     * This write sequence is the wire format. Fields are matched by position and type, not by
     * name, so reordering or retyping one line here without the same change in the Parcel
     * constructor shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.shopCartId);
        dest.writeString(this.goodsPic);
        dest.writeString(this.goodsName);
        // Example: if goodsId were read back with readInt instead of readLong, four of its eight
        // bytes would be left unread. The following readLong for goodsSkuId would then start
        // inside goodsId's value and corrupt everything after it.
        dest.writeLong(this.goodsId);
        dest.writeLong(this.goodsSkuId);
        dest.writeInt(this.goodsCount);
        dest.writeLong(this.secondaryCategoryId);
        dest.writeString(this.secondaryCategory);
        dest.writeInt(this.isTobacco);
        dest.writeInt(this.isAlcohol);
        dest.writeString(this.tobaccoAlcoholDesc);
        dest.writeInt(this.status);
        dest.writeInt(this.arrivalNotice);
        dest.writeInt(this.goodsType);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every number at 0 and every string null until the setters or a parser fill them.
     */
    public InvalidShopCartListBean() {
    }

    /**
     * Parcel stores no field names, so a parcel not produced by writeToParcel above would be
     * misread without any error being raised.
     */
    public InvalidShopCartListBean(Parcel in) {
        this.shopCartId = in.readLong();
        this.goodsPic = in.readString();
        this.goodsName = in.readString();
        this.goodsId = in.readLong();
        this.goodsSkuId = in.readLong();
        this.goodsCount = in.readInt();
        this.secondaryCategoryId = in.readLong();
        this.secondaryCategory = in.readString();
        this.isTobacco = in.readInt();
        this.isAlcohol = in.readInt();
        this.tobaccoAlcoholDesc = in.readString();
        this.status = in.readInt();
        this.arrivalNotice = in.readInt();
        this.goodsType = in.readInt();
    }
}
