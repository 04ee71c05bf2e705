/*
 * Extends BaseGoodsBean with an image, an events string, a title, a label list and one nested
 * ranking object, and moves them through an Android Parcel. The base fields go first in both
 * directions. After them come goodsPic, events and goodsTitle, then the GoodsLabelBean list, then
 * the GoodsRankingBean. This is not the order in which the fields are declared, so any change must
 * follow the write order, not the declaration order.
 */
package com.ixrotix.panda.market.ui.sale.home.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.ui.sale.goods.details.entity.BaseGoodsBean;

import java.util.List;

public class GoodsBean extends BaseGoodsBean {

    /**
     * hotSellRank : {"hotSellName":"string","deepLink":"string"}
     * goodsPic : string
     * goodsTitle : string
     * events : string
     * goodsLabels : [{"type":0,"showLabel":"string"}]
     */

    public String goodsTitle;
    public String events;
    public GoodsRankingBean hotSellRank;
    public String goodsPic;
    /**
     * May be null. A null list is written as such, and createTypedArrayList gives null back, not
     * an empty list.
     */
    public List<GoodsLabelBean> goodsLabels;

    public GoodsBean() {
    }

    public String getEvents() {
        return events;
    }

    public List<GoodsLabelBean> getGoodsLabels() {
        return goodsLabels;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public GoodsRankingBean getHotSellRank() {
        return hotSellRank;
    }

    public void setEvents(String events) {
        this.events = events;
    }

    public void setGoodsLabels(List<GoodsLabelBean> goodsLabels) {
        this.goodsLabels = goodsLabels;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setHotSellRank(GoodsRankingBean hotSellRank) {
        this.hotSellRank = hotSellRank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Must come before this class's own writes, because the constructor calls super(parcel)
        // before reading them.
        super.writeToParcel(parcel, i);
        parcel.writeString(this.goodsPic);
        parcel.writeString(this.events);
        parcel.writeString(this.goodsTitle);
        parcel.writeTypedList(this.goodsLabels);
        // writeParcelable stores the class name with the object, so a null or non-null hotSellRank
        // both round-trip. This must stay the last value, because the constructor reads it last.
        parcel.writeParcelable(this.hotSellRank, i);
    }

    public GoodsBean(Parcel parcel) {
        super(parcel);
        this.goodsPic = parcel.readString();
        this.events = parcel.readString();
        this.goodsTitle = parcel.readString();
        this.goodsLabels = parcel.createTypedArrayList(GoodsLabelBean.CREATOR);
        // The class loader lets Parcel resolve the stored class name to GoodsRankingBean.
        this.hotSellRank = parcel.readParcelable(GoodsRankingBean.class.getClassLoader());
    }

    /**
     * HomeFlashSaleBean and HomeGoodsFlowBean pass this CREATOR to rebuild their lists of goods.
     */
    public static final Parcelable.Creator<GoodsBean> CREATOR = new Parcelable.Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel parcel) {
            return new GoodsBean(parcel);
        }

        @Override
        public GoodsBean[] newArray(int i) {
            return new GoodsBean[i];
        }
    };
}
