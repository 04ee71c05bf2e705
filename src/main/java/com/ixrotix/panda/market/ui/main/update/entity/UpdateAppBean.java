/*
 * Holds the version-check answer and passes it through Android's Parcel. needUpdate says whether a
 * newer version exists, and type and description decide how the update is offered. writeToParcel
 * and the Parcel constructor keep one field order, so a receiver rebuilds the same three values
 * after the base fields.
 */
package com.ixrotix.panda.market.ui.main.update.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixrotix.panda.market.base.net.entity.data.BaseDataBean;

/**
 * App version answer of /system/getVersion.
 */
public class UpdateAppBean extends BaseDataBean {

    /**
     * fastjson maps the JSON key "isNeedUpdate" to this field, whose own name lacks the "is"
     * prefix.
     */
    @JSONField(name = "isNeedUpdate")
    public boolean needUpdate;

    /**
     * 更新类型：1 强制更新，2 可选更新
     */
    public int type;

    /**
     * 更新说明
     */
    public String description;

    public UpdateAppBean() {
    }

    /**
     * Keeps the is-prefix in the getter name, matching the JSON key rather than the field name.
     */
    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public int getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields first, then needUpdate, type and description, as the Parcel constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The boolean goes into the Parcel as a byte: 1 for true, 0 for false.
        dest.writeByte(this.needUpdate ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeString(this.description);
    }

    public UpdateAppBean(Parcel in) {
        super(in);
        // Any nonzero byte reads as true, so the 1 or 0 written above comes back as the same flag.
        this.needUpdate = in.readByte() != 0;
        this.type = in.readInt();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<UpdateAppBean> CREATOR = new Parcelable.Creator<UpdateAppBean>() {
        @Override
        public UpdateAppBean createFromParcel(Parcel source) {
            return new UpdateAppBean(source);
        }

        @Override
        public UpdateAppBean[] newArray(int size) {
            return new UpdateAppBean[size];
        }
    };
}
