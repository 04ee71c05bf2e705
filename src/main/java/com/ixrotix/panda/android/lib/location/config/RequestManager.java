/*
 * Owns one location provider and one mutable LocationConfig. Its chained setters edit that config,
 * and requests start through the provider either with a plain listener or as LiveData.
 */
package com.ixrotix.panda.android.lib.location.config;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.LiveData;

import com.ixrotix.panda.android.lib.location.DefaultLocationProvider;

import app.location.request.LocationProvider;
import app.location.config.LocationConfig;
import app.location.listener.LiveLocationListener;
import app.location.listener.LocationListener2;
import app.location.listener.RequestLiveData;

/**
 * 定位管理者  、大脑
 * 1. 请求位置方式
 * 2. 配置请求参数
 *
 * @see RequestLiveData
 */
public class RequestManager {
    public LocationProvider provider;
    public LocationConfig requestOptions;

    public RequestManager(Context context) {
        this.provider = new DefaultLocationProvider(context);
        this.requestOptions = new LocationConfig();
    }


    public boolean isAvailable() {
        return provider.isRunning();
    }

    public RequestManager setInterval(int interval) {
        // The value is stored as the config's priority, which DefaultLocationProvider passes to
        // Criteria.setAccuracy.
        requestOptions.setPriority(interval);
        return this;
    }

    // Set single update
    public RequestManager setSingleUpdate() {
        // The debug flag is what DefaultLocationProvider reads to choose requestSingleUpdate over
        // repeating updates.
        requestOptions.setDebug(true);
        return this;
    }

    public void startRequest(LocationListener2 listener) {
        this.provider.requestLocation(listener,requestOptions);
    }

    public LiveData<Location> observeLocation() {
        // The request starts at once, before anything observes the result, and the listener wraps
        // the same LiveData instance that is returned.
        RequestLiveData liveData = new RequestLiveData(this);
        startRequest(new LiveLocationListener(liveData));
        return liveData;
    }

    public void stop() {
        this.provider.stop();
    }

}
