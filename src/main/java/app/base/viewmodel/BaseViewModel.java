/*
 * Base view model that holds a page's launch parameters and lazily builds its error plumbing.
 * getLiveData creates on first call the LiveData that carries ErrorAction values. postResult hands
 * an action to ErrorDispatcher with this model as the source. getTriggerHelper builds a
 * RequestExecutor bound to this model on first use.
 */
package app.base.viewmodel;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.http.callback.ErrorAction;
import app.http.request.ErrorDispatcher;
import app.http.request.ErrorSource;
import app.http.request.RequestExecutor;

/**
 * BaseViewModel
 * TParams 启动页面的参数
 */
public class BaseViewModel<TParams extends BaseViewParams> extends ViewModel implements ErrorSource {
    /**
     * Created on the first getTriggerHelper call and set to null in onCleared, so a call after
     * clearing builds a new executor.
     */
    private RequestExecutor triggerHelper;
    public MutableLiveData<ErrorAction> resultLiveData;

    public TParams params;
    public MutableLiveData<TParams> paramsLiveData;

    @Override
    public MutableLiveData<ErrorAction> getLiveData() {
        if (resultLiveData == null) {
            resultLiveData = new MutableLiveData<>();
        }
        return resultLiveData;
    }

    public RequestExecutor getTriggerHelper() {
        if (triggerHelper == null) {
            triggerHelper = new RequestExecutor(this);
        }
        return triggerHelper;
    }

    public void postResult(ErrorAction result) {
        // The dispatcher gets this model as the ErrorSource, which gives it access to getLiveData.
        ErrorDispatcher.dispatch(this, result);
    }

    public TParams getParams() {
        return params;
    }

    public void setParams(TParams params) {
        this.params = params;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Drops the executor along with the model's lifetime.
        triggerHelper = null;
    }
}
