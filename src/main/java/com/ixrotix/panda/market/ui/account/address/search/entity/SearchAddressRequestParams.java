/*
 * The request body for an address search: a code plus latitude and longitude as strings. Each
 * setter returns this, so calls can be chained, as in new
 * SearchAddressRequestParams().setAddCode(code).setLatitude(lat).setLongitude(lng).
 */
package com.ixrotix.panda.market.ui.account.address.search.entity;

public class SearchAddressRequestParams {

  public String addCode;
  public String latitude;
  public String longitude;

  public String getAddCode() {
    return addCode;
  }

  public String getLatitude() {
    return latitude;
  }

  public String getLongitude() {
    return longitude;
  }

  public SearchAddressRequestParams setAddCode(String addCode) {
    this.addCode = addCode;
    return this;
  }

  public SearchAddressRequestParams setLatitude(String latitude) {
    this.latitude = latitude;
    return this;
  }

  public SearchAddressRequestParams setLongitude(String longitude) {
    this.longitude = longitude;
    return this;
  }
}
