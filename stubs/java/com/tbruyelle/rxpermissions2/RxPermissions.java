// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2), which no registry serves here. It asks
// Android's runtime permission API through the activity's result registry and hands the answer on as
// an RxJava 2 Observable, as LoadingActivity, SwitchLocationActivity and SelectAddressWebViewActivity use it.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

/**
 * Requests runtime permissions for one activity. Subscribe on the main thread.
 */
public class RxPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits once: true when all the permissions are granted, after asking the user for the missing ones.
     */
    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(permission -> permission.granted);
    }

    /**
     * Emits one {@link Permission} for all the permissions together. Those already granted are not asked
     * again; when none is missing the answer comes at once, without a dialog.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(new Permission(true, false));
                emitter.onComplete();
                return;
            }
            // A key of its own per request, so a late answer reaches only the request that asked.
            String key = "rxpermissions2#" + NEXT_KEY.incrementAndGet();
            ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(), results -> {
                        emitter.onNext(combine(missing, results));
                        emitter.onComplete();
                    });
            emitter.setCancellable(launcher::unregister);
            launcher.launch(missing.toArray(new String[0]));
        });
    }

    /**
     * Granted only when Android granted every asked permission; a permission missing from the answer
     * (the request was cancelled) counts as denied.
     */
    private Permission combine(List<String> asked, Map<String, Boolean> results) {
        boolean granted = true;
        boolean rationale = false;
        for (String permission : asked) {
            if (!Boolean.TRUE.equals(results.get(permission))) {
                granted = false;
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        return new Permission(granted, granted ? false : rationale);
    }
}
