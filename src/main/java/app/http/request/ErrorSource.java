/*
 * Supplies the live data through which error actions reach an observing view.
 */
package app.http.request;

import androidx.lifecycle.MutableLiveData;

import app.http.callback.ErrorAction;

/**
 * @description: 错误通知源
 */
public interface ErrorSource {

    MutableLiveData<ErrorAction> getLiveData();
}
