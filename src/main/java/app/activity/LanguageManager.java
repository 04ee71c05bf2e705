package app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import app.util.function.ValuePredicate;
import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @description: 应用内语言管理。支持简体中文、English、繁體中文，未选择时跟随系统语言
 */
public class LanguageManager {

    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_COUNTRY = "key_country";

    public static LanguageManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        /**
         * Built on first access, so AppHelper.getContext() must be ready by then.
         */
        public static final LanguageManager INSTANCE = new LanguageManager();
    }

    private final SharedPreferences prefs;

    private LanguageManager() {
        prefs = AppHelper.getContext().getSharedPreferences("language_config", Context.MODE_PRIVATE);
    }

    /**
     * The chosen locale, or the system locale mapped to a supported one when nothing was chosen.
     * Always one of Locale.SIMPLIFIED_CHINESE, Locale.ENGLISH and Locale.TRADITIONAL_CHINESE.
     */
    public Locale getCurrentLocale() {
        String language = prefs.getString(KEY_LANGUAGE, null);
        if (TextUtils.isEmpty(language)) {
            return toSupportedLocale(Locale.getDefault());
        }
        return new Locale(language, prefs.getString(KEY_COUNTRY, ""));
    }

    /**
     * Language code sent to the server and H5 pages: "CN", "TC" or "EN".
     */
    public String getLanguageCode() {
        Locale locale = getCurrentLocale();
        if (isSameLocale(locale, Locale.SIMPLIFIED_CHINESE)) {
            return "CN";
        }
        if (isSameLocale(locale, Locale.TRADITIONAL_CHINESE)) {
            return "TC";
        }
        return "EN";
    }

    /**
     * Same language and same country; a locale without a country only matches one without a
     * country.
     */
    public boolean isSameLocale(Locale first, Locale second) {
        return TextUtils.equals(first.getLanguage(), second.getLanguage())
                && TextUtils.equals(first.getCountry(), second.getCountry());
    }

    /**
     * Applies the current locale to the activity's resources; called for every created activity.
     */
    public void applyStoredLocale(Activity activity) {
        applyLocale(activity, getCurrentLocale());
    }

    /**
     * Saves and applies the locale. Every activity under the top one is recreated in the new
     * language, starting fresh (see BaseMvvmActivity.startFresh), except those matched by skip;
     * the top one is the caller's page, which recreates itself.
     */
    public void changeLanguage(Locale locale, ValuePredicate<Activity> skip) {
        prefs.edit()
                .putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry())
                .apply();
        applyLocale(AppHelper.getContext(), locale);

        // A copy, because recreated activities leave and re-enter the stack.
        List<Activity> activities = new ArrayList<>(ActivityStack.getInstance().getActivities());
        for (int i = 0; i < activities.size() - 1; i++) {
            Activity activity = activities.get(i);
            if (!skip.test(activity)) {
                activity.getIntent().putExtra("key_start_fresh", true);
                activity.recreate();
            }
        }
    }

    /**
     * Traditional Chinese for Taiwan, Hong Kong, Macau or the Hant script, simplified Chinese for
     * any other Chinese, English for everything else.
     */
    private Locale toSupportedLocale(Locale locale) {
        if (!"zh".equals(locale.getLanguage())) {
            return Locale.ENGLISH;
        }
        String country = locale.getCountry();
        if ("Hant".equals(locale.getScript()) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country)) {
            return Locale.TRADITIONAL_CHINESE;
        }
        return Locale.SIMPLIFIED_CHINESE;
    }

    private void applyLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
