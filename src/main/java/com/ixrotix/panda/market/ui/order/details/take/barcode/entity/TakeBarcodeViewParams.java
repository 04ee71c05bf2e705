/*
 * Carries the pickup code string that the barcode dialog for self-pickup orders receives as its
 * parameter. The code is parcelled as a single string after the base class's fields and read back
 * by the Parcel constructor.
 */
package com.ixrotix.panda.market.ui.order.details.take.barcode.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

public class TakeBarcodeViewParams extends BaseViewParams {
    /**
     * Android calls this to rebuild the params from a Parcel when it restores the dialog's
     * arguments.
     */
    public static final Parcelable.Creator<TakeBarcodeViewParams> CREATOR = new Parcelable.Creator<TakeBarcodeViewParams>() {
        @Override // android.os.Parcelable.Creator
        public TakeBarcodeViewParams createFromParcel(Parcel parcel) {
            return new TakeBarcodeViewParams(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public TakeBarcodeViewParams[] newArray(int size) {
            return new TakeBarcodeViewParams[size];
        }
    };
    /**
     * OrderListFragment fills this from an order record's pickup code when the pickup label is
     * tapped.
     */
    public String takeCode;

    public TakeBarcodeViewParams() {
    }

    public String getTakeCode() {
        return this.takeCode;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // com.ixrotix.panda.market.base.base.entity.params.BaseViewParams
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Parcel.writeString accepts null, so a missing pickup code survives the round trip as
        // null.
        parcel.writeString(this.takeCode);
    }

    public TakeBarcodeViewParams(String takeCode) {
        this.takeCode = takeCode;
    }

    /**
     * Reads the string back. A null code that was written comes back as null.
     */
    public TakeBarcodeViewParams(Parcel parcel) {
        this.takeCode = parcel.readString();
    }
}
