/*
 * Describes one discount entry at checkout: its name, prompt, icon path, an int type, the discount
 * amount and the threshold for using it. The amounts are kept as strings beside the currency data
 * of BaseCurrencyBean. writeToParcel writes the base part first, then type, discountAmount,
 * threshold, showName, showImgPath and showPrompt. The Parcel constructor reads them in that same
 * order after super(in).
 */
package com.ixrotix.panda.market.ui.order.check.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseCurrencyBean;

public class OrderDiscountBean extends BaseCurrencyBean {
    /**
     * 名称
     */
    public String showName;
    /**
     * 提示
     */
    public String showPrompt;
    /**
     * 图标
     */
    public String showImgPath;
    /**
     * 类型
     */
    public int type;
    /**
     * 优惠金额
     */
    public String discountAmount;
    /**
     * 使用门槛
     */
    public String threshold;

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getShowImgPath() {
        return showImgPath;
    }

    public String getShowName() {
        return showName;
    }

    public String getShowPrompt() {
        return showPrompt;
    }

    public String getThreshold() {
        return threshold;
    }

    public int getType() {
        return type;
    }

    /**
     * Reads the same six fields in the same order as the Parcel constructor but does not read the
     * base part. The Parcel must therefore already be positioned just after that part, or type
     * will pick up base-class bytes.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.discountAmount = source.readString();
        this.threshold = source.readString();
        this.showName = source.readString();
        this.showImgPath = source.readString();
        this.showPrompt = source.readString();
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setShowImgPath(String showImgPath) {
        this.showImgPath = showImgPath;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setShowPrompt(String showPrompt) {
        this.showPrompt = showPrompt;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // type is written first as an int, so any reader must start with readInt before the five
        // strings, or every string after it shifts by one place.
        dest.writeInt(this.type);
        dest.writeString(this.discountAmount);
        dest.writeString(this.threshold);
        dest.writeString(this.showName);
        dest.writeString(this.showImgPath);
        dest.writeString(this.showPrompt);
    }

    public OrderDiscountBean() {
    }

    /**
     * Mirrors writeToParcel field for field. A null discountAmount or threshold is written as null
     * and read back as null.
     */
    public OrderDiscountBean(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.discountAmount = in.readString();
        this.threshold = in.readString();
        this.showName = in.readString();
        this.showImgPath = in.readString();
        this.showPrompt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR turns a Parcel into a bean through the Parcel constructor, which lets discount lists
     * pass through Intents and Bundles.
     */
    public static final Parcelable.Creator<OrderDiscountBean> CREATOR = new Parcelable.Creator<OrderDiscountBean>() {
        @Override
        public OrderDiscountBean createFromParcel(Parcel source) {
            return new OrderDiscountBean(source);
        }

        @Override
        public OrderDiscountBean[] newArray(int size) {
            return new OrderDiscountBean[size];
        }
    };
}
