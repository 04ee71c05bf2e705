/*
 * Holds the share data returned for a goods detail: two links, an icon value, and a title and
 * content that each carry simplified Chinese, English and traditional Chinese text. writeToParcel
 * writes the base bean's fields, then title and content as nested parcelables, then three strings.
 * The Parcel constructor calls super(in) and reads them back in that same order, which CREATOR
 * relies on.
 */
package com.ixrotix.panda.market.ui.sale.goods.details.share.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

/**
 * desc   : 商品详情 - 分享信息响应Bean
 *
 */
public class GoodsShareBean extends BaseDataBean {

    /** 服务端分享H5的链接 */
    public String shareServerUrl;

    /** H5分享网页的链接 */
    public String shareH5Url;

    /** 分享的标题(多语言) */
    public ShareTitleBean title;

    /** 分享的内容(多语言) */
    public ShareContentBean content;

    /** 分享参数icon参数 */
    public String icon;

    public ShareContentBean getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getShareH5Url() {
        return shareH5Url;
    }

    public String getShareServerUrl() {
        return shareServerUrl;
    }

    public ShareTitleBean getTitle() {
        return title;
    }

    public void setContent(ShareContentBean content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setShareH5Url(String shareH5Url) {
        this.shareH5Url = shareH5Url;
    }

    public void setShareServerUrl(String shareServerUrl) {
        this.shareServerUrl = shareServerUrl;
    }

    public void setTitle(ShareTitleBean title) {
        this.title = title;
    }

    /**=========================================  实现 Parcelable 接口  ========================================*/

    public GoodsShareBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the nested object's class name before its fields, so
        // readParcelable can find the matching CREATOR. A null title or content is stored as null
        // and reads back as null.
        dest.writeParcelable(this.title, flags);
        dest.writeParcelable(this.content, flags);
        // The strings go icon, shareH5Url, shareServerUrl, not in field order. The constructor
        // reads them in this order, so reordering only one side would put a value into the wrong
        // field.
        dest.writeString(this.icon);
        dest.writeString(this.shareH5Url);
        dest.writeString(this.shareServerUrl);
    }

    public GoodsShareBean(Parcel in) {
        super(in);
        // Each bean type's class loader is passed so readParcelable can load the class named in
        // the parcel.
        this.title = in.readParcelable(ShareTitleBean.class.getClassLoader());
        this.content = in.readParcelable(ShareContentBean.class.getClassLoader());
        this.icon = in.readString();
        this.shareH5Url = in.readString();
        this.shareServerUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoodsShareBean> CREATOR = new Parcelable.Creator<GoodsShareBean>() {
        @Override
        public GoodsShareBean createFromParcel(Parcel source) {
            return new GoodsShareBean(source);
        }

        @Override
        public GoodsShareBean[] newArray(int size) {
            return new GoodsShareBean[size];
        }
    };
}
