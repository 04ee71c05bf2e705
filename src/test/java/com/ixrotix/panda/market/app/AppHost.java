package com.ixrotix.panda.market.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;


/**
 * The host's part under Robolectric: the device's location, and starting each activity that
 * the app asks for (Robolectric records the intents; the host creates them).
 */
public final class AppHost {

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private final List<Activity> answered = new ArrayList<>();
    private Location location;

    private AppHost() {
    }

    /** The application whose manifest providers this host has created. */
    private static Application providersCreated;

    /**
     * The system creates the manifest's content providers when the process starts (androidx.startup's, which starts
     * ProcessLifecycleOwner; Facebook's, which initialises its SDK), after it has granted the normal permissions at
     * install; Robolectric leaves both to the host.
     */
    @SuppressWarnings("unchecked")
    public static AppHost create() {
        Application app = RuntimeEnvironment.getApplication();
        if (providersCreated != app) {
            providersCreated = app;
            // The manifest's normal permissions are granted at install.
            shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
            // Only the app is installed (no store): an intent that no activity resolves throws ActivityNotFoundException.
            shadowOf(app).checkActivities(true);
            try {
                for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                        PackageManager.GET_PROVIDERS).providers) {
                    Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name),
                            provider.authority);
                }
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return new AppHost();
    }

    /** Grants location and gives the device a place; a null place leaves location off. */
    public AppHost locateAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager shadow = shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE));
        shadow.setLocationEnabled(true);
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10f);
        return this;
    }

    /** Starts the activity that the manifest names the launcher. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, found.get(0).activityInfo.name);
        return start(main);
    }

    /** Installs another app beside this one: its page answers this action on links of this scheme. */
    public static void installApp(String packageName, String action, String scheme) {
        ComponentName page = new ComponentName(packageName, packageName + ".MainActivity");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(page);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(page, filter);
    }

    /** How long a wait for a page, an answer or a list may take before the test fails there. */
    public static final long WAIT_MS = 60000;

    /**
     * Runs the app until the top activity passes the check and returns it; fails where it waited when the check hasn't
     * passed within WAIT_MS.
     */
    public Activity runUntil(Predicate<Activity> done) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            step();
            Activity top = top();
            if (top != null && done.test(top)) {
                return top;
            }
            if (System.currentTimeMillis() > end) {
                StackTraceElement at = StackWalker.getInstance().walk(frames -> frames.skip(1).findFirst()).get().toStackTraceElement();
                throw new AssertionError("Waited " + WAIT_MS / 1000 + " s for the condition at " + at.getFileName() + ":"
                        + at.getLineNumber() + "; it never held. Top page: " + top + " " + (top == null ? "" : visibleTexts(top)));
            }
        }
    }

    /** Runs the app for this long, as a user who waits, in the app's time as well as the machine's; returns the top activity. */
    public Activity runFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        long appEnd = SystemClock.elapsedRealtime() + ms;
        while (System.currentTimeMillis() <= end || SystemClock.elapsedRealtime() <= appEnd) {
            step();
        }
        return top();
    }

    /**
     * One turn: the main looper runs on for 100 ms of app time; finished pages are destroyed; the next started
     * activity is created.
     */
    public void step() {
        Application app = RuntimeEnvironment.getApplication();
        if (location != null) {
            LocationManager manager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location fix = new Location(location);
                fix.setProvider(provider);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(manager).simulateLocation(fix);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        deliverResults();
        // The system destroys a finished page once it is off the screen.
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            start(next);
        }
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A page that finishes hands its result to the open page below it, when that one started it for a result. */
    public void deliverResults() {
        for (int i = 1; i < started.size(); i++) {
            Activity done = started.get(i).get();
            if (done.isFinishing() && !answered.contains(done)) {
                answered.add(done);
                int below = i - 1;
                while (below > 0 && started.get(below).get().isFinishing()) {
                    below--;
                }
                Activity caller = started.get(below).get();
                try {
                    shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                } catch (NullPointerException notForResult) {
                    // Robolectric finds no request for the intent when the page was started without asking for a result.
                    if (!String.valueOf(notForResult.getMessage()).startsWith("No intent matches")) {
                        throw notForResult;
                    }
                }
            }
        }
    }

    /** The next page the app asks for (see nextStarted(long)); fails when it asks for none within WAIT_MS. */
    public static Intent nextStarted() {
        Intent next = nextStarted(WAIT_MS);
        if (next == null) {
            throw new AssertionError("Waited " + WAIT_MS / 1000 + " s for the app to ask for a page; it asked for none");
        }
        return next;
    }

    /**
     * Runs the main looper (no app time passes) until the app asks for one of its pages; returns its intent or null.
     * Other intents, such as the system's permission request, are skipped.
     */
    public static Intent nextStarted(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            } else if (next == null) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // As the system does: a page started with CLEAR_TASK finishes the task's other pages; a page started on top
            // of open pages joins their task; only a new task has a root.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> open : started) {
                    open.get().finish();
                    answered.add(open.get());
                }
            }
            shadowOf(controller.get()).setIsTaskRoot(top() == null);
            controller.setup();
            started.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The newest started activity that is not finishing. */
    public Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /** The texts of the shown TextViews (buttons too) of this activity, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    public static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG (needs Robolectric's native graphics). */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
