/*
 * Picks which country name to show from the app's current language code: "CN" gives the simplified
 * Chinese name, "TC" the traditional Chinese name, and any other code the English name.
 */
package app.login.country;

import com.ixrotix.panda.market.ui.account.login.country.entity.CountryModel;

import app.util.StringUtils;
import app.activity.LanguageManager;

public final class CountryNames {
    public static String getDisplayName(CountryModel countryModel) {
        return StringUtils.isEqual("CN", LanguageManager.getInstance().getLanguageCode()) ? countryModel.getChineseName() : StringUtils.isEqual("TC", LanguageManager.getInstance().getLanguageCode()) ? countryModel.getTraditionalChineseName() : countryModel.getEnglishName();
    }
}
