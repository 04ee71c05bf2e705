/*
 * Checks that PrefsHelper buffers chained puts and persists them only on commit.
 */
package app.util.prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void putsStayPendingUntilCommitted() {
        PrefsHelper prefs = new PrefsHelper(RuntimeEnvironment.getApplication(), "prefs", Context.MODE_PRIVATE);
        // Each put returns the helper so writes chain; until commit, reads still return the
        // default.
        prefs.putString("token", "abc").putInt("count", 2);
        assertEquals("", prefs.getString("token", ""));

        prefs.commit();
        assertEquals("abc", prefs.getString("token", ""));
        assertEquals(2, prefs.getInt("count", 0));
    }
}
