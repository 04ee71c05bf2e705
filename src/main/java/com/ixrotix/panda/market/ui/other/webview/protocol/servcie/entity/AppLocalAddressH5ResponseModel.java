/*
 * Location response for a web page: country code, city and its numeric id, zip code, street
 * address, coordinates, and portal and region ids with a portal name. Coordinates and ids are kept
 * as strings, except cityId, which is a long. As a Parcelable, the object writes and reads the
 * base fields through super first and then the ten fields in declaration order.
 */
package com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;

public class AppLocalAddressH5ResponseModel extends BaseH5ResponseModel {
   public String countryCode;
   public String city;
   /**
    * Defaults to 0 when never set and, unlike the string fields, cannot be null.
    */
   public long cityId;
   public String zipCode;
   public String address;
   /**
    * Coordinates are held as text, so nothing here parses or range-checks them; the page gets
    * whatever string was set, or null.
    */
   public String longitude;
   public String latitude;
   public String portalId;
   public String regionId;
   public String portalName;

    public AppLocalAddressH5ResponseModel() {
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public long getCityId() {
        return cityId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPortalId() {
        return portalId;
    }

    public String getPortalName() {
        return portalName;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPortalId(String portalId) {
        this.portalId = portalId;
    }

    public void setPortalName(String portalName) {
        this.portalName = portalName;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }


    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<AppLocalAddressH5ResponseModel> CREATOR = new Parcelable.Creator<AppLocalAddressH5ResponseModel>() {
        @Override
        public AppLocalAddressH5ResponseModel createFromParcel(Parcel in) {
            return new AppLocalAddressH5ResponseModel(in);
        }

        @Override
        public AppLocalAddressH5ResponseModel[] newArray(int size) {
            return new AppLocalAddressH5ResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order must match the Parcel constructor exactly: countryCode, city, cityId, zipCode,
        // address, longitude, latitude, portalId, regionId, portalName.
        dest.writeString(this.countryCode);
        dest.writeString(this.city);
        // cityId is the one long in the sequence, so the reader must call readLong at this same
        // position or every later field is misread.
        dest.writeLong(this.cityId);
        dest.writeString(this.zipCode);
        dest.writeString(this.address);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.portalId);
        dest.writeString(this.regionId);
        dest.writeString(this.portalName);
    }

    public AppLocalAddressH5ResponseModel(Parcel in) {
        super(in);
        this.countryCode = in.readString();
        this.city = in.readString();
        this.cityId = in.readLong();
        this.zipCode = in.readString();
        this.address = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.portalId = in.readString();
        this.regionId = in.readString();
        this.portalName = in.readString();
    }
}
