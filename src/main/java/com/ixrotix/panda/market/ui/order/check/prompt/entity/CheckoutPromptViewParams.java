/*
 * Carries the texts, text colours and cancel flag for a checkout prompt between screens as a
 * Parcelable. Callers chain the setters, each of which returns the same instance, and then pass
 * the object on. The receiving side rebuilds it through CREATOR, which calls the Parcel
 * constructor to read the fields back in the order writeToParcel writes them.
 */
package com.ixrotix.panda.market.ui.order.check.prompt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import java.util.List;

public class CheckoutPromptViewParams extends BaseViewParams {
    public String promptTitle;
    /**
     * Lines of the prompt body. The list may stay null, because writeStringList and
     * createStringArrayList carry a null list through the parcel as null.
     */
    public List<String> promptList;
    public String negativeBtnText;
    public String positiveBtnText;
    /**
     * Colour resource ids stay 0 when never set, because nothing here assigns a default.
     */
    public int negativeBtnTextColorRes;
    public int positiveBtnTextColorRes;
    /**
     * Defaults to true, so a prompt can be dismissed unless setCancelable(false) is called. An
     * instance built from a Parcel takes whatever value was written.
     */
    public boolean cancelable = true;

    public String getNegativeBtnText() {
        return negativeBtnText;
    }

    public int getNegativeBtnTextColorRes() {
        return negativeBtnTextColorRes;
    }

    public String getPositiveBtnText() {
        return positiveBtnText;
    }

    public int getPositiveBtnTextColorRes() {
        return positiveBtnTextColorRes;
    }

    public List<String> getPromptList() {
        return promptList;
    }

    public String getPromptTitle() {
        return promptTitle;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * Each setter returns this, so a whole prompt can be built in one chained expression.
     */
    public CheckoutPromptViewParams setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CheckoutPromptViewParams setNegativeBtnText(String negativeBtnText) {
        this.negativeBtnText = negativeBtnText;
        return this;
    }

    public CheckoutPromptViewParams setNegativeBtnTextColorRes(int negativeBtnTextColorRes) {
        this.negativeBtnTextColorRes = negativeBtnTextColorRes;
        return this;
    }

    public CheckoutPromptViewParams setPositiveBtnText(String positiveBtnText) {
        this.positiveBtnText = positiveBtnText;
        return this;
    }

    public CheckoutPromptViewParams setPositiveBtnTextColorRes(int positiveBtnTextColorRes) {
        this.positiveBtnTextColorRes = positiveBtnTextColorRes;
        return this;
    }

    public CheckoutPromptViewParams setPromptList(List<String> promptList) {
        this.promptList = promptList;
        return this;
    }

    public CheckoutPromptViewParams setPromptTitle(String promptTitle) {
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
        dest.writeString(this.promptTitle);
        dest.writeStringList(this.promptList);
        dest.writeString(this.negativeBtnText);
        dest.writeString(this.positiveBtnText);
        dest.writeInt(this.negativeBtnTextColorRes);
        dest.writeInt(this.positiveBtnTextColorRes);
        // The flag is written as one byte, 1 or 0, and the Parcel constructor reads any non-zero
        // byte as true.
        dest.writeByte(this.cancelable ? (byte) 1 : (byte) 0);
    }

    public CheckoutPromptViewParams() {
    }

    /**
     * Reads the fields in the same sequence writeToParcel writes them: title, list, negative text,
     * positive text, the two colour ids, then the flag. A field added to one method must go at the
     * same position in the other, or every later value is read from the wrong slot.
     */
    public CheckoutPromptViewParams(Parcel in) {
        this.promptTitle = in.readString();
        this.promptList = in.createStringArrayList();
        this.negativeBtnText = in.readString();
        this.positiveBtnText = in.readString();
        this.negativeBtnTextColorRes = in.readInt();
        this.positiveBtnTextColorRes = in.readInt();
        this.cancelable = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CheckoutPromptViewParams> CREATOR = new Parcelable.Creator<CheckoutPromptViewParams>() {
        @Override
        public CheckoutPromptViewParams createFromParcel(Parcel source) {
            return new CheckoutPromptViewParams(source);
        }

        @Override
        public CheckoutPromptViewParams[] newArray(int size) {
            return new CheckoutPromptViewParams[size];
        }
    };
}
