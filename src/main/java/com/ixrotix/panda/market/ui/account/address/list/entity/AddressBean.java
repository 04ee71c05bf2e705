/*
 * Holds one address with its contact, coordinates, tag and region parts, and lets it travel
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor work as a
 * pair: the constructor must read the fields in exactly the order they were written. CREATOR is
 * how Android rebuilds an instance from a parcel, and AddressListBean also uses it to rebuild its
 * list elements. The getters and setters only read and write the public fields, so callers may use
 * either.
 */
package com.ixrotix.panda.market.ui.account.address.list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class AddressBean extends BaseParcelableBean {

    public long addressId;
    /**
     * Parceled as one byte, 1 for true and 0 for false; any non-zero byte reads back as true.
     */
    public boolean usableRange;
    public String contact;
    public String countryCode;
    public String location;
    public long tagId;
    public String tag;
    public String contactTelephone;
    /**
     * Coordinates are kept as strings and parceled unchanged, so no number parsing happens here,
     * and a null value stays null through the parcel.
     */
    public String latitude;
    public String longitude;
    public String houseNumber;
    public String postcode;
    public String buildingName;
    public String addressProvince;
    public String addressCity;
    public String addressDistrict;

    public String getAddressCity() {
        return addressCity;
    }
    /**
     * Declared after the getters, but parceled near the end, between addressDistrict and
     * buildingName; declaration order has no effect on parcel order.
     */
    public String addressStreet;
    /**
     * A plain int, so an unset value is 0; it is written with writeInt right after contact.
     */
    public int contactSex;

    public String getAddressDistrict() {
        return addressDistrict;
    }
    public long getAddressId() {
        return addressId;
    }
    public String getAddressProvince() {
        return addressProvince;
    }
    public String getAddressStreet() {
        return addressStreet;
    }
    public String getBuildingName() {
        return buildingName;
    }
    public String getContact() {
        return contact;
    }
    public int getContactSex() {
        return contactSex;
    }
    public String getContactTelephone() {
        return contactTelephone;
    }
    public String getCountryCode() {
        return countryCode;
    }
    public String getHouseNumber() {
        return houseNumber;
    }
    public String getLatitude() {
        return latitude;
    }
    public String getLocation() {
        return location;
    }
    public String getLongitude() {
        return longitude;
    }
    public String getPostcode() {
        return postcode;
    }
    public String getTag() {
        return tag;
    }
    public long getTagId() {
        return tagId;
    }
    public boolean isUsableRange() {
        return usableRange;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }
    public void setAddressDistrict(String addressDistrict) {
        this.addressDistrict = addressDistrict;
    }
    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }
    public void setAddressProvince(String addressProvince) {
        this.addressProvince = addressProvince;
    }
    public void setAddressStreet(String addressStreet) {
        this.addressStreet = addressStreet;
    }
    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }
    public void setContact(String contact) {
        this.contact = contact;
    }
    public void setContactSex(int contactSex) {
        this.contactSex = contactSex;
    }
    public void setContactTelephone(String contactTelephone) {
        this.contactTelephone = contactTelephone;
    }
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    public void setLocation(String location) {
        this.location = location;
    }
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }
    public void setTagId(long tagId) {
        this.tagId = tagId;
    }
    /**
     * The parameter name differs from the field, but this sets usableRange.
     */
    public void setUsableRange(boolean inDeliver) {
        this.usableRange = inDeliver;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Writes 18 values in a fixed sequence, which the Parcel constructor below reads back in the
     * same sequence. Swapping two lines on only one side would shift every later read; for
     * example, a long would be read where tag's string was written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.addressId);
        parcel.writeByte(this.usableRange ? (byte) 1 : (byte) 0);
        parcel.writeString(this.contact);
        parcel.writeInt(this.contactSex);
        parcel.writeString(this.contactTelephone);
        parcel.writeString(this.countryCode);
        parcel.writeString(this.houseNumber);
        parcel.writeString(this.latitude);
        parcel.writeString(this.location);
        parcel.writeString(this.longitude);
        parcel.writeString(this.postcode);
        parcel.writeLong(this.tagId);
        parcel.writeString(this.tag);
        parcel.writeString(this.addressCity);
        parcel.writeString(this.addressProvince);
        parcel.writeString(this.addressDistrict);
        parcel.writeString(this.addressStreet);
        parcel.writeString(this.buildingName);
    }
    /**
     * Rebuilds an instance by reading the parcel in the order writeToParcel wrote it; CREATOR is
     * its caller in the code here.
     */
    public AddressBean(Parcel parcel) {
        this.addressId = parcel.readLong();
        this.usableRange = parcel.readByte() != 0;
        this.contact = parcel.readString();
        this.contactSex = parcel.readInt();
        this.contactTelephone = parcel.readString();
        this.countryCode = parcel.readString();
        this.houseNumber = parcel.readString();
        this.latitude = parcel.readString();
        this.location = parcel.readString();
        this.longitude = parcel.readString();
        this.postcode = parcel.readString();
        this.tagId = parcel.readLong();
        this.tag = parcel.readString();
        this.addressCity = parcel.readString();
        this.addressProvince = parcel.readString();
        this.addressDistrict = parcel.readString();
        this.addressStreet = parcel.readString();
        this.buildingName = parcel.readString();
    }
    /**
     * Android looks up this static field by name when unparceling, and AddressListBean passes it
     * to createTypedArrayList to rebuild each element of its list.
     */
    public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {

        @Override
        public AddressBean createFromParcel(Parcel parcel) {
            return new AddressBean(parcel);
        }

        @Override
        public AddressBean[] newArray(int i) {
            // Returns an array of i null slots for the framework to fill.
            return new AddressBean[i];
        }
    };
    /**
     * Leaves every field at its Java default: 0 for the ids and contactSex, false for usableRange,
     * and null for the strings.
     */
    public AddressBean() {
        super();
    }
}
