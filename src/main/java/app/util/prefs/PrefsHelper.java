package app.util.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * SharedPreferences助手
 */
public class PrefsHelper {

    public SharedPreferences prefs;
    /**
     * One editor is created once and shared, so puts stay pending until commit() or apply(), and
     * any flush writes every pending change.
     */
    public SharedPreferences.Editor editor;

    /**
     * Lint is suppressed because the editor is kept open and flushed later.
     */
    @SuppressLint("CommitPrefEdits")
    public PrefsHelper(Context context, String name, int mode) {
        this.prefs = context.getSharedPreferences(name, mode);
        this.editor = prefs.edit();
    }

    /**
     * Used to immediately retrieve the current values in the Preferences data,
     * including changes made by the application in preference screens.
     * Consider using OnSharedPreferenceChangeListener
     * to be notified of future changes.
     */
    public boolean getBoolean(String key, boolean defValue) {
        // This reads stored values only; puts still pending on the editor are not visible until
        // flushed.
        return prefs.getBoolean(key, defValue);
    }

    /**
     * Used to immediately retrieve the current values in the Preferences data,
     * including changes made by the application in preference screens.
     * Consider using OnSharedPreferenceChangeListener
     * to be notified of future changes.
     */
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    /**
     * Used to immediately retrieve the current values in the Preferences data,
     * including changes made by the application in preference screens.
     * Consider using OnSharedPreferenceChangeListener
     * to be notified of future changes.
     */
    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    /**
     * Used to immediately retrieve the current values in the Preferences data,
     * including changes made by the application in preference screens.
     * Consider using OnSharedPreferenceChangeListener
     * to be notified of future changes.
     */
    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * 同步提交修改
     */
    public boolean commit() {
        // This blocks the calling thread and returns false if the write to storage fails.
        return editor.commit();
    }

    public void apply() {
        // Memory is updated at once, storage is written in the background, and no result is
        // returned.
        editor.apply();
    }

    /**
     * Returns this for chaining; nothing is saved until commit() or apply().
     */
    public PrefsHelper putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    public PrefsHelper putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    public PrefsHelper putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    public PrefsHelper putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    public void clearAll(boolean commit) {
        // Clear is applied before any puts in the same batch, so values put earlier but not yet
        // flushed are still written.
        editor.clear();
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }

    }

    public void removeKeys(String... keys) {
        // A null or empty array returns without flushing pending edits.
        if (keys == null || keys.length <= 0) {
            return;
        }

        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            editor.remove(key);
        }

        // This always uses apply(), which also flushes any puts still pending on the shared
        // editor.
        editor.apply();
    }
}
