/*
 * Carries the area code, phone number, registration way and code for the phone-verification
 * screen, and lets them move between screens inside a Parcel. The first constructor sets only the
 * area code and number, and the setters fill in the rest later. writeToParcel writes the parent's
 * data and then the four fields, and the Parcel constructor reads the four fields back in that
 * same order.
 */
package com.ixrotix.panda.market.ui.account.login.code.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

/**
 * @描述 验证手机页面数据参数
 */
public class InputPhoneCodeViewParams extends BaseViewParams {

	public String areaCode;
	public String phoneNumber;
	/**
	 * An int, so it stays 0 until setRegisterWay is called.
	 */
	public int registerWay;
	/**
	 * Stays null after the two-argument or no-argument constructor until setCode is called.
	 */
	public String code;

	public InputPhoneCodeViewParams(String areaCode, String phoneNumber) {
		super();
		this.areaCode = areaCode;
		this.phoneNumber = phoneNumber;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public String getCode() {
		return code;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public int getRegisterWay() {
		return registerWay;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setRegisterWay(int registerWay) {
		this.registerWay = registerWay;
	}

	// ------------------------------------------ 实现Parcelable ------------------------------------------
	public static final Creator<InputPhoneCodeViewParams> CREATOR = new Creator<InputPhoneCodeViewParams>() {

		@Override
		public InputPhoneCodeViewParams[] newArray(int size) {
			return new InputPhoneCodeViewParams[size];
		}

		@Override
		public InputPhoneCodeViewParams createFromParcel(Parcel source) {
			// Android calls this to rebuild an instance; it delegates to the Parcel constructor
			// below.
			return new InputPhoneCodeViewParams(source);
		}

	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		// The order here (areaCode, phoneNumber, registerWay, code) must match the reads in the
		// Parcel constructor, or every later field gets the wrong value.
		dest.writeString(areaCode);
		dest.writeString(phoneNumber);
		dest.writeInt(registerWay);
		dest.writeString(code);
	}

	/**
	 * Leaves every field null or 0.
	 */
	public InputPhoneCodeViewParams() {}

	public InputPhoneCodeViewParams(Parcel source) {
		super();

		// Reads in exactly the order writeToParcel writes them.
		areaCode = source.readString();
		phoneNumber = source.readString();
		registerWay = source.readInt();
		code = source.readString();
	}
	// ------------------------------------------ 实现Parcelable ------------------------------------------

}
