/*
 * Carries the title, body, button labels and dismiss setting for a two-button prompt, and passes
 * them between components as a Parcelable. Each setter returns this, so a caller can chain the
 * setters. The no-argument constructor starts the prompt as cancelable. The Parcel constructor
 * restores the five fields in the same order that writeToParcel writes them.
 */
package com.ixrotix.panda.market.ui.other.prompt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

public class NormalPromptViewParams extends BaseViewParams {
    /**
     * Rebuilds instances from a Parcel through the Parcel constructor; Android finds this field by
     * the name CREATOR.
     */
    public static final Parcelable.Creator<NormalPromptViewParams> CREATOR = new Parcelable.Creator<NormalPromptViewParams>() {
        @Override
        public NormalPromptViewParams createFromParcel(Parcel in) {
            return new NormalPromptViewParams(in);
        }

        @Override
        public NormalPromptViewParams[] newArray(int size) {
            return new NormalPromptViewParams[size];
        }
    };
    public String promptTitle;
    public String promptContent;

    public String negativeBtnText;
    public String positiveBtnText;

    public boolean cancelable;

    /**
     * Defaults to cancelable, so a prompt can be dismissed unless a caller turns that off; the
     * four strings stay null until set.
     */
    public NormalPromptViewParams() {
        setCancelable(true);
    }

    public String getNegativeBtnText() {
        return negativeBtnText;
    }

    public String getPositiveBtnText() {
        return positiveBtnText;
    }

    public String getPromptContent() {
        return promptContent;
    }

    public String getPromptTitle() {
        return promptTitle;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * Returns this so calls chain, e.g. new
     * NormalPromptViewParams().setPromptTitle(t).setCancelable(false).
     */
    public NormalPromptViewParams setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public NormalPromptViewParams setNegativeBtnText(String negativeBtnText) {
        this.negativeBtnText = negativeBtnText;
        return this;
    }

    public NormalPromptViewParams setPositiveBtnText(String positiveBtnText) {
        this.positiveBtnText = positiveBtnText;
        return this;
    }

    public NormalPromptViewParams setPromptContent(String promptContent) {
        this.promptContent = promptContent;
        return this;
    }

    public NormalPromptViewParams setPromptTitle(String promptTitle) {
        this.promptTitle = promptTitle;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here must match the reads in the Parcel constructor field for field;
        // reordering one side alone swaps values between fields.
        dest.writeString(this.promptTitle);
        dest.writeString(this.promptContent);
        dest.writeString(this.negativeBtnText);
        dest.writeString(this.positiveBtnText);
        // The flag is stored as a byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.cancelable ? (byte) 1 : (byte) 0);
    }

    public NormalPromptViewParams(Parcel in) {
        this.promptTitle = in.readString();
        this.promptContent = in.readString();
        this.negativeBtnText = in.readString();
        this.positiveBtnText = in.readString();
        this.cancelable = in.readByte() != 0;
    }
}
