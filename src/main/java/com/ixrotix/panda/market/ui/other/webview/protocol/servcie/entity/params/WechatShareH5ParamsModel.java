/*
 * Parcelable share request that an H5 page passes in: a scene number followed by title,
 * description, link and image URL. writeToParcel puts the scene first as an int and then the four
 * strings. The Parcel constructor reads them back in that order, and CREATOR creates instances
 * through it.
 */
package com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

/**
 * 微信分享参数（H5 传入）
 */
public class WechatShareH5ParamsModel extends BaseParcelableModel {

    /**
     * 分享场景：2 朋友圈，其余为好友
     */
    public int scene;

    /**
     * 分享标题
     */
    public String title;

    /**
     * 分享描述
     */
    public String desc;

    /**
     * 分享链接
     */
    public String link;

    /**
     * 分享图片地址
     */
    public String imgUrl;

    /**
     * Fields keep Java defaults: scene is 0 and the four strings are null.
     */
    public WechatShareH5ParamsModel() {
        super();
    }

    public int getScene() {
        return scene;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The scene is the only non-string field. It goes first as an int, so the reader must call
        // readInt before any readString.
        dest.writeInt(this.scene);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.link);
        dest.writeString(this.imgUrl);
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order.
     */
    public WechatShareH5ParamsModel(Parcel in) {
        this.scene = in.readInt();
        this.title = in.readString();
        this.desc = in.readString();
        this.link = in.readString();
        this.imgUrl = in.readString();
    }

    public static final Parcelable.Creator<WechatShareH5ParamsModel> CREATOR = new Parcelable.Creator<WechatShareH5ParamsModel>() {
        @Override
        public WechatShareH5ParamsModel createFromParcel(Parcel source) {
            // Every unparcelling passes through the Parcel constructor.
            return new WechatShareH5ParamsModel(source);
        }

        @Override
        public WechatShareH5ParamsModel[] newArray(int size) {
            return new WechatShareH5ParamsModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }
}
