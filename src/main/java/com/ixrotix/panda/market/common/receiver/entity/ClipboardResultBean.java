/*
 * Parcelable data bean for a clipboard lookup result, holding a cut-price URL, a goods picture and
 * two price strings. writeToParcel writes the base class fields first and then the four strings.
 * The Parcel constructor reads them back in the same order through super(in), and CREATOR relies
 * on that constructor to rebuild instances.
 */
package com.ixrotix.panda.market.common.receiver.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

public class ClipboardResultBean extends BaseDataBean {

    public String cutPriceUrl;
    public String goodsPicture;
    public String originalPrice;
    public String activityPrice;

    public String getActivityPrice() {
        return activityPrice;
    }

    public String getCutPriceUrl() {
        return cutPriceUrl;
    }

    public String getGoodsPicture() {
        return goodsPicture;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setCutPriceUrl(String cutPriceUrl) {
        this.cutPriceUrl = cutPriceUrl;
    }

    public void setGoodsPicture(String goodsPicture) {
        this.goodsPicture = goodsPicture;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Reads the four own strings in the order writeToParcel writes them; no base class fields are
     * read here.
     */
    public void readFromParcel(Parcel in) {
        this.cutPriceUrl = in.readString();
        this.goodsPicture = in.readString();
        this.originalPrice = in.readString();
        this.activityPrice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.cutPriceUrl);
        dest.writeString(this.goodsPicture);
        dest.writeString(this.originalPrice);
        dest.writeString(this.activityPrice);
    }

    public ClipboardResultBean() {
    }

    /**
     * super(in) must run first because the base class fields come before the four strings in the
     * parcel. Reordering either side shifts every later read.
     */
    public ClipboardResultBean(Parcel in) {
        super(in);
        this.cutPriceUrl = in.readString();
        this.goodsPicture = in.readString();
        this.originalPrice = in.readString();
        this.activityPrice = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ClipboardResultBean> CREATOR = new Parcelable.Creator<ClipboardResultBean>() {
        @Override
        public ClipboardResultBean createFromParcel(Parcel source) {
            return new ClipboardResultBean(source);
        }

        @Override
        public ClipboardResultBean[] newArray(int size) {
            return new ClipboardResultBean[size];
        }
    };
}
