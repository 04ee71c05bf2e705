/*
 * Describes one row of the country list: names in English, Chinese and traditional Chinese, region
 * code, dial code, first letter, time zone, and flags for pinned and heading rows. equals and
 * hashCode use only englishName and countryCode, so entries that differ only in dial code, time
 * zone or flags count as equal. The Parcel methods write and read the nine fields in one fixed
 * order, with each boolean stored as a byte of 1 or 0.
 */
package com.ixrotix.panda.market.ui.account.login.country.entity;

import android.os.Parcel;
import android.text.TextUtils;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

import java.util.Objects;

/**
 * @描述 国家实体
 */
public class CountryModel extends BaseParcelableModel {

	/**
	 * Put in front of the dial code wherever it is shown, for example "86" becomes "+86" in the
	 * country list result and the login screen.
	 */
	public static final String AREA_PHONE_CODE_PREFIX = "+";

	/** 英文名 */
	public String englishName;
	/** 中文名 */
	public String chineseName;
	/** 国家地区标识 */
	public String countryCode;
	/** 国家区号 */
	public String phoneCode;
	/** 首字母 */
	public String firstLetter;
	/** 时区 */
	public int timeZone;
	/** 是否置顶 */
	public boolean top;
	/** 是否为标题列 */
	public boolean isTitleRow;
	/** 繁体中文名 */
	public String traditionalChineseName;

	public String getChineseName() {
		return chineseName;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getEnglishName() {
		return englishName;
	}

	public String getFirstLetter() {
		return firstLetter;
	}

	public String getPhoneCode() {
		return phoneCode;
	}

	public int getTimeZone() {
		return timeZone;
	}

	public String getTraditionalChineseName() {
		return traditionalChineseName;
	}

	/**
	 * SelectCountryActivity ignores clicks on rows for which this returns true.
	 */
	public boolean isTitleRow() {
		return isTitleRow;
	}

	public boolean isTop() {
		return top;
	}

	public void setChineseName(String chineseName) {
		this.chineseName = chineseName;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}

	public void setPhoneCode(String phoneCode) {
		this.phoneCode = phoneCode;
	}

	public void setTimeZone(int timeZone) {
		this.timeZone = timeZone;
	}

	public void setTitleRow(boolean titleRow) {
		isTitleRow = titleRow;
	}

	public void setTop(boolean top) {
		this.top = top;
	}

	public void setTraditionalChineseName(String traditionalChineseName) {
		this.traditionalChineseName = traditionalChineseName;
	}

	@Override
	public boolean equals(Object obj) {
		// The same reference always matches, without comparing any fields.
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		// TextUtils.equals counts two nulls as equal, so two entries with null English names and
		// null region codes match.
		CountryModel other = (CountryModel) obj;
		return TextUtils.equals(englishName, other.englishName) && TextUtils.equals(countryCode, other.countryCode);
	}

	// ------------------------------------------- 实现Parcelable -------------------------------------------

	public static final Creator<CountryModel> CREATOR = new Creator<CountryModel>() {

		@Override
		public CountryModel[] newArray(int size) {
			return new CountryModel[size];
		}

		@Override
		public CountryModel createFromParcel(Parcel source) {
			return new CountryModel(source);
		}

	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order written here must match the reads in the Parcel constructor exactly; note that
		// firstLetter comes after top, not next to the other strings.
		dest.writeString(englishName);
		dest.writeString(chineseName);
		dest.writeString(countryCode);
		dest.writeString(phoneCode);
		dest.writeInt(timeZone);
		// Booleans go in as one byte: 1 for true, 0 for false.
		dest.writeByte(top ? (byte) 1 : (byte) 0);
		dest.writeString(firstLetter);
		dest.writeByte(isTitleRow ? (byte) 1 : (byte) 0);
		dest.writeString(traditionalChineseName);
	}

	/**
	 * Leaves the strings null, timeZone 0 and both flags false.
	 */
	public CountryModel() {
	}

	public CountryModel(Parcel source) {
		super();

		englishName = source.readString();
		chineseName = source.readString();
		countryCode = source.readString();
		phoneCode = source.readString();
		timeZone = source.readInt();
		// Any nonzero byte reads back as true.
		top = source.readByte() != 0;
		firstLetter = source.readString();
		isTitleRow = source.readByte() != 0;
		traditionalChineseName = source.readString();
	}
	// ------------------------------------------- 实现Parcelable -------------------------------------------

	@Override
	public int hashCode() {
		// Built from englishName and countryCode, the same fields equals compares.
		return Objects.hash(englishName, countryCode);
	}

}
