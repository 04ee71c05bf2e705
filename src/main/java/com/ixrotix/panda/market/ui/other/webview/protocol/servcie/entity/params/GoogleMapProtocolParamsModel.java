/*
 * Bundles location data from a web page: longitude and latitude as strings, a postal code, address
 * text and a list of raw source entries. writeToParcel emits four strings and then the list, and
 * the Parcel constructor reads them back in the same sequence. Each list element is rebuilt
 * through GoogleMapSourceModel.CREATOR, so the nested type must keep a matching write and read
 * order of its own.
 */
package com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

import java.util.List;

/**
 * googleMap数据model
 */
public class GoogleMapProtocolParamsModel extends BaseParcelableModel {

    /**
     * 经度
     */
    public String longitude;

    /**
     * 维度
     */
    public String latitude;

    /**
     * 邮编
     */
    public String postalCode;

    /**
     * 地址
     */
    public String addressStr;

    /**
     * 请求原始数据
     */
    public List<GoogleMapSourceModel> googleMapSourceData;

    /**
     * 地址
     *
     * @return addressStr
     */
    public String getAddressStr() {
        return addressStr;
    }

    /**
     * 请求原始数据
     *
     * @return googleMapSourceData
     */
    public List<GoogleMapSourceModel> getGoogleMapSourceData() {
        return googleMapSourceData;
    }

    /**
     * 维度
     *
     * @return latitude
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     * 经度
     *
     * @return longitude
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     * 邮编
     *
     * @return postalCode
     */
    public String getPostalCode() {
        return postalCode;
    }

    /**
     * 地址
     *
     * @param addressStr
     */
    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    /**
     * 请求原始数据
     *
     * @param googleMapSourceData
     */
    public void setGoogleMapSourceData(List<GoogleMapSourceModel> googleMapSourceData) {
        this.googleMapSourceData = googleMapSourceData;
    }

    /**
     * 维度
     *
     * @param latitude
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * 经度
     *
     * @param longitude
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * 邮编
     *
     * @param postalCode
     */
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public GoogleMapProtocolParamsModel() {
        super();
    }

    public GoogleMapProtocolParamsModel(Parcel in) {
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.postalCode = in.readString();
        this.addressStr = in.readString();
        // createTypedArrayList reads the element count written by writeTypedList, then builds each
        // entry with the nested CREATOR. For example, a two-element list is stored as the count 2
        // followed by two GoogleMapSourceModel payloads. A null list is written as -1 and comes
        // back null, not empty.
        this.googleMapSourceData = in.createTypedArrayList(GoogleMapSourceModel.CREATOR);
    }

    public static final Parcelable.Creator<GoogleMapProtocolParamsModel> CREATOR = new Parcelable.Creator<GoogleMapProtocolParamsModel>() {
        @Override
        public GoogleMapProtocolParamsModel createFromParcel(Parcel source) {
            return new GoogleMapProtocolParamsModel(source);
        }

        @Override
        public GoogleMapProtocolParamsModel[] newArray(int size) {
            return new GoogleMapProtocolParamsModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Coordinates stay strings in both directions, so whatever text the page sent, such as a
        // value with many decimals, is kept exactly; no number parsing happens here.
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.postalCode);
        dest.writeString(this.addressStr);
        dest.writeTypedList(this.googleMapSourceData);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
