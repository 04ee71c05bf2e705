/*
 * Concrete LiveDataParamsViewModel for BaseViewParams, so that plain pages keep their launch
 * parameters in a SavedStateHandle.
 */
package app.view.model;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import app.base.viewmodel.LiveDataParamsViewModel;
import androidx.lifecycle.SavedStateHandle;

public class ViewParamsViewModel extends LiveDataParamsViewModel<BaseViewParams> {
    public ViewParamsViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }
}
