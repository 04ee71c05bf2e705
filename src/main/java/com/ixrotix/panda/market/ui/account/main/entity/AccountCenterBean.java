/*
 * Holds the data for an account centre screen and carries it across Android Parcel boundaries.
 * That data is an ad banner (image, link and tracking event), four order counts, the user's
 * picture and nickname, a help page URL, a list of AccountOrderBean entries and a
 * PersonActivityBean. writeToParcel first lets BaseDataBean write its part and then writes these
 * fields in a fixed order. The Parcel constructor calls super(in) and reads them back in exactly
 * that order, so the two must always be changed together. CREATOR rebuilds instances through that
 * constructor.
 */
package com.ixrotix.panda.market.ui.account.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.AdTrackEventBean;

import java.util.List;

public class AccountCenterBean extends BaseDataBean {

    public String adImgUrl;
    public String adLink;
    /**
     * Nested Parcelable that may be null; writeParcelable records a null marker, and
     * readParcelable then returns null.
     */
    public AdTrackEventBean adBuriedPoint;
    public int completeCount;//已完成
    public int onGoingCount;//进行中
    public int unpaidCount;//待支付
    public int specialCount;//特殊订单
    public String userPic;
    public String nickName;
    public String helpH5Url;
    /**
     * After a parcel round trip this is a new ArrayList built by createTypedArrayList, or null if
     * it was null when written.
     */
    public List<AccountOrderBean> orderInfoList;
    public PersonActivityBean personalActivity;//个人活动信息

    /**
     * Leaves every reference null and every count 0.
     */
    public AccountCenterBean() {
    }

    public AdTrackEventBean getAdBuriedPoint() {
        return adBuriedPoint;
    }

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public String getAdLink() {
        return adLink;
    }

    public int getCompleteCount() {
        return completeCount;
    }

    public String getHelpH5Url() {
        return helpH5Url;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOnGoingCount() {
        return onGoingCount;
    }

    public List<AccountOrderBean> getOrderInfoList() {
        return orderInfoList;
    }

    public PersonActivityBean getPersonalActivity() {
        return personalActivity;
    }

    public int getSpecialCount() {
        return specialCount;
    }

    public int getUnpaidCount() {
        return unpaidCount;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setAdBuriedPoint(AdTrackEventBean adBuriedPoint) {
        this.adBuriedPoint = adBuriedPoint;
    }

    public void setAdImgUrl(String adImgUrl) {
        this.adImgUrl = adImgUrl;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public void setHelpH5Url(String helpH5Url) {
        this.helpH5Url = helpH5Url;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnGoingCount(int onGoingCount) {
        this.onGoingCount = onGoingCount;
    }

    public void setOrderInfoList(List<AccountOrderBean> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    public void setPersonalActivity(PersonActivityBean personalActivity) {
        this.personalActivity = personalActivity;
    }

    public void setSpecialCount(int specialCount) {
        this.specialCount = specialCount;
    }

    public void setUnpaidCount(int unpaidCount) {
        this.unpaidCount = unpaidCount;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first so that super(in) in the Parcel constructor finds it at the
        // start of the parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.adImgUrl);
        dest.writeString(this.adLink);
        // The flags are passed on so the nested bean writes under the same conditions as this one.
        dest.writeParcelable(this.adBuriedPoint, flags);
        dest.writeInt(this.completeCount);
        dest.writeInt(this.onGoingCount);
        dest.writeInt(this.unpaidCount);
        dest.writeInt(this.specialCount);
        dest.writeString(this.userPic);
        dest.writeString(this.nickName);
        dest.writeString(this.helpH5Url);
        // writeTypedList writes each element through its own writeToParcel but records no class
        // name, so the reader must supply AccountOrderBean.CREATOR.
        dest.writeTypedList(this.orderInfoList);
        dest.writeParcelable(this.personalActivity, flags);
    }

    /**
     * Reads in the same order writeToParcel wrote; one read out of place shifts and corrupts every
     * field after it.
     */
    public AccountCenterBean(Parcel in) {
        super(in);
        this.adImgUrl = in.readString();
        this.adLink = in.readString();
        // The class loader lets readParcelable resolve the class name that writeParcelable stored.
        this.adBuriedPoint = in.readParcelable(AdTrackEventBean.class.getClassLoader());
        this.completeCount = in.readInt();
        this.onGoingCount = in.readInt();
        this.unpaidCount = in.readInt();
        this.specialCount = in.readInt();
        this.userPic = in.readString();
        this.nickName = in.readString();
        this.helpH5Url = in.readString();
        this.orderInfoList = in.createTypedArrayList(AccountOrderBean.CREATOR);
        this.personalActivity = in.readParcelable(PersonActivityBean.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR field by name when it unparcels the type; both methods
     * only delegate.
     */
    public static final Parcelable.Creator<AccountCenterBean> CREATOR = new Parcelable.Creator<AccountCenterBean>() {
        @Override
        public AccountCenterBean createFromParcel(Parcel source) {
            return new AccountCenterBean(source);
        }

        @Override
        public AccountCenterBean[] newArray(int size) {
            return new AccountCenterBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }
}
