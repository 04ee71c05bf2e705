/*
 * Holds one raw entry of map data: a list of type strings plus a short and a long name. It is
 * serialized on its own and also as an element of the list inside GoogleMapProtocolParamsModel,
 * whose parceling uses this class's writeToParcel and CREATOR for every entry.
 */
package com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

import java.util.List;

/**
 * googleMap返回的数据
 */
public class GoogleMapSourceModel extends BaseParcelableModel {

    /**
     * 类型
     */
    public List<String> types;

    /**
     * 短名指
     */
    public String short_name;

    /**
     * 长名指
     */
    public String long_name;

    /**
     * 长名指
     *
     * @return long_name
     */
    public String getLong_name() {
        return long_name;
    }

    /**
     * 短名指
     *
     * @return short_name
     */
    public String getShort_name() {
        return short_name;
    }

    /**
     * 类型
     *
     * @return types
     */
    public List<String> getTypes() {
        return types;
    }

    /**
     * 长名指
     *
     * @param long_name
     */
    public void setLong_name(String long_name) {
        this.long_name = long_name;
    }

    /**
     * 短名指
     *
     * @param short_name
     */
    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    /**
     * 类型
     *
     * @param types
     */
    public void setTypes(List<String> types) {
        this.types = types;
    }

    public GoogleMapSourceModel() {
        super();
    }

    public GoogleMapSourceModel(Parcel in) {
        // createStringArrayList consumes the count and strings written by writeStringList, so
        // types must stay first on both sides, and a null types list is restored as null.
        this.types = in.createStringArrayList();
        this.short_name = in.readString();
        this.long_name = in.readString();
    }

    public static final Parcelable.Creator<GoogleMapSourceModel> CREATOR = new Parcelable.Creator<GoogleMapSourceModel>() {
        @Override
        public GoogleMapSourceModel createFromParcel(Parcel source) {
            return new GoogleMapSourceModel(source);
        }

        @Override
        public GoogleMapSourceModel[] newArray(int size) {
            return new GoogleMapSourceModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing the order or number of writes here shifts every following entry in an enclosing
        // list, because the parent reads the elements back to back from one Parcel.
        dest.writeStringList(this.types);
        dest.writeString(this.short_name);
        dest.writeString(this.long_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
