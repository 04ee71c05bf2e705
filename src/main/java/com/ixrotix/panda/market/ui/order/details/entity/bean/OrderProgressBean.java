/*
 * Represents one step in an order's progress history: a text description and its time, both as
 * strings. Instances are kept in OrderProgressListBean.result. The Parcel holds only these two
 * strings, progress first, and the constructor and writeToParcel must keep that order.
 */
package com.ixrotix.panda.market.ui.order.details.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.bean.BaseParcelableBean;

/**
 * 订单流程
 */

public class OrderProgressBean extends BaseParcelableBean {
    /**
     * 流程描述
     */
    public String progress;
    /**
     * 时间
     */
    public String progressTime;

    public OrderProgressBean() {
    }

    /**
     * Both values are strings, so reading them in swapped order would not fail. Instead the time
     * would land in progress and the description in progressTime.
     */
    public OrderProgressBean(Parcel in) {
        progress = in.readString();
        progressTime = in.readString();
    }

    public static final Parcelable.Creator<OrderProgressBean> CREATOR = new Parcelable.Creator<OrderProgressBean>() {
        @Override
        public OrderProgressBean createFromParcel(Parcel in) {
            return new OrderProgressBean(in);
        }

        @Override
        public OrderProgressBean[] newArray(int size) {
            return new OrderProgressBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes progress before progressTime, which is the order the constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.progress);
        dest.writeString(this.progressTime);
    }

    public String getProgress() {
        return progress;
    }

    public String getProgressTime() {
        return progressTime;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setProgressTime(String progressTime) {
        this.progressTime = progressTime;
    }
}
