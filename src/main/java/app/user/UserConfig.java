/*
 * Keeps the user's session and device settings in a private preferences file named "userConfig",
 * reached through a lazily created singleton. The constructor loads user id, token, country code
 * and device id into fields; their setters update both field and preferences, while name, phone,
 * profile, first-open and version values are read from preferences on each call. Logged-in and
 * launched flags live only in memory, so each new instance starts with both false.
 */
package app.user;

import android.content.Context;
import android.provider.Settings;

import app.util.AndroidUtils;
import app.util.StringUtils;
import app.util2.AppHelper;
import app.util.prefs.PrefsHelper;

/**
 * 用户配置
 */
public class UserConfig extends PrefsHelper {

    /**
     * Created by the first getInstance call; the method is synchronized so concurrent first calls
     * share one instance.
     */
    public static UserConfig instance;

    public long userId;
    public String token;
    public String deviceId;
    public String countryCode;

    public boolean loggedIn;

    public boolean launched;

    public UserConfig() {
        // AppHelper.getContext() must already return a context, since preferences are read as soon
        // as the first instance is built.
        super(AppHelper.getContext(), "userConfig", Context.MODE_PRIVATE);
        loadPreferences();
    }

    public static synchronized UserConfig getInstance() {
        if (instance == null) {
            instance = new UserConfig();
        }
        return instance;
    }

    public UserConfig checkProcess() {
        // Reads the process id without keeping it and returns this for chaining.
        android.os.Process.myPid();
        return this;
    }

    public UserConfig setUserId(long userId) {
        this.userId = userId;
        // The field changes at once, so getUserId sees the new id before save writes it.
        putLong("key_user_id", userId);
        return this;
    }

    public UserConfig setToken(String token) {
        this.token = token;
        putString("key_token", token);
        return this;
    }


    /**
     * Same as setToken: the access token is the one stored under "key_token".
     */
    public UserConfig setAccessToken(String accessToken) {
        return setToken(accessToken);
    }

    public UserConfig setUserTelPhone(String userTelPhone) {
        putString("key_user_tel_phone", userTelPhone);
        return this;
    }

    public UserConfig setUserName(String userName) {
        putString("key_user_name", userName);
        return this;
    }

    public UserConfig setUserProfile(String userProfile) {
        putString("key_user_profile", userProfile);
        return this;
    }

    /**
     * Writes the phone number ("key_user_tel_phone"). Clearing the session calls token, name,
     * guest and GCID in the order other callers use token, name, phone and profile.
     */
    public UserConfig setGuest(String guest) {
        return setUserTelPhone(guest);
    }

    /**
     * Writes the profile ("key_user_profile"); see setGuest.
     */
    public UserConfig setGCID(String gcid) {
        return setUserProfile(gcid);
    }

    //记录app第一次打开的时间毫秒数
    public UserConfig recordFirstOpenTime() {
        // Each call overwrites the stored time, so calling it again loses the true first-open
        // time.
        putLong("key_first_open_app_time", System.currentTimeMillis());
        return this;
    }

    public UserConfig setFirstOpenVersion(String firstOpenAppVersion) {
        putString("key_first_open_app_version", firstOpenAppVersion);
        return this;
    }

    public String getFirstOpenAppVersion() {
        return getString("key_first_open_app_version", "");
    }

    public UserConfig setLocalAppVersionCode(int localAppVersionCode) {
        putInt("key_local_app_version_code", localAppVersionCode);
        return this;
    }

    public int getLocalAppVersionCode() {
        // 0 when no version code has been stored yet.
        return getInt("key_local_app_version_code", 0);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public UserConfig setCountryCode(String val) {
        this.countryCode = val;
        putString("key_country_code", countryCode);
        return this;
    }

    public String getDeviceId() {
        // Fallback order: stored id, then ANDROID_ID, then a random UUID. The chosen id is
        // committed at once, so later calls and later launches return the same value.
        if (StringUtils.isEmpty(this.deviceId)) {
            this.deviceId = Settings.Secure.getString(AppHelper.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (StringUtils.isEmpty(this.deviceId)) {
                this.deviceId = AndroidUtils.randomUuid();
            }
            putString("key_device_id", this.deviceId);
            commit();
        }
        return deviceId;
    }

    public boolean isShareGoodsStatus() {
        return getBoolean("key_share_goods_status", false);
    }

    public UserConfig setShareGoodsStatus(boolean shareGoodsStatus) {
        putBoolean("key_share_goods_status", shareGoodsStatus);
        return this;
    }

    public String getToken() {
        return token;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return getString("key_user_name", "");
    }

    public String getUserTelPhone() {
        return getString("key_user_tel_phone", "");
    }


    /**
     * 返回用户是否已经登录！
     */
    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        // Not stored: loggedIn is false on every new instance until set here.
        this.loggedIn = loggedIn;
    }

    /**
     * 判断是否已经启动过！
     */
    public boolean isLaunched() {
        return launched;
    }

    public UserConfig markLaunched() {
        launched = true;
        return this;
    }

    public boolean hasValidToken() {
        // Any non-empty token counts; the token's content is not checked.
        return StringUtils.isNotEmpty(token);
    }

    /**
     * Writes the puts made by the setters above, which stay pending until now. The in-memory
     * values are updated at once and storage is written in the background.
     */
    public void save() {
        apply();
    }

    public final void loadPreferences() {
        userId = getLong("key_user_id", 0L);
        token = getString("key_token", "");
        // Defaults when nothing is stored: user id 0, empty token and device id, and country "GB".
        countryCode = getString("key_country_code", "GB");
        deviceId = getString("key_device_id", "");
    }

}
