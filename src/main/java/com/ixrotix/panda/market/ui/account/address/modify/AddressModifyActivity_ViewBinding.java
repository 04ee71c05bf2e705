/*
 * Binds the activity's view fields to views in the inflated layout and later clears them. The
 * constructor looks up each of the thirteen ids in the source view and assigns the view to the
 * matching field. unbind drops the target and nulls every field, and may run only once per
 * binding.
 */
package com.ixrotix.panda.market.ui.account.address.modify;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.ixrotix.panda.market.R;

public class AddressModifyActivity_ViewBinding implements Unbinder {

    public AddressModifyActivity target;

    /**
     * findRequiredViewAsType fails, with an error naming the field, when an id is absent or the
     * view has another type, so the layout must contain all thirteen views.
     */
    public AddressModifyActivity_ViewBinding(AddressModifyActivity target, View source) {
        this.target = target;

        target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
        target.rlCountryCode = Utils.findRequiredViewAsType(source, R.id.rl_country_code, "field 'rlCountryCode'", RelativeLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.text_view_location, "field 'tvAddress'", TextView.class);
        target.etPostcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'etPostcode'", EditText.class);
        target.etBuildName = Utils.findRequiredViewAsType(source, R.id.et_build_name, "field 'etBuildName'", EditText.class);
        target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
        target.rbTagHome = Utils.findRequiredViewAsType(source, R.id.rb_tag_home, "field 'rbTagHome'", RadioButton.class);
        target.rbTagCompany = Utils.findRequiredViewAsType(source, R.id.rb_tag_company, "field 'rbTagCompany'", RadioButton.class);
        target.rbTagSchool = Utils.findRequiredViewAsType(source, R.id.rb_tag_school, "field 'rbTagSchool'", RadioButton.class);
        target.rgAddressTag = Utils.findRequiredViewAsType(source, R.id.rg_address_tag, "field 'rgAddressTag'", RadioGroup.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        AddressModifyActivity target = this.target;
        // A second unbind call throws, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the activity from holding on to its views after unbind.
        target.etContact = null;
        target.tvCountryCode = null;
        target.rlCountryCode = null;
        target.etPhone = null;
        target.tvAddress = null;
        target.etPostcode = null;
        target.etBuildName = null;
        target.etUnit = null;
        target.rbTagHome = null;
        target.rbTagCompany = null;
        target.rbTagSchool = null;
        target.rgAddressTag = null;
        target.tvConfirm = null;
    }

}
