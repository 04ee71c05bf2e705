/*
 * Checks the hook order of BaseAnalyticsActivity by subclassing it with an activity that appends
 * each hook's name to a list. The activity is built through Robolectric's full setup, and the list
 * is compared with the expected sequence.
 */
package com.ixrotix.panda.market.base.base.activity.base;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.interceptor.DefaultInterceptorPresenter;
import com.ixrotix.panda.market.base.common.arouter.interceptor.entity.DefaultInterceptorViewParams;

@RunWith(RobolectricTestRunner.class)
public class PageLifecycleTest {

    /**
     * Gives the base class a presenter class and a bare FrameLayout as content, so no layout
     * resource is needed; every hook only records its name.
     */
    public static class RecordingActivity
            extends BaseAnalyticsActivity<DefaultInterceptorViewParams, DefaultInterceptorPresenter> {
        /**
         * Filled in call order; the test reads it after setup returns.
         */
        final List<String> hooks = new ArrayList<>();

        @Override
        public Class<DefaultInterceptorPresenter> getViewModelClass() {
            return DefaultInterceptorPresenter.class;
        }

        @Override
        public View getContentView() {
            return new FrameLayout(this);
        }

        @Override
        public void onStart2(Bundle savedState) {
            hooks.add("onStart2");
        }

        @Override
        public void onPreCreate(Bundle savedState) {
            hooks.add("onPreCreate");
        }

        @Override
        public void onInitData(Bundle savedState) {
            hooks.add("onInitData");
        }

        @Override
        public void onCreated(Bundle savedState) {
            hooks.add("onCreated");
        }

        @Override
        public void onSaveState(Bundle savedState) {
            hooks.add("onSaveState");
        }

        @Override
        public void onRestoreState(Bundle savedState) {
            hooks.add("onRestoreState");
        }

        @Override
        public void onShow(Bundle savedState) {
            hooks.add("onShow");
        }

        @Override
        public void onHide(Bundle savedState) {
            hooks.add("onHide");
        }
    }

    @Test
    public void pageHooksRunOnceInTheirOrderWhenThePageIsCreated() {
        // setup() drives create, start, post-create, resume and visible in turn, so every hook
        // that page creation calls has run by the next line.
        RecordingActivity page = Robolectric.buildActivity(RecordingActivity.class).setup().get();

        // The list must match exactly, so a repeated hook fails the test; onHide is left out
        // because the page is never hidden here.
        assertEquals(Arrays.asList("onStart2", "onPreCreate", "onInitData", "onCreated", "onSaveState",
                "onRestoreState", "onShow"), page.hooks);
    }
}
