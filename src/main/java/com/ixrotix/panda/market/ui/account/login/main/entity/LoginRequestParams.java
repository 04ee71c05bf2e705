/*
 * Carries the area code, phone number and SMS code, which a caller sets one by one before the
 * login request is sent. Nothing is checked here, so empty or null values pass through unchanged.
 */
package com.ixrotix.panda.market.ui.account.login.main.entity;

/**
 * 手机号验证码登录接口请求参数
 */
public class LoginRequestParams {

    /**
     * 区号
     */
    public String areaCode;

    /**
     * 手机号
     */
    public String phone;

    /**
     * 短信验证码
     */
    public String code;

    public String getAreaCode() {
        return areaCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
