package app.http.request;

import f.q.d0;

import app.http.callback.ErrorAction;

/**
 * @description: 错误通知源
 */
public interface ErrorSource {

    /**
     * The live data on which ErrorDispatcher sets each dispatched ErrorAction.
     */
    d0<ErrorAction> getLiveData();
}
