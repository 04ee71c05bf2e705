/*
 * Holds two strings, hotSellName and deepLink, and moves them through an Android Parcel in that
 * order in both directions. GoodsBean stores it with writeParcelable and reads it back with this
 * class's class loader.
 */
package com.ixrotix.panda.market.ui.sale.home.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class GoodsRankingBean extends BaseParcelableBean {

    /**
     * hotSellName : string
     * deepLink : string
     */

    public String hotSellName;
    public String deepLink;

    public GoodsRankingBean() {
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getHotSellName() {
        return hotSellName;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setHotSellName(String hotSellName) {
        this.hotSellName = hotSellName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Both values are strings. If the order differed between here and the constructor, the two
        // fields would swap silently with no error.
        parcel.writeString(this.hotSellName);
        parcel.writeString(this.deepLink);
    }

    public GoodsRankingBean(Parcel parcel) {
        // Reads in the same order as writeToParcel.
        this.hotSellName = parcel.readString();
        this.deepLink = parcel.readString();
    }

    public static final Parcelable.Creator<GoodsRankingBean> CREATOR = new Parcelable.Creator<GoodsRankingBean>() {
        @Override
        public GoodsRankingBean createFromParcel(Parcel parcel) {
            return new GoodsRankingBean(parcel);
        }

        @Override
        public GoodsRankingBean[] newArray(int i) {
            return new GoodsRankingBean[i];
        }
    };
}
