package com.ixrotix.panda.market.app;

import android.app.Activity;

import com.ixrotix.panda.market.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The start command's launcher (README, "Start"), not a test: boots the app under Robolectric from the manifest's
 * launcher activity against the backend stand-in, grants location and places the device (settings start.latitude,
 * start.longitude; central London by default), follows the app to the main screen, and for each screen it reaches
 * prints its visible texts and writes a PNG of it to target/screens.
 */
@RunWith(BackendRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private Activity shown;
    private int count;

    @Test
    public void start() {
        AppHost host = AppHost.create().locateAt(Double.parseDouble(System.getProperty("start.latitude", "51.5033")),
                Double.parseDouble(System.getProperty("start.longitude", "-0.1196")));
        host.launch();
        host.runUntil(top -> {
            if (top != shown) {
                report(shown);
                shown = top;
            }
            return top instanceof MainActivity;
        });
        // The main screen loads its content, then it is shown too.
        host.runFor(3000);
        report(host.top());
    }

    private void report(Activity screen) {
        if (screen == null) {
            return;
        }
        File png = new File("target/screens", ++count + "-" + screen.getClass().getSimpleName() + ".png");
        System.out.println("== " + screen.getClass().getName() + " -> " + png);
        AppHost.visibleTexts(screen).forEach(text -> System.out.println("   " + text));
        try {
            AppHost.screenshot(screen, png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
