/*
 * Parcelable screen parameter holding a preselected expiry year and month for the valid-date
 * dialog. The no-argument constructor leaves both at 0, which the dialog treats as nothing
 * selected, so it opens without a highlight and confirm asks for a year first.
 */
package com.ixrotix.panda.market.ui.order.pay.bank.add.valid.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

public class ValidDateViewParams extends BaseViewParams {
    public static final Parcelable.Creator<ValidDateViewParams> CREATOR = new Parcelable.Creator<ValidDateViewParams>() {
        @Override
        public ValidDateViewParams createFromParcel(Parcel in) {
            return new ValidDateViewParams(in);
        }

        @Override
        public ValidDateViewParams[] newArray(int size) {
            return new ValidDateViewParams[size];
        }
    };

    /**
     * Plain numeric values read by the dialog's onPreCreate as its starting committed selection.
     */
    public int validYear;
    public int validMonth;

    public ValidDateViewParams() {
    }

    public ValidDateViewParams(int validYear, int validMonth) {
        this.validYear = validYear;
        this.validMonth = validMonth;
    }

    public int getValidMonth() {
        return validMonth;
    }

    public int getValidYear() {
        return validYear;
    }

    public void setValidMonth(int validMonth) {
        this.validMonth = validMonth;
    }

    public void setValidYear(int validYear) {
        this.validYear = validYear;
    }

    /**
     * Writes the base class fields, then the year, then the month; the Parcel constructor below
     * reads the year before the month in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(validYear);
        dest.writeInt(validMonth);
    }

    /**
     * Reads only the two ints, year first; reordering these reads would swap year and month after
     * a round trip.
     */
    public ValidDateViewParams(Parcel in) {
        validYear = in.readInt();
        validMonth = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
