/*
 * Holds a file type and a download data string passed from a web page, and serializes both through
 * Parcel. writeToParcel and the Parcel constructor use the same order, fileType then data, and the
 * CREATOR relies on that order when rebuilding an instance.
 */
package com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

public class DownloadH5ParamsModel extends BaseParcelableModel {

    /**
     * 文件类型
     */
    public String fileType;

    /**
     * 下载参数
     */
    public String data;


    /**
     * The no-argument constructor leaves both fields null until the setters or a Parcel fill them.
     */
    public DownloadH5ParamsModel() {
        super();
    }

    /**
     * 获取下载参数
     *
     * @return data 下载参数
     */
    public String getData() {
        return data;
    }

    /**
     * 获取文件类型
     *
     * @return fileType 文件类型
     */
    public String getFileType() {
        return fileType;
    }

    /**
     * 设置下载参数
     *
     * @param data 下载参数
     */
    public void setData(String data) {
        this.data = data;
    }

    /**
     * 设置文件类型
     *
     * @param fileType 文件类型
     */
    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public DownloadH5ParamsModel(Parcel in) {
        // Order matters here: both fields are strings, so swapping these reads would silently put
        // data into fileType and fileType into data instead of failing.
        this.fileType = in.readString();
        this.data = in.readString();
    }

    public static final Parcelable.Creator<DownloadH5ParamsModel> CREATOR = new Parcelable.Creator<DownloadH5ParamsModel>() {
        @Override
        public DownloadH5ParamsModel createFromParcel(Parcel source) {
            return new DownloadH5ParamsModel(source);
        }

        @Override
        public DownloadH5ParamsModel[] newArray(int size) {
            return new DownloadH5ParamsModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileType);
        dest.writeString(this.data);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
