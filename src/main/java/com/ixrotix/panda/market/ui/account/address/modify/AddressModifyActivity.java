/*
 * Edit screen for a delivery address, used both to add a new address and to change an existing
 * one, chosen by the params' isFromAdd flag. In edit mode the form is filled from the passed
 * AddressBean, while in add mode only the phone country code is prefilled from the user's
 * configured country. Coordinates and region parts (city, province, district, street) sit in
 * fields written by the prefill, by a search result or by a map result, whichever came last, and
 * are read when building the select-address URL and the save request. Submit hides the keyboard,
 * runs ordered validation and then calls the view model's add or update.
 */
package com.ixrotix.panda.market.ui.account.address.modify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.base.common.webview.entity.WebViewViewParams;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressBean;
import com.ixrotix.panda.market.ui.account.address.list.entity.UpdateAddressRequestParams;
import com.ixrotix.panda.market.ui.account.address.modify.entity.AddressModifyViewParams;
import com.ixrotix.panda.market.ui.account.address.search.entity.SearchAddressBean;
import com.ixrotix.panda.market.ui.account.login.country.entity.CountryModel;
import com.ixrotix.panda.market.ui.other.webview.protocol.servcie.entity.params.GoogleMapProtocolParamsModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.util.KeyboardUtils;
import app.util.StringUtils;
import app.address.modify.AddressModifyViewModel;
import app.login.country.CountryRepository;
import app.login.helper.PhoneNumberRules;
import app.user.UserConfig;
import app.util2.AppHelper;
import app.util2.ToolbarHelper;

/**
 * 修改地址页
 */
public class AddressModifyActivity extends BaseAnalyticsActivity<AddressModifyViewParams, AddressModifyViewModel> {

    /**
     * 联系人
     */
    @BindView(R.id.et_contact)
    public EditText etContact;
    /**
     * 区号
     */
    @BindView(R.id.tv_country_code)
    public TextView tvCountryCode;
    /**
     * 区号布局
     */
    @BindView(R.id.rl_country_code)
    public RelativeLayout rlCountryCode;
    /**
     * 联系方式
     */
    @BindView(R.id.et_phone)
    public EditText etPhone;
    /**
     * 选择的地址
     */
    @BindView(R.id.text_view_location)
    public TextView tvAddress;
    /**
     * 邮政编码
     */
    @BindView(R.id.et_postcode)
    public EditText etPostcode;
    /**
     * 楼号
     */
    @BindView(R.id.et_build_name)
    public EditText etBuildName;
    /**
     * 单元号
     */
    @BindView(R.id.et_unit)
    public EditText etUnit;
    /**
     * 家
     */
    @BindView(R.id.rb_tag_home)
    public RadioButton rbTagHome;
    /**
     * 公司
     */
    @BindView(R.id.rb_tag_company)
    public RadioButton rbTagCompany;
    /**
     * 学校
     */
    @BindView(R.id.rb_tag_school)
    public RadioButton rbTagSchool;
    /**
     * 地址标签
     */
    @BindView(R.id.rg_address_tag)
    public RadioGroup rgAddressTag;
    /**
     * 确认
     */
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    /**
     * 经度
     */
    public String longitude;
    /**
     * 纬度
     */
    public String latitude;

    /**
     * 标签id
     */
    public long selectedTagId;

    /**
     * 所在区域字段
     */
    public String addressCity;
    /**
     * These three and addressCity are always assigned together, from the bean, a search result or
     * a map result, and are copied unchanged into the save request.
     */
    public String addressProvince;
    public String addressDistrict;
    public String addressStreet;

