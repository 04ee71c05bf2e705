/*
 * Holds how many pages to step back, as a single int that is the whole Parcel payload in both
 * writeToParcel and the Parcel constructor.
 */
package com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

/**
 * 回退栈页面model
 */

public class BackProtocolParamsModel extends BaseParcelableModel {

    /**
     * 返回首页
     */
    public static final int BACK_TO_HOME = -1;


    /**
     * 返回页面数量
     */
    public int backNum;

    /**
     * 返回页面数量
     *
     * @return backNum
     */
    public int getBackNum() {
        return backNum;
    }

    /**
     * 返回页面数量
     *
     * @param backNum
     */
    public void setBackNum(int backNum) {
        this.backNum = backNum;
    }


    public BackProtocolParamsModel() {
    }

    /**
     * Reads exactly one int, mirroring writeToParcel; no Parcel is passed to a superclass
     * constructor, so the stream holds only backNum.
     */
    public BackProtocolParamsModel(Parcel in) {
        this.backNum = in.readInt();
    }

    public static final Parcelable.Creator<BackProtocolParamsModel> CREATOR = new Parcelable.Creator<BackProtocolParamsModel>() {
        @Override
        public BackProtocolParamsModel createFromParcel(Parcel source) {
            return new BackProtocolParamsModel(source);
        }

        @Override
        public BackProtocolParamsModel[] newArray(int size) {
            return new BackProtocolParamsModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A backNum of BACK_TO_HOME (-1) comes back unchanged because writeInt and readInt keep
        // the sign, and a count such as 3 likewise comes back as 3.
        dest.writeInt(this.backNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
