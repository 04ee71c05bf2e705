/*
 * Advert data with the local path of the image, the deep link, the remote image address and a
 * tracking event. The open-screen page loads its image from picLocalPath and reads deepLink when
 * the advert is tapped, and the whole model is what it posts on LiveDataBus. It is Parcelable,
 * with its four fields written and read back in a fixed order.
 */
package com.ixrotix.panda.market.ui.other.loading.advert.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.AdTrackEventBean;

/**
 * 广告实体类
 */

public class AdvertModel extends BaseParcelableBean {

    // 广告图片本地路径
    public String picLocalPath;

    // 广告deeplink
    public String deepLink;

    // pic地址
    public String pic;

    // trackEvent
    public AdTrackEventBean adTrackEventBean;

    /**
     * Leaves adTrackEventBean null until setAdTrackEventBean is called.
     */
    public AdvertModel(String picLocalPath, String deepLink, String pic) {
        this.picLocalPath = picLocalPath;
        this.deepLink = deepLink;
        this.pic = pic;
    }

    public String getPicLocalPath() {
        return picLocalPath;
    }

    public void setPicLocalPath(String picLocalPath) {
        this.picLocalPath = picLocalPath;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public AdTrackEventBean getAdTrackEventBean() {
        return adTrackEventBean;
    }

    public void setAdTrackEventBean(AdTrackEventBean adTrackEventBean) {
        this.adTrackEventBean = adTrackEventBean;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these four fields are written, with nothing from the superclass, in the order
        // picLocalPath, deepLink, pic, adTrackEventBean. The Parcel constructor must read them in
        // the same order.
        dest.writeString(picLocalPath);
        dest.writeString(deepLink);
        dest.writeString(pic);
        dest.writeParcelable(adTrackEventBean, flags);
    }

    /**
     * Leaves every field null.
     */
    public AdvertModel() {
    }

    public AdvertModel(Parcel parcel) {
        picLocalPath = parcel.readString();
        deepLink = parcel.readString();
        pic = parcel.readString();
        // A null tracking event written above comes back as null here.
        adTrackEventBean = parcel.readParcelable(AdTrackEventBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AdvertModel> CREATOR = new Parcelable.Creator<AdvertModel>() {
        @Override
        public AdvertModel createFromParcel(Parcel source) {
            return new AdvertModel(source);
        }

        @Override
        public AdvertModel[] newArray(int size) {
            return new AdvertModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
