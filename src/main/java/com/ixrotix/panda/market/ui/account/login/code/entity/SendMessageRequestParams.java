/*
 * Holds the area code, phone number and registration way sent with a verification-code request; it
 * stores them as given and checks nothing.
 */
package com.ixrotix.panda.market.ui.account.login.code.entity;

/**
 * @描述 发送验证码接口请求参数
 */
public class SendMessageRequestParams {

	public String areaCode;
	public String phone;
	/**
	 * Boxed Integer, so the caller can leave the registration way null rather than forcing 0.
	 */
	public Integer registerWay;

	public SendMessageRequestParams(String areaCode, String phone, Integer registerWay) {
		super();
		this.areaCode = areaCode;
		this.phone = phone;
		this.registerWay = registerWay;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public String getPhone() {
		return phone;
	}

	public Integer getRegisterWay() {
		return registerWay;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRegisterWay(Integer registerWay) {
		this.registerWay = registerWay;
	}

}
