/*
 * Drives the splash countdown and gives access to the saved launch advert. The first call to
 * getCountdownLiveData creates the LiveData with 3 and starts an RxJava timer that posts 3, 2, 1,
 * 0, one per second. onCleared disposes the timer when the ViewModel is cleared.
 */
package app.ui.splash.countdown;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.ui.other.loading.advert.entity.model.AdvertModel;

import app.util.NumberUtils;
import app.base.viewmodel.LiveDataParamsViewModel;
import app.ui.splash.advert.AdvertManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SplashCountdownViewModel extends LiveDataParamsViewModel<DefaultViewParams> {
    /**
     * Created lazily in getCountdownLiveData; it stays null until the first call.
     */
    private MutableLiveData<Long> countdownSeconds;

    private Disposable countdownDisposable;

    public SplashCountdownViewModel(SavedStateHandle handle) {
        super(handle);
    }

    public AdvertModel getCachedAdvert() {
        return AdvertManager.getInstance().getAdvertModel();
    }

    // 每秒发出剩余秒数：3、2、1、0
    private Observable<Long> createCountdown() {
        // interval emits 0, 1, 2, 3 at 1-second steps; 3 minus each gives 3, 2, 1, 0, and take(4)
        // ends the stream after 0. Since 3 is already the starting value, it is shown for about
        // two seconds.
        return Observable.interval(1, TimeUnit.SECONDS)
                .map(aLong -> 3 - aLong)
                .take(4);
    }

    public MutableLiveData<Long> getCountdownLiveData() {
        // The field is set before startCountdown, so a later publishCountdown gets the same
        // instance and does not start a second timer.
        if (countdownSeconds == null) {
            countdownSeconds = new MutableLiveData<>();
            countdownSeconds.setValue(NumberUtils.toLong(3));
            startCountdown();
        }
        return countdownSeconds;
    }

    private void publishCountdown(long l) {
        // Goes through the getter, which by now only returns the existing field.
        getCountdownLiveData().postValue(l);
    }

    private void startCountdown() {
        countdownDisposable = createCountdown()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::publishCountdown)
                .subscribe();
    }

    @Override
    public void onCleared() {
        // Nothing to stop if the countdown was never started or has already been disposed.
        if (countdownDisposable == null || countdownDisposable.isDisposed()) {
            return;
        }

        countdownDisposable.dispose();
    }
}
