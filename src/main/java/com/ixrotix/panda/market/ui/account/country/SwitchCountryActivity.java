/*
 * Shows the countries that have a server and lets the user move the app to another one. The list
 * is filled in onRestoreState, and tapping a country other than the current one opens a confirm
 * dialog whose result goes to a CountrySwitchResultListener. switchCountry carries out a switch:
 * it clears the login data and the saved address, stores the new country code in UserConfig, posts
 * a cart count of 0 and a logout event on LiveDataBus, and restarts the app through
 * BaseApplication.
 */
package com.ixrotix.panda.market.ui.account.country;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.application.BaseApplication;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.account.login.country.entity.CountryModel;
import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams;

import java.util.ArrayList;
import java.util.List;

import app.account.country.CountryListAdapter;
import app.account.country.CountrySwitchResultListener;
import app.account.country.LogoutPresenter;
import app.activity.LiveDataBus;
import app.address.config.AddressConfig;
import app.config.server.ServerConfig;
import app.login.country.CountryNames;
import app.login.country.CountryRepository;
import app.user.UserConfig;
import app.util.StringUtils;
import app.util2.ToolbarHelper;

/**
 * 切换国家：列出有服务器的国家，选另一个国家并确认后退出登录、保存国家并重启应用，之后的请求发往该国家的服务器
 * (ServerConfig, with the setting market.serverSwitch).
 */
public class SwitchCountryActivity extends BaseAnalyticsActivity<BaseViewParams, LogoutPresenter> {

    public RecyclerView rvCountry;

    public CountryListAdapter countryAdapter;

    @Override
    public Class<LogoutPresenter> getViewModelClass() {
        return LogoutPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_switch_country;
    }

    @Override
    public String getTitle2() {
        return "切换国家";
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.switch_country);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        rvCountry = findViewById(R.id.rv_country);
        countryAdapter = new CountryListAdapter(loadServedCountries());
        rvCountry.setAdapter(countryAdapter);
        // The adapter's item at the tapped position is passed on, and showSwitchDialog ignores the
        // current country.
        countryAdapter.setOnItemClickListener((adapter, view, position) -> showSwitchDialog(countryAdapter.getItem(position)));
    }

    /**
     * 有服务器的国家，按 ServerConfig 的顺序
     */
    public final List<CountryModel> loadServedCountries() {
        List<CountryModel> all = new CountryRepository().loadCountries("area_code.json");
        List<CountryModel> served = new ArrayList<>();
        // Looping over ServerConfig's codes first keeps their order, and break takes the first
        // country with each code. For codes [B, A] and countries [A, B, C], the result is [B, A];
        // a code with no country in the file is skipped.
        for (String code : ServerConfig.getInstance().countryCodes) {
            for (CountryModel country : all) {
                if (StringUtils.isEqual(code, country.getCountryCode())) {
                    served.add(country);
                    break;
                }
            }
        }
        return served;
    }

    /**
     * 选中当前国家不做处理，其他国家先确认
     */
    public final void showSwitchDialog(CountryModel country) {
        // Tapping the country that the server config already uses as its default opens nothing.
        if (StringUtils.isEqual(country.getCountryCode(), ServerConfig.getInstance().getDefaultCountry())) {
            return;
        }
        NormalPromptViewParams viewParams = new NormalPromptViewParams()
                .setPromptTitle(getString(R.string.prompt_switch_country, CountryNames.getDisplayName(country)))
                .setNegativeBtnText(getString(R.string.cancel))
                .setPositiveBtnText(getString(R.string.yes));
        getProgressHost().showFragmentWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", viewParams,
                fragment -> fragment.showWithCallback(getSupportFragmentManager(), new CountrySwitchResultListener(this, country), (short) 1));
    }

    /**
     * 切换国家：清除登录信息与地址，保存国家，重启应用
     */
    public static void switchCountry(SwitchCountryActivity activity, CountryModel country) {
        // The list is redrawn with the new selection before the app restarts.
        activity.countryAdapter.setSelectedCode(country.getCountryCode());
        activity.countryAdapter.notifyDataSetChanged();

        UserConfig userConfig = UserConfig.getInstance();
        // Login data is reset to user id 0 and empty strings, and the new country code is stored
        // in the same save call.
        userConfig.setUserId(0L);
        userConfig.setToken("");
        userConfig.setUserName("");
        userConfig.setUserTelPhone("");
        userConfig.setUserProfile("");
        userConfig.setCountryCode(country.getCountryCode());
        userConfig.save();
        AddressConfig addressConfig = AddressConfig.getInstance();
        addressConfig.setAddressBeanJson(null);
        addressConfig.apply();
        // postValue hands the values to observers on the main thread, after this method has
        // returned.
        LiveDataBus.get("key_cart_count", Integer.class).postValue(0);
        LiveDataBus.get("key_log_out", Object.class).postValue(null);

        // Runs last, after UserConfig and AddressConfig hold the new values, so the reloaded app
        // starts with the new country.
        BaseApplication.getInstance().redirectToReloading(activity);
    }
}
