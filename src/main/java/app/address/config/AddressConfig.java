/*
 * Keeps the current address selection (coordinates, portal, city, region, display text, raw entity
 * JSON, an age value and a location-prompt flag) in a preferences store named "address_config",
 * mirrored in public fields. The constructor loads every key into the fields. Each setter updates
 * its field, writes the same key and returns this, so calls can be chained before save(). clearAll
 * wipes the store and reloads, so the fields drop back to their defaults. A shared instance is
 * reached through getInstance.
 */
package app.address.config;

import app.util.prefs.PrefsHelper;
import app.util2.AppHelper;

/**
 * @classname : 地址配置
 * @description : 保存当前地址信息的本地配置
 */
public class AddressConfig extends PrefsHelper {

    /**
     * Every field mirrors one stored key. A field holds "" or 0 (showLocationPrompt: true) when its
     * key was never written or has been cleared.
     */
    public String latitude;
    public String longitude;
    public long portalId;
    public String portalName;
    public long cityId;
    public long regionId;
    public String addressText;
    public String addressBeanJson; //原始的地址实体
    public int confineAge;
    public boolean showLocationPrompt;


    /**
     * Reading happens only after super has set up the store. The fields are filled here and
     * refreshed only by loadFromPreferences or clearAll, so writes made through another instance
     * are not seen until then.
     */
    public AddressConfig() {
        super(AppHelper.getContext(), "address_config", 0);
        loadFromPreferences();
    }

    public static AddressConfig getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The instance is created when this holder class is first used, such as by the first
     * getInstance call, so the stored values are read at that point rather than at app start.
     */
    public static class SingletonHolder {

        public static AddressConfig instance = new AddressConfig();


        public static AddressConfig getInstance() {
            return instance;
        }
    }

    /**
     * Like every setter here, it assigns the field before writing the key, so getters return the
     * new value at once, even before save() runs.
     */
    public AddressConfig setConfineAge(int val) {
        this.confineAge = val;
        putInt("key_confine_age", val);
        return this;
    }

    public AddressConfig setLatitude(String latitude) {
        this.latitude = latitude;
        putString("key_latitude", latitude);
        return this;
    }

    public AddressConfig setLongitude(String longitude) {
        this.longitude = longitude;
        putString("key_longitude", longitude);
        return this;
    }

    public AddressConfig setPortalId(long portalId) {
        this.portalId = portalId;
        putLong("key_portal_id", portalId);
        return this;
    }

    public AddressConfig setPortalName(String name) {
        this.portalName = name;
        putString("key_portal_name", name);
        return this;
    }

    public AddressConfig setRegionId(long regionId) {
        this.regionId = regionId;
        putLong("key_region_id", regionId);
        return this;
    }

    /**
     * Writes every pending put to storage in one go; the setters above only queue them. apply()
     * updates memory at once and writes in the background.
     */
    public void save() {
        apply();
    }

    /**
     * Reloading after the clear is what resets the public fields; without it they would keep the
     * values read before the clear.
     */
    @Override
    public void clearAll(boolean defaultVals) {
        super.clearAll(defaultVals);
        loadFromPreferences();
    }

    public String getAddressBeanJson() {
        return addressBeanJson;
    }

    public String getAddressText() {
        return addressText;
    }

    public long getCityId() {
        return cityId;
    }

    public int getConfineAge() {
        return confineAge;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public long getPortalId() {
        return portalId;
    }

    public String getPortalName() {
        return portalName;
    }

    public long getRegionId() {
        return regionId;
    }

    /**
     * Final so the constructor's call cannot run a subclass override before that subclass is set
     * up. Each key name here must match the one its setter writes, or a saved value reads back as
     * its default.
     */
    public final void loadFromPreferences() {
        latitude = getString("key_latitude", "");
        longitude = getString("key_longitude", "");
        portalId = getLong("key_portal_id", 0L);
        portalName = getString("key_portal_name", "");
        cityId = getLong("key_city_id", 0L);
        regionId = getLong("key_region_id", 0L);
        addressText = getString("key_address_text", "");
        addressBeanJson = getString("key_address_bean_json", "");
        confineAge = getInt("key_confine_age", 0);
        showLocationPrompt = getBoolean("key_show_location_prompt", true);
    }

    public AddressConfig setAddressBeanJson(String addressBeanJson) {
        this.addressBeanJson = addressBeanJson;
        putString("key_address_bean_json", addressBeanJson);
        return this;
    }

    /**
     * The current address is kept as its raw entity JSON, the same key setAddressBeanJson writes;
     * null clears it.
     */
    public AddressConfig setCurrentAddress(String addressBeanJson) {
        return setAddressBeanJson(addressBeanJson);
    }

    public AddressConfig setAddressText(String addressText) {
        this.addressText = addressText;
        putString("key_address_text", addressText);
        return this;
    }

    /**
     * The flag reads as true until false has been written here, including after clearAll.
     */
    public AddressConfig setShowLocationPrompt(boolean showLocationPrompt) {
        this.showLocationPrompt = showLocationPrompt;
        putBoolean("key_show_location_prompt", showLocationPrompt);
        return this;
    }

    public AddressConfig setCityId(long cityId) {
        this.cityId = cityId;
        putLong("key_city_id", cityId);
        return this;
    }
}
