/*
 * Holds one saved bank card, both as a row of the bank_card table and as a Parcelable that can be
 * passed between pages. Room builds rows through the no-argument constructor and the public
 * fields, and @Ignore keeps the Parcel constructor out of Room's use. The unique index on userId,
 * channel and cardNumber is what makes BankCardDao.insert skip a second copy of the same card for
 * one user and channel and return -1.
 */
package com.ixrotix.panda.market.common.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

/**
 * 用户保存的银行卡; 列表页选中后以 Parcelable 形式返回给支付页
 * (同一用户同一支付渠道下卡号唯一)
 */
@Entity(tableName = "bank_card",
        indices = {@Index(value = {"userId", "channel", "cardNumber"}, unique = true)})
public class BankCardModel extends BaseParcelableModel {

    /** 行 id, 插入时生成 */
    @PrimaryKey(autoGenerate = true)
    public long id;
    /** 用户 id */
    public long userId;
    /** 支付渠道 */
    public int channel;
    /** 卡号 */
    public String cardNumber;
    /** 安全码 */
    public String cvvNumber;
    /** 有效期月份 */
    public int validMonth;
    /** 有效期年份 */
    public int validYear;
    /** 名 */
    public String firstName;
    /** 姓 */
    public String lastName;
    /** 账单地址 */
    public String address;
    /** 城市 */
    public String city;
    /** 邮编 */
    public String postcode;
    /** 国家地区标识 */
    public String countryCode;

    // Room uses this constructor when reading rows; id stays 0 until insert, and with autoGenerate
    // a 0 id gets the next row id.
    public BankCardModel() {
    }

    /**
     * The read order must match writeToParcel.
     */
    @Ignore
    public BankCardModel(Parcel in) {
        // id goes through the parcel too, so a card rebuilt on another page still matches its row
        // in BankCardDao.delete, which deletes by primary key.
        this.id = in.readLong();
        this.userId = in.readLong();
        this.channel = in.readInt();
        // readString gives back null where null was written, so optional fields such as address or
        // postcode keep null across the trip.
        this.cardNumber = in.readString();
        this.cvvNumber = in.readString();
        this.validMonth = in.readInt();
        this.validYear = in.readInt();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.postcode = in.readString();
        this.countryCode = in.readString();
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCvvNumber() {
        return cvvNumber;
    }

    public void setCvvNumber(String cvvNumber) {
        this.cvvNumber = cvvNumber;
    }

    public int getValidMonth() {
        return validMonth;
    }

    public void setValidMonth(int validMonth) {
        this.validMonth = validMonth;
    }

    public int getValidYear() {
        return validYear;
    }

    public void setValidYear(int validYear) {
        this.validYear = validYear;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written once, longs and ints at their own width, in the same sequence the
        // Parcel constructor reads them; a new field has to go at the same position in both.
        dest.writeLong(this.id);
        dest.writeLong(this.userId);
        dest.writeInt(this.channel);
        dest.writeString(this.cardNumber);
        dest.writeString(this.cvvNumber);
        dest.writeInt(this.validMonth);
        dest.writeInt(this.validYear);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.postcode);
        dest.writeString(this.countryCode);
    }

    // Android uses this to rebuild cards from a Parcel, for example when a card is passed back in
    // an Intent or Bundle.
    public static final Parcelable.Creator<BankCardModel> CREATOR = new Parcelable.Creator<BankCardModel>() {
        @Override
        public BankCardModel createFromParcel(Parcel source) {
            return new BankCardModel(source);
        }

        @Override
        public BankCardModel[] newArray(int size) {
            // Only allocates the array; its slots stay null until the caller fills them.
            return new BankCardModel[size];
        }
    };
}
