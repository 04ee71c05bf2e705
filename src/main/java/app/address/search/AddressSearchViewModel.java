/*
 * Holds address search results for a screen. searchAddress sends an area code and coordinates
 * through AddressApi and posts the returned list to searchResults, which observers read through
 * getSearchResults. A logic error posts a toast instead and leaves the current results unchanged.
 * clearSearchResults posts null, so observers must treat null as no results.
 */
package app.address.search;

import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.account.address.search.entity.SearchAddressBean;
import com.ixrotix.panda.market.ui.account.address.search.entity.SearchAddressRequestParams;
import com.ixrotix.panda.market.ui.account.address.search.entity.SearchAddressResponseBean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.api.AddressApi;
import app.base.viewmodel.LiveDataParamsViewModel;
import app.http.callback.ToastAction;
import app.net.subscriber.BaseSubscriber;

import java.util.List;

public class AddressSearchViewModel extends LiveDataParamsViewModel<BaseViewParams> {


    /**
     * A value of null means cleared; each successful search replaces the whole list rather than
     * appending to it.
     */
    public MutableLiveData<List<SearchAddressBean>> searchResults = new MutableLiveData<>();

    public AddressSearchViewModel(SavedStateHandle storeOwner) {
        super(storeOwner);
    }


    public MutableLiveData<List<SearchAddressBean>> getSearchResults() {
        return searchResults;
    }

    /**
     * Clears the search results.
     * This method posts a null value to the searchResults LiveData.
     */
    public void clearSearchResults() {
        searchResults.postValue(null);
    }

    public void searchAddress(String addCode, String longitude, String latitude) {

        // The setters return the params object, so the chain yields the configured params. Callers
        // pass longitude before latitude, unlike the order of the setter calls.
        SearchAddressRequestParams params = new SearchAddressRequestParams()
                .setAddCode(addCode)
                .setLatitude(latitude)
                .setLongitude(longitude);

        getTriggerHelper().request(AddressApi.searchAddress(params))
                .subscribe(new BaseSubscriber<SearchAddressResponseBean>(this) {
                    @Override
                    public void onLogicError(SearchAddressResponseBean responseBean) {
                        postResult(new ToastAction(responseBean.getSuperMessage()));
                    }

                    @Override
                    public void onSuccess(SearchAddressResponseBean data) {
                        // postValue works from any thread. If several values are posted before the
                        // main thread runs, observers receive only the last one.
                        searchResults.postValue(data.getResult());
                    }
                });
    }
}
