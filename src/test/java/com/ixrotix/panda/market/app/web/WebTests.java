package com.ixrotix.panda.market.app.web;

import com.ixrotix.panda.market.app.BackendRunner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** What the web-area tests read from outside the app: the stand-in's record of a session. */
final class WebTests {

    private WebTests() {
    }

    /**
     * Does what the manifest's androidx-startup provider does when the system starts the process (Robolectric
     * creates providers only on first use): the process lifecycle then tells the app when it is in the foreground.
     */
    static void startProcessLifecycle() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.ixrotix.panda.market.androidx-startup");
    }

    /** The shown dialog of this type over the page, or null. */
    static <T extends DialogFragment> T shown(FragmentActivity page, Class<T> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The push registration id the stand-in keeps for the session of this token, or null. */
    static String registrationIdOf(String token) throws Exception {
        // The runner that started the stand-in lives outside Robolectric's sandbox.
        Class<?> runner = ClassLoader.getSystemClassLoader().loadClass(BackendRunner.class.getName());
        Field backend = runner.getDeclaredField("backend");
        backend.setAccessible(true);
        Object server = backend.get(null);
        Field state = server.getClass().getDeclaredField("state");
        state.setAccessible(true);
        Object st = state.get(server);
        Method session = st.getClass().getMethod("session", String.class);
        Object s = session.invoke(st, token);
        return (String) s.getClass().getField("registrationId").get(s);
    }
}
