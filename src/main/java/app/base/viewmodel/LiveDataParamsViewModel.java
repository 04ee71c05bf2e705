/*
 * Stores launch parameters in the SavedStateHandle under the key "key_view_launch_params", so they
 * outlive process recreation. Reads go through a LiveData that the handle returns. setParams
 * writes to the handle and raises paramsChanged, so the next getParamsLiveData call fetches the
 * LiveData again. getParams is null until the key has been set.
 */
package app.base.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import androidx.lifecycle.SavedStateHandle;

/**
 * 页面参数ViewModel
 *
 */
public class LiveDataParamsViewModel<TParams extends BaseViewParams> extends BaseViewModel<TParams> {
    public SavedStateHandle store;

    public boolean paramsChanged;

    public LiveDataParamsViewModel(SavedStateHandle savedStateHandle) {
        store = savedStateHandle;
    }

    @Override
    public TParams getParams() {
        return getParamsLiveData().getValue();
    }

    @Override
    public void setParams(TParams params) {
        paramsChanged = true;
        store.set("key_view_launch_params", params);
    }

    public final LiveData<TParams> getParamsLiveData() {
        // Fetches again on first use or after setParams, then clears the flag so later calls reuse
        // the cached LiveData.
        if (paramsLiveData == null || paramsChanged) {
            paramsChanged = false;
            paramsLiveData = store.getLiveData("key_view_launch_params");
        }
        return paramsLiveData;
    }
}
