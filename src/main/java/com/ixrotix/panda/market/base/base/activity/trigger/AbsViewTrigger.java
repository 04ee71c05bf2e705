/*
 * Parcelable base for actions that carry a parcelable model and, through ErrorAction, a handle
 * step run against a view; subclasses decide what the model means and how it is parceled.
 */
package com.ixrotix.panda.market.base.base.activity.trigger;

import android.os.Parcelable;

import com.ixrotix.panda.market.base.base.entity.model.BaseParcelableModel;

import app.http.callback.ErrorAction;

/**
 * 视图触发器抽象父类
 */
public abstract class AbsViewTrigger<T extends Parcelable> extends BaseParcelableModel implements ErrorAction {

    public static final String KEY_VIEW_ACTION_TRIGGER = "KEY_VIEW_ACTION_TRIGGER";

    public T model;

    public T getModel() {
        return model;
    }

    public void setModel(T model) {
        this.model = model;
    }
}
