/*
 * Immutable Parcelable carrying an Activity result, meaning its request code, its result code and
 * the returned Intent, so the result can be passed to a share builder's handleResult.
 */
package com.ixrotix.panda.android.lib.share.base.entity;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class ActivityShareResultModel implements Parcelable {
    public final int requestCode;
    public final int resultCode;
    public final Intent resultIntent;

    public ActivityShareResultModel(int requestCode, int resultCode, Intent intent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.resultIntent = intent;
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
        // The Intent may be null, because writeParcelable records a null marker and readParcelable
        // returns null for it.
        dest.writeParcelable(this.resultIntent, flags);
    }

    public ActivityShareResultModel(Parcel in) {
        this.requestCode = in.readInt();
        this.resultCode = in.readInt();
        // Reads in the exact order written: request code, result code, then Intent. Changing one
        // side without the other scrambles the values.
        this.resultIntent = in.readParcelable(Intent.class.getClassLoader());
    }

    public static final Creator<ActivityShareResultModel> CREATOR = new Creator<ActivityShareResultModel>() {
        @Override
        public ActivityShareResultModel createFromParcel(Parcel source) {
            return new ActivityShareResultModel(source);
        }

        @Override
        public ActivityShareResultModel[] newArray(int size) {
            return new ActivityShareResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
