/*
 * Shows a list of countries and sends the picked country's dial code back to the screen that
 * opened this one. onRestoreState builds the adapter and hooks item clicks to onCountryItemClick.
 * onShow observes the country list from a lazily created repository, sorts it and fills the
 * RecyclerView, so the adapter must exist before that observer first fires. A click on a
 * non-heading row puts "+" plus the phone code into a result intent and finishes with the
 * container id as the result code.
 */
package com.ixrotix.panda.market.ui.account.login.country;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.ui.account.login.country.entity.CountryModel;

import app.login.country.CountryAdapter;
import app.login.country.CountryRepository;
import app.util2.ToolbarHelper;
import app.ui.base.PresenterHooks;
import app.view.model.ViewParamsViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @描述 选择国家区域页面
 */
public class SelectCountryActivity extends BaseAnalyticsActivity<BaseViewParams, ViewParamsViewModel> {

	public CountryAdapter countryAdapter;
	public CountryRepository countryViewModel;

	@BindView(R.id.rvCountry)
	public RecyclerView rvCountry;

	/**
	 * Creates the repository on first call and reuses it, so onShow fetches and sorts through the
	 * same instance.
	 */
	public final CountryRepository getCountryViewModel() {
		if (countryViewModel == null) {
			countryViewModel = new CountryRepository();
		}

		return countryViewModel;
	}

	public final void onCountryItemClick(BaseQuickAdapter<?, ?> quickAdapter, int position) {
		CountryModel countryModel;

		// Entries of any other type are ignored, and heading rows are skipped so only real
		// countries are returned; for example a phone code "86" is sent back as "+86".
		if (quickAdapter.getData().get(position) instanceof CountryModel) {
			countryModel = (CountryModel) quickAdapter.getData().get(position);
			if (!countryModel.isTitleRow()) {
				Intent intent = new Intent();
				intent.putExtra("BUNDLE_KEY_COUNTRY_PHONE_CODE", CountryModel.AREA_PHONE_CODE_PREFIX + countryModel.getPhoneCode());
				// The result code is 20013 from getContainerViewResId, the value
				// LoginActivity.onResultReceived checks before reading this extra.
				getProgressHost().finishWithResult(getContainerViewResId(), intent);
			}
		}
	}

	@Override
	public void onRestoreState(Bundle savedInstanceState) {
		countryAdapter = new CountryAdapter();
		countryAdapter.setOnItemClickListener((quickAdapter, itemView, itemPosition) -> {
			onCountryItemClick(quickAdapter, itemPosition);
		});
	}

	@Override
	public void onShow(Bundle savedInstanceState) {
		// Each emission appends the sorted list to the adapter and then attaches the layout
		// manager and adapter to the list.
		getCountryViewModel().getCountries().observe(this, countryModelList -> {
			countryAdapter.addData(getCountryViewModel().sortCountries(countryModelList));
			rvCountry.setLayoutManager(new LinearLayoutManager(SelectCountryActivity.this));
			rvCountry.setAdapter(countryAdapter);
		});
	}

	@Override
	public void onHide(Bundle savedInstanceState) {
		// Runs the same setup as onShow.
		onShow(savedInstanceState);
	}

	@Override
	public void onCreated(Bundle savedInstanceState) {
		ToolbarHelper.setBackClick(this);
		ToolbarHelper.setTitleCenterText(this, R.string.select_country_title);
	}

	@Override
	public int getContainerViewResId() {
		// Also used as the result code when a country is picked.
		return 20013;
	}

	@Override
	public void onViewClick(View view) {
		PresenterHooks.onViewClick(this, view);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_select_country;
	}

	@Override
	public boolean isLoginRequired() {
		return true;
	}

	@Override
	public String getTitle2() {
		return "选择国家/地区";
	}

	@Override
	public Class<ViewParamsViewModel> getViewModelClass() {
		return ViewParamsViewModel.class;
	}

}
