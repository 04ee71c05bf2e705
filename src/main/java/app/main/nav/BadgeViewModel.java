/*
 * Holds three independent LiveData values, a timestamp, a flag and a count, each created lazily on
 * its first getter call. Nothing in this class sets them, so writers and observers share them only
 * by getting the same view model instance.
 */
package app.main.nav;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.base.viewmodel.LiveDataParamsViewModel;

public class BadgeViewModel extends LiveDataParamsViewModel<BaseViewParams> {

    public MutableLiveData<Long> timestampLiveData;
    public MutableLiveData<Boolean> flagLiveData;
    public MutableLiveData<Integer> countLiveData;

    public BadgeViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    /**
     * Each getter returns the same instance on every call once it exists. The public fields are
     * null until then.
     */
    public MutableLiveData<Long> getTimestamp() {
        if (timestampLiveData == null) {
            timestampLiveData = new MutableLiveData<>();
        }
        return timestampLiveData;
    }

    public MutableLiveData<Boolean> getFlag() {
        if (flagLiveData == null) {
            flagLiveData = new MutableLiveData<>();
        }
        return flagLiveData;
    }

    public MutableLiveData<Integer> getCount() {
        if (countLiveData == null) {
            countLiveData = new MutableLiveData<>();
        }
        return countLiveData;
    }
}
