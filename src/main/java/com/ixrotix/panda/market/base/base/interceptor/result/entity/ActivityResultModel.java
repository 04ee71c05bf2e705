/*
 * Immutable record of an activity result: the request code, the result code and the result Intent.
 * writeToParcel writes them in that order, and the Parcel constructor reads them back in the same
 * sequence. A change to either method must be mirrored in the other, or the fields will be read
 * from the wrong positions. Because the fields are final, the only way to get a different value is
 * to build a new instance.
 */
package com.ixrotix.panda.market.base.base.interceptor.result.entity;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

/**
 * ActivityResult模型
 */
public class ActivityResultModel extends BaseParcelableModel {

    /**
     * 请求码
     */
    public final int requestCode;
    /**
     * ActivityResult结果
     */
    public final int resultCode;
    /**
     * ActivityResult结果数据
     */
    public final Intent resultIntent;

    /**
     * Stores the three values as given; resultIntent may be null, and writeParcelable and
     * readParcelable carry a null through as null.
     */
    public ActivityResultModel(int requestCode, int resultCode, Intent resultIntent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.resultIntent = resultIntent;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getResultIntent() {
        return resultIntent;
    }

    @Override
    public String toString() {
        // The Intent part of this string comes from Intent's own toString, or is "null" when there
        // is no Intent.
        return "ActivityResultModel{" +
                "requestCode=" + requestCode +
                ", resultCode=" + resultCode +
                ", resultIntent=" + resultIntent +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.requestCode);
        dest.writeInt(this.resultCode);
        dest.writeParcelable(this.resultIntent, flags);
    }

    public ActivityResultModel(Parcel in) {
        this.requestCode = in.readInt();
        this.resultCode = in.readInt();
        // Intent's class loader is passed so readParcelable can resolve the Intent class named in
        // the parcel.
        this.resultIntent = in.readParcelable(Intent.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ActivityResultModel> CREATOR = new Parcelable.Creator<ActivityResultModel>() {
        @Override
        public ActivityResultModel createFromParcel(Parcel source) {
            return new ActivityResultModel(source);
        }

        @Override
        public ActivityResultModel[] newArray(int size) {
            return new ActivityResultModel[size];
        }
    };
}
