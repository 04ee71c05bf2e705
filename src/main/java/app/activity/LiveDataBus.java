package app.activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 按 key 分发消息的事件总线，每个 key 对应一个 LiveData
 */
public final class LiveDataBus {

    /**
     * One live data per key, created by the first get and dropped by remove.
     */
    public static final Map<String, BusLiveData<?>> buses = new HashMap<>();

    /**
     * The type only fixes the value type of the result: every call with the same key returns the
     * same instance until the key is removed.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> BusLiveData<T> get(String key, Class<T> type) {
        BusLiveData<?> bus = buses.get(key);
        if (bus == null) {
            bus = new BusLiveData<T>();
            buses.put(key, bus);
        }
        return (BusLiveData<T>) bus;
    }

    /**
     * Observers already bound to the removed instance stay on it and receive nothing posted after
     * this, because the next get creates a new instance.
     */
    public static synchronized void remove(String key) {
        buses.remove(key);
    }

    /**
     * observe only delivers values set after the call; observeSticky also delivers the value that
     * was already there, as a plain LiveData does.
     */
    public static class BusLiveData<T> extends MutableLiveData<T> {

        /**
         * Counts every value set, including those from postValue, which ends in setValue on the
         * main thread.
         */
        public int version;

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // A value set before this call has a version not above startVersion and is skipped.
            final int startVersion = version;
            super.observe(owner, (Observer<T>) value -> {
                if (version > startVersion) {
                    observer.onChanged(value);
                }
            });
        }

        public void observeSticky(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            super.observe(owner, observer);
        }
    }
}
