/*
 * Tells a web page whether a page is being entered or left, as an int isLeave holding IN (1) or
 * LEAVE (2), on top of the base response fields. The value is parceled after those base fields.
 */
package com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;

public class OpenPageH5ResponseModel extends BaseH5ResponseModel {
    public static final int IN = 1;

    public static final int LEAVE = 2;

    /**
     * Starts at 0, which matches neither IN nor LEAVE, until setIsLeave is called.
     */
    public int isLeave;
    public static final Parcelable.Creator<OpenPageH5ResponseModel> CREATOR = new Parcelable.Creator<OpenPageH5ResponseModel>() {
        @Override
        public OpenPageH5ResponseModel createFromParcel(Parcel in) {
            return new OpenPageH5ResponseModel(in);
        }

        @Override
        public OpenPageH5ResponseModel[] newArray(int size) {
            return new OpenPageH5ResponseModel[size];
        }
    };

    public OpenPageH5ResponseModel() {
    }

    public int getIsLeave() {
        return isLeave;
    }

    public void setIsLeave(int isLeave) {
        this.isLeave = isLeave;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, and the Parcel constructor reads it after super(in) at
        // the same position.
        dest.writeInt(this.isLeave);
    }

    public OpenPageH5ResponseModel(Parcel in) {
        super(in);
        this.isLeave = in.readInt();
    }
}
