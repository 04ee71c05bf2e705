/*
 * Pushes every location it receives into the given MutableLiveData, so observers of that LiveData
 * see each update.
 */
package app.location.listener;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

public class LiveLocationListener extends LocationListener2 {

    public MutableLiveData<Location> liveData;

    public LiveLocationListener(MutableLiveData<Location> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onLocationChanged(Location location) {
        // LiveData.setValue must run on the main thread, so this callback has to be delivered
        // there.
        liveData.setValue(location);
    }

}