    @Override
    public void onCreated(Bundle savedInstanceState) {
        // The title depends on the mode: address_add when adding, address_edit otherwise.
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, getParams().isFromAdd() ? R.string.address_add : R.string.address_edit);
    }

    @Override
    public void onSaveState(Bundle savedInstanceState) {
        // Registers the three views whose ids onViewClick dispatches on, and the per-button tag
        // listeners.
        setClickListeners(tvConfirm, rlCountryCode, tvAddress);
        setTagClickListeners();
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        // Edit mode copies the existing address into the form, while add mode looks up the user's
        // configured country and shows only its phone code.
        if (!getParams().isFromAdd()) {
            fillAddressFields();
        } else {
            // Takes the first country whose country code equals the one in UserConfig and shows
            // its phone code with a plus, e.g. phone code "65" becomes "+65"; if none matches, the
            // code text is left as it is.
            new CountryRepository().getCountries().observe(this, countries -> countries.stream().filter(country -> StringUtils.isEqual(((CountryModel) country).getCountryCode(), UserConfig.getInstance().getCountryCode())).findFirst().ifPresent(country -> tvCountryCode.setText(String.format("%s%s", "+", ((CountryModel) country).getPhoneCode()))));
        }
    }

    @Override
    public void onViewClick(View view) {
        // Clicks are told apart by view id; any other id does nothing.
        if (view.getId() == R.id.tv_confirm) {
            trySubmit();
        } else if (view.getId() == R.id.rl_country_code) {
            getProgressHost().navigateTo("/app/ui/account/login/country/SelectCountryActivity");
        } else if (view.getId() == R.id.text_view_location) {
            // The URL is the app's configured select-address base plus buildLocationQuery, so in
            // edit mode the page opens at the saved coordinates.
            String url = AppHelper.getAppComponent().getSelectAddressUrl() + buildLocationQuery();
            final WebViewViewParams params = new WebViewViewParams(url);
            getProgressHost().navigateWithParams("/app/ui/account/address/select/SelectAddressWebViewActivity", params);
        }
    }

    /**
     * 构建位置查询字符串
     */
    public final String buildLocationQuery() {
        // In add mode no coordinates are passed and the base URL is used on its own.
        if (getParams().isFromAdd()) {
            return "";
        }
        // E.g. longitude "103.8" and latitude "1.35" give "?longitude=103.8&latitude=1.35".
        return "?longitude=" + longitude + "&latitude=" + latitude;
    }

    /**
     * 设置标签点击监听器
     */
    public final void setTagClickListeners() {
        // A listener is set on each child of the group, so a tap on any tag button reaches
        // selectTag; the ids home 1, company 2 and school 3 match those in selectAddressTag.
        for (int i = 0; i < rgAddressTag.getChildCount(); i++) {
            rgAddressTag.getChildAt(i).setOnClickListener(v -> {
                switch (v.getId()) {
                    // 家
                    case R.id.rb_tag_home:
                        selectTag(v, 1L);
                        break;
                    // 学校
                    case R.id.rb_tag_school:
                        selectTag(v, 3L);
                        break;
                    // 公司
                    case R.id.rb_tag_company:
                        selectTag(v, 2L);
                        break;
                    // A child with any other id changes no tag but its click is still tracked
                    // below.
                    default:
                }
                // Reports the click to the analytics helper after the tag state has changed.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * 尝试提交表单
     */
    public final void trySubmit() {
        // The keyboard is hidden before validation runs.
        if (KeyboardUtils.isKeyboardShowing(this)) {
            KeyboardUtils.hideKeyboard(this);
        }
        // validateInput returns true on the first invalid field, having already shown its toast,
        // so nothing is saved in that case.
        if (validateInput()) {
            return;
        }
        saveAddress();
    }

    /**
     * 验证输入内容是否合法
     *
     * @return 如果有非法输入返回true
     */
    public final boolean validateInput() {
        // Checks run in this order and stop at the first failure, so only one toast is shown per
        // submit.
        if (TextUtils.isEmpty(etContact.getText().toString().trim())) {
            getProgressDelegate().showToastRes(R.string.address_contact_empty);
            return true;
        }
        // The limit applies to the trimmed text: 20 characters pass, 21 fail.
        if (etContact.getText().toString().trim().length() > 20) {
            getProgressDelegate().showToastRes(R.string.address_contact_too_long);
            return true;
        }
        // The phone is checked against the country code text after normalizePhoneCode, the same
        // normalization that saveAddress sends.
        if (!PhoneNumberRules.isValidPhone(PhoneNumberRules.normalizePhoneCode(tvCountryCode.getText().toString()), etPhone.getText().toString().trim())) {
            getProgressDelegate().showToastRes(R.string.hint_please_input_correct_phone_number);
            return true;
        }
        // The address text is only set from a bean, a search result or a map result, so an empty
        // text means no location was chosen.
        if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
            getProgressDelegate().showToastRes(R.string.checkout_select_address);
            return true;
        }
        if (TextUtils.isEmpty(etPostcode.getText().toString().trim())) {
            getProgressDelegate().showToastRes(R.string.address_postcode_empty);
            return true;
        }
        // The postcode must be 1 to 50 characters after trimming; building name and unit are not
        // checked and may be empty.
        if (etPostcode.getText().toString().trim().length() > 50) {
            getProgressDelegate().showToastRes(R.string.address_postcode_too_long);
            return true;
        }
        return false;
    }

    @Override
    public void onResultReceived(final ActivityResultModel result) {
        // Only results carrying this screen's request code, the 20019 from getContainerViewResId,
        // are handled; the result codes are then compared one by one, and since they differ at
        // most one handler runs.
        if (result.getRequestCode() == getContainerViewResId()) {
            // 国家地区代码
            if (20013 == result.getResultCode()) {
                handleCountryCodeResult(result);
            }
            // 如果是搜索
            if (1008 == result.getResultCode()) {
                handleSearchResult(result);
            }
            // Google Map API
            if (501 == result.getResultCode()) {
                handleMapResult(result);
            }
        }
    }

    /**
     * 处理国家代码选择结果
     */
    public final void handleCountryCodeResult(final ActivityResultModel result) {
        // A result with no intent or an empty code leaves the current code in place.
        if (result.getResultIntent() != null) {
            final String selectedCode = result.getResultIntent().getStringExtra("BUNDLE_KEY_COUNTRY_PHONE_CODE");
            if (StringUtils.isNotEmpty(selectedCode)) {
                // The returned text is stored as is; normalizePhoneCode is applied to it later,
                // during validation and saving.
                tvCountryCode.setText(selectedCode);
            }
        }
    }

    /**
     * 处理搜索结果
     */
    public final void handleSearchResult(final ActivityResultModel result) {
        // A search result replaces the address text, the coordinates and all four region fields,
        // but leaves the postcode as it was.
        final SearchAddressBean searchAddress = result.getResultIntent().getParcelableExtra("key_select_address_info");
        if (searchAddress != null) {
            tvAddress.setText(searchAddress.getAddressSpecific());
            longitude = searchAddress.getLongitude();
            latitude = searchAddress.getLatitude();
            addressCity = searchAddress.getAddressCity();
            addressProvince = searchAddress.getAddressProvince();
            addressDistrict = searchAddress.getAddressDistrict();
            addressStreet = searchAddress.getAddressStreet();
        }
    }

    /**
     * 处理地图位置选择结果
     */
    public final void handleMapResult(final ActivityResultModel result) {
        final GoogleMapProtocolParamsModel addressInfoParam = result.getResultIntent().getParcelableExtra("key_map_address_info");
        if (addressInfoParam != null) {
            tvAddress.setText(addressInfoParam.getAddressStr());
            longitude = addressInfoParam.getLongitude();
            latitude = addressInfoParam.getLatitude();
            // Region parts are picked by component type from the map's raw data: city from
            // "locality", province from "administrative_area_level_1", district from
            // "sublocality_level_1" and street from "route".
            addressCity = ((AddressModifyViewModel) getViewModelInstance()).findLongNameByType(addressInfoParam.getGoogleMapSourceData(), "locality");
            addressProvince = ((AddressModifyViewModel) getViewModelInstance()).findLongNameByType(addressInfoParam.getGoogleMapSourceData(), "administrative_area_level_1");
            addressDistrict = ((AddressModifyViewModel) getViewModelInstance()).findLongNameByType(addressInfoParam.getGoogleMapSourceData(), "sublocality_level_1");
            addressStreet = ((AddressModifyViewModel) getViewModelInstance()).findLongNameByType(addressInfoParam.getGoogleMapSourceData(), "route");
            // Unlike a search result, a map pick also overwrites the postcode field.
            etPostcode.setText(addressInfoParam.getPostalCode());
        }
    }

    @Override
    public Class<AddressModifyViewModel> getViewModelClass() {
        // Ties this screen to AddressModifyViewModel, whose instance supplies addAddress,
        // updateAddress and findLongNameByType.
        return AddressModifyViewModel.class;
    }

    /**
     * 填充地址信息
     */
    public final void fillAddressFields() {
        // Called only in edit mode, where the params carry the bean being changed.
        final AddressBean addressBean = getParams().getAddressBean();
        etContact.setText(addressBean.getContact());
        // A plus is prefixed for display, e.g. code "65" shows as "+65"; validation and saving
        // normalize it again.
        tvCountryCode.setText(String.format("%s%s", "+", addressBean.getCountryCode()));
        etPhone.setText(addressBean.getContactTelephone());
        tvAddress.setText(addressBean.getLocation());
        etPostcode.setText(addressBean.getPostcode());
        etBuildName.setText(addressBean.getBuildingName());
        etUnit.setText(addressBean.getHouseNumber());
        // Keeping the saved coordinates and region parts means a save without a new location pick
        // sends them back unchanged.
        this.longitude = addressBean.getLongitude();
        this.latitude = addressBean.getLatitude();
        addressCity = addressBean.getAddressCity();
        addressProvince = addressBean.getAddressProvince();
        addressDistrict = addressBean.getAddressDistrict();
        addressStreet = addressBean.getAddressStreet();
        selectAddressTag();
    }

    /**
     * 选择地址标记
     */
    public final void selectAddressTag() {
        // A tag id other than 1, 2 or 3 checks no button and leaves selectedTagId unchanged.
        if (getParams().getAddressBean().getTagId() == 1L) {
            selectedTagId = 1L;
            rbTagHome.setChecked(true);
        } else if (getParams().getAddressBean().getTagId() == 2L) {
            selectedTagId = 2L;
            rbTagCompany.setChecked(true);
        } else if (getParams().getAddressBean().getTagId() == 3L) {
            selectedTagId = 3L;
            rbTagSchool.setChecked(true);
        }
    }

    /**
     * 选择标签
     */
    public final void selectTag(View view, long tagId) {
        // Tapping the selected tag again clears the group and sets the id to 0, meaning no tag;
        // e.g. with 2 selected, tapping company gives 0, while tapping home gives 1 and checks
        // home.
        if (selectedTagId == tagId) {
            rgAddressTag.clearCheck();
            selectedTagId = 0;
        } else {
            selectedTagId = tagId;
            rgAddressTag.check(view.getId());
        }
    }

    /**
     * 保存地址信息
     */
    public final void saveAddress() {
        // The request is built from the trimmed form text plus the shared location fields; tagId
        // is 0 when no tag is chosen.
        final UpdateAddressRequestParams requestParams = new UpdateAddressRequestParams();
        requestParams.setContact(etContact.getText().toString().trim());
        // This is the same normalized code that validateInput checked the phone against.
        requestParams.setCountryCode(PhoneNumberRules.normalizePhoneCode(tvCountryCode.getText().toString().trim()));
        requestParams.setContactTelephone(etPhone.getText().toString().trim());
        requestParams.setLocation(tvAddress.getText().toString().trim());
        requestParams.setPostcode(etPostcode.getText().toString().trim());
        requestParams.setHouseNumber(etUnit.getText().toString().trim());
        requestParams.setBuildingName(etBuildName.getText().toString().trim());
        requestParams.setLatitude(latitude);
        requestParams.setLongitude(longitude);
        requestParams.setTagId(selectedTagId);
        requestParams.setAddressCity(addressCity);
        requestParams.setAddressProvince(addressProvince);
        requestParams.setAddressDistrict(addressDistrict);
        requestParams.setAddressStreet(addressStreet);
        // Add sends no address id, while update copies the id from the original bean to identify
        // the record being changed.
        if (getParams().isFromAdd()) {
            // 添加
            getViewModelInstance().addAddress(requestParams);
        } else {
            // 修改
            requestParams.setAddressId(getParams().getAddressBean().getAddressId());
            getViewModelInstance().updateAddress(requestParams);
        }
    }

    @Override
    public int getContainerViewResId() {
        // This value is also the request code that onResultReceived matches against.
        return 20019;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_address_modify;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public String getTitle2() {
        return "\u6dfb\u52a0\u5730\u5740\u9875";
    }

}
