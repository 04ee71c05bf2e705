/*
 * Groups the shopper's name, first address line, postal code, English city name, country code and
 * a payment token used to build a payment request. Unlike the other beans it is not Parcelable, so
 * it can only be passed as an object reference and not through an Intent or Bundle. Every field is
 * null until it is set.
 */
package com.ixrotix.panda.market.ui.order.pay.payment.entity.worldpay;

/**
 * <pre>
 *     desc   : WorldPay 支付的一部分请求参数
 * </pre>
 */
public class WorldPayRequestParams {
    public String shopperName;
    public String address1;
    public String postalCode;
    public String englishCityName;
    public String token;
    public String countryCode;

    public String getAddress1() {
        return address1;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEnglishCityName() {
        return englishCityName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getShopperName() {
        return shopperName;
    }

    public String getToken() {
        return token;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEnglishCityName(String englishCityName) {
        this.englishCityName = englishCityName;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setShopperName(String shopperName) {
        this.shopperName = shopperName;
    }

    public void setToken(String token) {
        this.token = token;
    }


}
