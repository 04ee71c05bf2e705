/*
 * Trigger that, when handled, navigates a view to a stored path with stored params. The
 * constructor wraps the two into an ActivityRedirectionModel. handle reads them back and navigates
 * through the view's progress host, and parceling writes and reads only that model.
 */
package com.ixrotix.panda.market.base.base.activity.trigger.redirection;

import android.os.Parcel;

import com.ixrotix.panda.market.base.base.activity.trigger.AbsViewTrigger;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import app.ui.base.BaseView;

public class ActivityRedirectionTrigger extends AbsViewTrigger<ActivityRedirectionModel> {

    public static final Creator<ActivityRedirectionTrigger> CREATOR =
            new Creator<ActivityRedirectionTrigger>() {
                @Override
                public ActivityRedirectionTrigger createFromParcel(Parcel source) {
                    return new ActivityRedirectionTrigger(source);
                }

                @Override
                public ActivityRedirectionTrigger[] newArray(int size) {
                    return new ActivityRedirectionTrigger[size];
                }
            };

    public ActivityRedirectionTrigger(String viewPath, BaseViewParams model) {
        setModel(new ActivityRedirectionModel(viewPath, model));
    }

    @Override
    public void handle(BaseView<?> activityUI) {
        // A trigger built with the no-argument constructor, or read from a parcel holding null,
        // has no model, and handling it does nothing.
        if (getModel() != null) {
            activityUI.getProgressHost().navigateWithParams(getModel().getNextViewPath(), getModel().getNextViewParams());
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the model is written, so the Parcel constructor reads exactly one parcelable back.
        out.writeParcelable(this.model, flags);
    }

    public ActivityRedirectionTrigger() {
    }

    public ActivityRedirectionTrigger(Parcel in) {
        this.model = in.readParcelable(ActivityRedirectionModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
