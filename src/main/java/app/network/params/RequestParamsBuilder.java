/*
 * Collects the parameters sent with every request into a new map on each call. The login token and
 * device id come from the user config, and the location and region ids from the address config.
 * The app version, platform, channel and system come from the app component, and the language code
 * from the language manager.
 */
package app.network.params;

import com.ixrotix.panda.market.base.base.application.BaseApplication;

import app.activity.LanguageManager;
import app.address.config.AddressConfig;
import app.user.UserConfig;
import app.util.AndroidUtils;
import app.util2.AppHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 统一处理业务参数
 */
public class RequestParamsBuilder {

    /**
     * 构建公共参数
     */
    public Map<String, Object> buildCommonParams() {
        Map<String, Object> commonParams = new HashMap<>(1);
        String token = UserConfig.getInstance().getToken();
        // A missing token becomes an empty string, so the authorization key always holds a String;
        // the other values go in exactly as their getters return them.
        commonParams.put("authorization", token == null ? "" : token);
        commonParams.put("latitude", AddressConfig.getInstance().getLatitude());
        commonParams.put("longitude", AddressConfig.getInstance().getLongitude());
        commonParams.put("version", AndroidUtils.getVersionName(BaseApplication.getInstance()));
        commonParams.put("platform", AppHelper.getAppComponent().getPlatform());
        commonParams.put("channel", AppHelper.getAppComponent().getChannel());
        commonParams.put("system", AppHelper.getAppComponent().getSystem());
        commonParams.put("portalId", AddressConfig.getInstance().getPortalId());
        commonParams.put("cityId", AddressConfig.getInstance().getCityId());
        commonParams.put("regionId", AddressConfig.getInstance().getRegionId());
        commonParams.put("language", LanguageManager.getInstance().getLanguageCode());
        commonParams.put("deviceNumber", UserConfig.getInstance().getDeviceId());
        return commonParams;
    }
}
