/*
 * Holds the fields of one address for an update request, as a plain object with getters and
 * setters and no parceling. The numeric fields are boxed, so a field left unset stays null instead
 * of taking the 0 default that AddressBean's primitive fields get. The tag is carried only as
 * tagId, and there is no usableRange field. Copying from an AddressBean therefore leaves the tag
 * text and the range flag behind.
 */
package com.ixrotix.panda.market.ui.account.address.list.entity;

public class UpdateAddressRequestParams {

    /**
     * Null until set; unlike AddressBean's long id, a missing id can be told apart from 0.
     */
    public Long addressId;
    /**
     * Boxed, so it can be left null; assigning a null value to an int variable would throw
     * NullPointerException when it is unboxed.
     */
    public Integer contactSex;
    public String contactTelephone;
    public String countryCode;
    public String houseNumber;
    /**
     * Latitude and longitude are strings, the same as in AddressBean, so values can be copied
     * across without conversion.
     */
    public String latitude;
    public String location;
    public String longitude;
    public String postcode;
    public String buildingName;
    public String contact;
    /**
     * Only the tag id is carried; AddressBean's tag text has no matching field here.
     */
    public Long tagId;
    public String addressProvince;
    public String addressCity;
    public String addressDistrict;

    public String getAddressCity() {
        return addressCity;
    }
    public String getAddressDistrict() {
        return addressDistrict;
    }
    public Long getAddressId() {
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
    public Integer getContactSex() {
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
    public Long getTagId() {
        return tagId;
    }
    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }
    public void setAddressDistrict(String addressDistrict) {
        this.addressDistrict = addressDistrict;
    }
    public void setAddressId(Long addressId) {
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
    public void setContactSex(Integer contactSex) {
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
    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    /**
     * Declared last, yet getAddressStreet and setAddressStreet above use it; field order has no
     * effect here.
     */
    public String addressStreet;
}
