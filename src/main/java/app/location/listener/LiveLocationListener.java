package app.location.listener;

import android.location.Location;

import f.q.d0;

public class LiveLocationListener extends LocationListener2 {

    public d0<Location> liveData;

    public LiveLocationListener(d0<Location> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onLocationChanged(Location location) {
        liveData.setValue(location);
    }

}
