/*
 * Holds the share title in three languages, simplified Chinese, English and traditional Chinese,
 * and serves as GoodsShareBean's title. It calls no base-class writeToParcel: writeToParcel writes
 * the three strings, and the Parcel constructor reads them back in the same order.
 */
package com.ixrotix.panda.market.ui.sale.goods.details.share.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

public class ShareTitleBean extends BaseParcelableBean {

    /**  简体 */
    public String CN;

    /**  English*/
    public String EN;

    /**  繁体 */
    public String TC;

    public String getCN() {
        return CN;
    }

    public String getEN() {
        return EN;
    }

    public String getTC() {
        return TC;
    }

    public void setCN(String CN) {
        this.CN = CN;
    }

    public void setEN(String EN) {
        this.EN = EN;
    }

    public void setTC(String TC) {
        this.TC = TC;
    }

    /**=========================================  实现 Parcelable 接口  ========================================*/

    public ShareTitleBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order CN, EN, TC must match the Parcel constructor, or the language texts would land
        // in the wrong fields. A null string reads back as null.
        dest.writeString(this.CN);
        dest.writeString(this.EN);
        dest.writeString(this.TC);
    }

    public ShareTitleBean(Parcel in) {
        this.CN = in.readString();
        this.EN = in.readString();
        this.TC = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * GoodsShareBean's readParcelable finds this CREATOR through the class name stored in the
     * parcel and uses it to rebuild the nested title.
     */
    public static final Parcelable.Creator<ShareTitleBean> CREATOR = new Parcelable.Creator<ShareTitleBean>() {
        @Override
        public ShareTitleBean createFromParcel(Parcel source) {
            return new ShareTitleBean(source);
        }

        @Override
        public ShareTitleBean[] newArray(int size) {
            return new ShareTitleBean[size];
        }
    };
}
