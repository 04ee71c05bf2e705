/*
 * LiveData of locations that stops its request manager once it has no active observers, so updates
 * are not requested while nobody is watching.
 */
package app.location.listener;

import android.location.Location;

import com.ixrotix.panda.android.lib.location.config.RequestManager;

import androidx.lifecycle.MutableLiveData;

public class RequestLiveData extends MutableLiveData<Location> {

    public RequestManager requestManager;

    public RequestLiveData(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public void onInactive() {
        super.onInactive();
        // The manager may be null, in which case becoming inactive only runs the LiveData
        // bookkeeping.
        if (requestManager != null) {
            requestManager.stop();
        }
    }
}
