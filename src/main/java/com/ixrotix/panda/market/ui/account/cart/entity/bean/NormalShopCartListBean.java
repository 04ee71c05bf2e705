/*
 * Describes one purchasable cart row and moves it through a Parcel. It holds ids, quantity, prices
 * as text, stock, purchase limit, selection flag, category details and tobacco or alcohol details.
 * writeToParcel first lets BaseCurrencyBean write its data, then writes the twenty-one own fields
 * in declaration order. The Parcel constructor calls super(in) and reads the same fields back in
 * that order. CartListBean and NormalCartSettleBean embed lists of these rows, so a change to this
 * format affects them too.
 */
package com.ixrotix.panda.market.ui.account.cart.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseCurrencyBean;

public class NormalShopCartListBean extends BaseCurrencyBean {
    /**
     * Cart row id, the first own field written after the superclass data.
     */
    public long shopCartId;
    public long goodsId;
    //商品sku编码
    public long goodsSkuId;
    //商品数量
    public int goodsCount;
    //商品金额
    public String price;
    /**
     * Picture and name strings, possibly null. readString returns null where null was written.
     */
    public String goodsPic;
    public String goodsName;
    //商品库存
    public int stock;
    //商品原价
    public String originalPrice;
    //商品规格
    public String specValue;
    // 是否选中
    public int isCheck;
    //商品类型
    public int goodsType;
    //最多购买数量
    public int restrictionAmount;
    //二级分类id
    public long secondaryCategoryId;
    //二级分类
    public String secondaryCategory;
    //所属专场
    public long specialTopicId;
    //详情跳转类型
    public int sourceType;
    //是否为烟产品
    public int isTobacco;
    //是否为酒产品
    public int isAlcohol;
    //烟酒提示文案
    public String tobaccoAlcoholDesc;
    //商品预售状态
    public int preSellActualStatus;
    /**
     * CartListBean and NormalCartSettleBean pass this to createTypedArrayList to rebuild each row
     * of their lists.
     */
    public static final Parcelable.Creator<NormalShopCartListBean> CREATOR = new Parcelable.Creator<NormalShopCartListBean>() {
        @Override
        public NormalShopCartListBean createFromParcel(Parcel source) {
            return new NormalShopCartListBean(source);
        }

        @Override
        public NormalShopCartListBean[] newArray(int size) {
            return new NormalShopCartListBean[size];
        }
    };

    /**
     * Fields start at 0 or null until a parser or the setters fill them.
     */
    public NormalShopCartListBean() {
    }

    /**
     * The accessors below expose fields as stored. Nothing here clamps goodsCount to stock or
     * restrictionAmount or parses the price strings, so such checks fall to callers.
     */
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

    public int getIsCheck() {
        return isCheck;
    }

    public int getIsTobacco() {
        return isTobacco;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public int getPreSellActualStatus() {
        return preSellActualStatus;
    }

    public String getPrice() {
        return price;
    }

    public int getRestrictionAmount() {
        return restrictionAmount;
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

    public int getSourceType() {
        return sourceType;
    }

    public String getSpecValue() {
        return specValue;
    }

    public long getSpecialTopicId() {
        return specialTopicId;
    }

    public int getStock() {
        return stock;
    }

    public String getTobaccoAlcoholDesc() {
        return tobaccoAlcoholDesc;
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

    /**
     * isCheck is written to and read from the parcel like every other field, so a value set here
     * survives a round trip.
     */
    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setIsTobacco(int isTobacco) {
        this.isTobacco = isTobacco;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPreSellActualStatus(int preSellActualStatus) {
        this.preSellActualStatus = preSellActualStatus;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRestrictionAmount(int restrictionAmount) {
        this.restrictionAmount = restrictionAmount;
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

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    public void setSpecialTopicId(long specialTopicId) {
        this.specialTopicId = specialTopicId;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setTobaccoAlcoholDesc(String tobaccoAlcoholDesc) {
        this.tobaccoAlcoholDesc = tobaccoAlcoholDesc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data must come before the own fields, because the constructor calls super(in)
        // before reading shopCartId.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.shopCartId);
        dest.writeLong(this.goodsId);
        dest.writeLong(this.goodsSkuId);
        dest.writeInt(this.goodsCount);
        dest.writeString(this.price);
        dest.writeString(this.goodsPic);
        dest.writeString(this.goodsName);
        dest.writeInt(this.stock);
        dest.writeString(this.originalPrice);
        dest.writeString(this.specValue);
        dest.writeInt(this.isCheck);
        dest.writeInt(this.goodsType);
        dest.writeInt(this.restrictionAmount);
        dest.writeLong(this.secondaryCategoryId);
        dest.writeString(this.secondaryCategory);
        // Example: writing specialTopicId with writeInt while the constructor keeps readLong would
        // make it consume sourceType's four bytes as part of specialTopicId. sourceType would then
        // get isTobacco's value, and so on down the list.
        dest.writeLong(this.specialTopicId);
        dest.writeInt(this.sourceType);
        dest.writeInt(this.isTobacco);
        dest.writeInt(this.isAlcohol);
        dest.writeString(this.tobaccoAlcoholDesc);
        // The constructor also reads this last, so a new field belongs after it on both sides.
        dest.writeInt(this.preSellActualStatus);
    }

    /**
     * Zero means no file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads depend only on position and type, so the parcel must have been written by
     * writeToParcel above.
     */
    public NormalShopCartListBean(Parcel in) {
        super(in);
        this.shopCartId = in.readLong();
        this.goodsId = in.readLong();
        this.goodsSkuId = in.readLong();
        this.goodsCount = in.readInt();
        this.price = in.readString();
        this.goodsPic = in.readString();
        this.goodsName = in.readString();
        this.stock = in.readInt();
        this.originalPrice = in.readString();
        this.specValue = in.readString();
        this.isCheck = in.readInt();
        this.goodsType = in.readInt();
        this.restrictionAmount = in.readInt();
        this.secondaryCategoryId = in.readLong();
        this.secondaryCategory = in.readString();
        this.specialTopicId = in.readLong();
        this.sourceType = in.readInt();
        this.isTobacco = in.readInt();
        this.isAlcohol = in.readInt();
        this.tobaccoAlcoholDesc = in.readString();
        this.preSellActualStatus = in.readInt();
    }
}
