/*
 * Handles an activity result. When resultCode is 102, it logs out through the activity's view
 * model and then switches to the stored CountryModel.
 */
package app.account.country;

import android.content.Intent;

import com.ixrotix.panda.market.ui.account.country.SwitchCountryActivity;
import com.ixrotix.panda.market.ui.account.login.country.entity.CountryModel;

import app.dialog.callback.ActivityResultListener;

public class CountrySwitchResultListener implements ActivityResultListener {

    public final SwitchCountryActivity activity;
    public final CountryModel countryModel;

    public CountrySwitchResultListener(SwitchCountryActivity activity, CountryModel countryModel) {
        this.activity = activity;
        this.countryModel = countryModel;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Any other result code leaves the session and country unchanged.
        if (resultCode == 102) {
            activity.getViewModelInstance().logout();
            SwitchCountryActivity.switchCountry(activity, countryModel);
        }
    }
}
