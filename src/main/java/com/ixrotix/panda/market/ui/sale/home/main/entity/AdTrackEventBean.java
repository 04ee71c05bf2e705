/*
 * Holds five string fields for one ad event and moves them through an Android Parcel.
 * writeToParcel and the Parcel constructor use one fixed field order, and CREATOR calls that
 * constructor when Android rebuilds the object from a Parcel.
 */
package com.ixrotix.panda.market.ui.sale.home.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class AdTrackEventBean extends BaseParcelableBean {

    /**
     * advertsId : string
     * advertsType : string
     * advertsContent : string
     * advertsName : string
     * elementName : string
     */

    public String advertsId;
    /**
     * Each field is public and also has a getter and setter, so callers may read or assign it
     * either way.
     */
    public String advertsType;
    public String advertsContent;
    public String advertsName;
    public String elementName;

    public AdTrackEventBean() {
    }

    public String getAdvertsContent() {
        return advertsContent;
    }

    public String getAdvertsId() {
        return advertsId;
    }

    public String getAdvertsName() {
        return advertsName;
    }

    public String getAdvertsType() {
        return advertsType;
    }

    public String getElementName() {
        return elementName;
    }

    public void setAdvertsContent(String advertsContent) {
        this.advertsContent = advertsContent;
    }

    public void setAdvertsId(String advertsId) {
        this.advertsId = advertsId;
    }

    public void setAdvertsName(String advertsName) {
        this.advertsName = advertsName;
    }

    public void setAdvertsType(String advertsType) {
        this.advertsType = advertsType;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.advertsId);
        parcel.writeString(this.advertsType);
        parcel.writeString(this.advertsContent);
        parcel.writeString(this.advertsName);
        parcel.writeString(this.elementName);
    }

    public AdTrackEventBean(Parcel parcel) {
        // Reads in exactly the order writeToParcel wrote. A string written as null comes back as
        // null.
        this.advertsId = parcel.readString();
        this.advertsType = parcel.readString();
        this.advertsContent = parcel.readString();
        this.advertsName = parcel.readString();
        this.elementName = parcel.readString();
    }

    /**
     * Android looks up this static field by name to unflatten the class. newArray only allocates
     * an array of the given length filled with nulls.
     */
    public static final Parcelable.Creator<AdTrackEventBean> CREATOR = new Parcelable.Creator<AdTrackEventBean>() {
        @Override
        public AdTrackEventBean createFromParcel(Parcel parcel) {
            return new AdTrackEventBean(parcel);
        }

        @Override
        public AdTrackEventBean[] newArray(int i) {
            return new AdTrackEventBean[i];
        }
    };
}
