/*
 * Fetches the list of cities where service is open through SystemApi and hands it back as a
 * LiveData. Each call to getOpenCityList creates a new LiveData and starts a new request, so
 * callers observe the instance they receive. Only onSuccess writes to it, so after a failure the
 * returned LiveData holds no value.
 */
package app.address.location.error;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.ui.account.address.location.error.entity.LocationErrorViewParams;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.InServiceRegionBean;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.InServiceRegionListBean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.net.subscriber.BaseObserver;
import app.base.viewmodel.LiveDataParamsViewModel;
import app.remote.api.SystemApi;

import java.util.List;

public class LocationErrorViewModel extends LiveDataParamsViewModel<LocationErrorViewParams> {

    public LocationErrorViewModel(@NonNull SavedStateHandle storeOwner) {
        super(storeOwner);
    }

    /**
     * 获取开通服务的地区列表
     */
    public LiveData<List<InServiceRegionBean>> getOpenCityList() {
        MutableLiveData<List<InServiceRegionBean>> result = new MutableLiveData<>();
        getTriggerHelper().request(SystemApi.getOpenCityList()).subscribe(new BaseObserver<InServiceRegionListBean>() {
            @Override
            public void onSuccess(InServiceRegionListBean res) {
                // postValue queues the write onto the main thread, whichever thread delivers this
                // callback.
                result.postValue(res.getCityList());
            }
        });

        return result;
    }
}
