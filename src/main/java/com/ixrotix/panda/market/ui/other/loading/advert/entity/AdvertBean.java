/*
 * Advert data holding the image link, the deep link and a tracking event, and able to travel in a
 * Parcel. writeToParcel writes the superclass's data first, then pic, deepLink and adBuriedPoint.
 * The Parcel constructor reads them back in that same order.
 */
package com.ixrotix.panda.market.ui.other.loading.advert.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.AdTrackEventBean;

/**
 * 广告实体类
 */

public class AdvertBean extends BaseDataBean {

    // 广告图片链接
    public String pic;

    // 广告deeplink
    public String deepLink;

    public AdTrackEventBean adBuriedPoint;

    public AdvertBean() {
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public AdTrackEventBean getAdBuriedPoint() {
        return adBuriedPoint;
    }

    public void setAdBuriedPoint(AdTrackEventBean adBuriedPoint) {
        this.adBuriedPoint = adBuriedPoint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the constructor below reads super's data first and then the three fields,
        // so a new field must go in the same place on both sides.
        super.writeToParcel(dest, flags);
        dest.writeString(pic);
        dest.writeString(deepLink);
        dest.writeParcelable(adBuriedPoint, flags);
    }

    public AdvertBean(Parcel parcel) {
        super(parcel);
        pic = parcel.readString();
        deepLink = parcel.readString();
        // The class loader of AdTrackEventBean lets the nested Parcelable be rebuilt, and a null
        // written above reads back as null.
        adBuriedPoint = parcel.readParcelable(AdTrackEventBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AdvertBean> CREATOR = new Parcelable.Creator<AdvertBean>() {
        @Override
        public AdvertBean createFromParcel(Parcel source) {
            return new AdvertBean(source);
        }

        @Override
        public AdvertBean[] newArray(int size) {
            return new AdvertBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
