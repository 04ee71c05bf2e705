/*
 * Describes a web page to open: its address, a navigation bar action type and a client height. The
 * three values are written as string, string, int, and the Parcel constructor reads them in that
 * same order, so the CREATOR can rebuild an equal instance.
 */
package com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

/**
 * 打开web页面model
 */
public class OpenPageProtocolParamsModel extends BaseParcelableModel {

    /**
     * web页面地址
     */
    public String url;

    /**
     * 导航栏按钮
     */
    public String navigationBarActionType;

    /**
     * webView height
     */
    public int docClientHeight;

    /**
     * webView height
     *
     * @return docClientHeight
     */
    public int getDocClientHeight() {
        return docClientHeight;
    }

    /**
     * 导航栏按钮
     *
     * @return navigationBarActionType
     */
    public String getNavigationBarActionType() {
        return navigationBarActionType;
    }

    /**
     * web页面地址
     *
     * @return url
     */
    public String getUrl() {
        return url;
    }

    /**
     * webView height
     *
     * @param docClientHeight
     */
    public void setDocClientHeight(int docClientHeight) {
        this.docClientHeight = docClientHeight;
    }

    /**
     * 导航栏按钮
     *
     * @param navigationBarActionType
     */
    public void setNavigationBarActionType(String navigationBarActionType) {
        this.navigationBarActionType = navigationBarActionType;
    }

    /**
     * web页面地址
     *
     * @param url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The no-argument constructor leaves url and navigationBarActionType null and docClientHeight
     * at 0 until they are set.
     */
    public OpenPageProtocolParamsModel() {
        super();
    }

    public OpenPageProtocolParamsModel(Parcel in) {
        this.url = in.readString();
        this.navigationBarActionType = in.readString();
        // The int comes last, and reading it earlier would misalign every value that follows. An
        // unset docClientHeight is 0 by Java default and is carried as 0.
        this.docClientHeight = in.readInt();
    }

    public static final Parcelable.Creator<OpenPageProtocolParamsModel> CREATOR = new Parcelable.Creator<OpenPageProtocolParamsModel>() {
        @Override
        public OpenPageProtocolParamsModel createFromParcel(Parcel source) {
            return new OpenPageProtocolParamsModel(source);
        }

        @Override
        public OpenPageProtocolParamsModel[] newArray(int size) {
            return new OpenPageProtocolParamsModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        // navigationBarActionType is passed as a raw string with no check on its value, so any
        // text, including null, round-trips unchanged.
        dest.writeString(this.navigationBarActionType);
        dest.writeInt(this.docClientHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
