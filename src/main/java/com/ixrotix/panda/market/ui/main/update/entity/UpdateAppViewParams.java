/*
 * Carries the update text and the forced flag for the update dialog, and passes them through
 * Android's Parcel. A caller builds it with both values, and the receiving side rebuilds it
 * through CREATOR and the Parcel constructor.
 */
package com.ixrotix.panda.market.ui.main.update.entity;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

/**
 * 版本更新弹窗参数
 */
public class UpdateAppViewParams extends BaseViewParams {

    /**
     * 更新内容
     */
    public String updateFunction;

    /**
     * 是否强制更新；强制更新时弹窗不可取消
     */
    public boolean forceUpdate;

    /**
     * Stores both values as given. A null updateFunction stays null.
     */
    public UpdateAppViewParams(String updateFunction, boolean forceUpdate) {
        this.updateFunction = updateFunction;
        this.forceUpdate = forceUpdate;
    }

    public String getUpdateFunction() {
        return updateFunction;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.updateFunction);
        // The flag is written as one byte, 1 for true and 0 for false. The Parcel constructor
        // treats any nonzero byte as true.
        dest.writeByte(this.forceUpdate ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads updateFunction, then forceUpdate, the order writeToParcel writes them.
     */
    public UpdateAppViewParams(Parcel in) {
        this.updateFunction = in.readString();
        this.forceUpdate = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors or other special objects are written.
        return 0;
    }

    public static final Creator<UpdateAppViewParams> CREATOR = new Creator<UpdateAppViewParams>() {
        @Override
        public UpdateAppViewParams createFromParcel(Parcel source) {
            return new UpdateAppViewParams(source);
        }

        @Override
        public UpdateAppViewParams[] newArray(int size) {
            return new UpdateAppViewParams[size];
        }
    };
}
