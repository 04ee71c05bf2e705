/*
 * Bundles what a WebView screen is opened with: the URL, a title, whether to hide the loading
 * view, an action type for the title bar, and an int flag for the top-right button. It extends
 * BaseViewParams and is passed through a Parcel. writeToParcel first lets the base class write its
 * own data, then appends these five values.
 */
package com.ixrotix.panda.market.base.common.webview.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

/**
 * @描述 WebView参数
 */
public class WebViewViewParams extends BaseViewParams {

    //webView 参数
    public String url;

    //是否隐藏加载页面
    public boolean isHideLoadingView;

    //标题
    public String title;

    //标题栏Action内容
    public String navigationBarActionType;

    //右上角按钮标识
    public int shareButtonFlag;

    public WebViewViewParams() {
    }

    /**
     * Only the URL is set here. The other fields keep their defaults, so isHideLoadingView is
     * false and shareButtonFlag is 0.
     */
    public WebViewViewParams(String url) {
        this.url = url;
    }

    public String getNavigationBarActionType() {
        return navigationBarActionType;
    }

    public int getShareButtonFlag() {
        return shareButtonFlag;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setNavigationBarActionType(String navigationBarActionType) {
        this.navigationBarActionType = navigationBarActionType;
    }

    public void setShareButtonFlag(int shareButtonFlag) {
        this.shareButtonFlag = shareButtonFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.url);
        dest.writeString(this.title);
        // isHideLoadingView has no getter or setter, so it is reached through the public field. It
        // is stored here as byte 1 or 0.
        dest.writeByte(this.isHideLoadingView ? (byte) 1 : (byte) 0);
        dest.writeString(this.navigationBarActionType);
        dest.writeInt(this.shareButtonFlag);
    }


    /**
     * Reads url, title, the hide-loading byte, navigationBarActionType and shareButtonFlag in that
     * order, and reads any non-zero byte as true.
     */
    public WebViewViewParams(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();
        this.isHideLoadingView = in.readByte() != 0;
        this.navigationBarActionType = in.readString();
        this.shareButtonFlag = in.readInt();
    }

    public static final Parcelable.Creator<WebViewViewParams> CREATOR = new Parcelable.Creator<WebViewViewParams>() {
        @Override
        public WebViewViewParams createFromParcel(Parcel source) {
            return new WebViewViewParams(source);
        }

        @Override
        public WebViewViewParams[] newArray(int size) {
            return new WebViewViewParams[size];
        }
    };
}
