package com.ixrotix.panda.market.app;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import stubserver.StubServer;

/**
 * Robolectric's runner, with the backend stand-in started once for this JVM and the app pointed at it (setting
 * "market.host") before any application is created.
 */
public class BackendRunner extends RobolectricTestRunner {

    private static StubServer backend;

    public BackendRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startBackend();
    }

    public static synchronized String startBackend() {
        if (backend == null) {
            try {
                backend = StubServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("market.host", backend.url());
        }
        return backend.url();
    }
}
