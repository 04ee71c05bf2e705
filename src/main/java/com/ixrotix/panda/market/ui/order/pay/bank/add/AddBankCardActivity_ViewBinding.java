/*
 * Connects each view field of AddBankCardActivity to its view in the inflated layout, and later
 * clears them. The constructor looks up every id under source and casts it to the field's type.
 * Butter Knife's findRequiredViewAsType throws if a view is missing or of the wrong type, naming
 * the field in its message. unbind drops the activity reference first and then nulls every field,
 * after which the activity holds none of these views.
 */
package com.ixrotix.panda.market.ui.order.pay.bank.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrotix.panda.market.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  public AddBankCardActivity activity;

  /**
   * Assigns all eighteen fields. The postcode, address and city inputs are looked up as
   * TextInputEditText, the other inputs as EditText, and the error holders as TextInputLayout.
   */
  public AddBankCardActivity_ViewBinding(AddBankCardActivity activity, View source) {
    this.activity = activity;
    activity.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    activity.tilCardNumber = Utils.findRequiredViewAsType(source, R.id.til_card_number, "field 'tilCardNumber'", TextInputLayout.class);
    activity.etValidDate = Utils.findRequiredViewAsType(source, R.id.et_valid_date, "field 'etValidDate'", EditText.class);
    activity.tilValidDate = Utils.findRequiredViewAsType(source, R.id.til_valid_date, "field 'tilValidDate'", TextInputLayout.class);
    activity.etCvvNumber = Utils.findRequiredViewAsType(source, R.id.et_cvv_number, "field 'etCvvNumber'", EditText.class);
    activity.tilCvvNumber = Utils.findRequiredViewAsType(source, R.id.til_cvv_number, "field 'tilCvvNumber'", TextInputLayout.class);
    activity.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    activity.tilFirstName = Utils.findRequiredViewAsType(source, R.id.til_first_name, "field 'tilFirstName'", TextInputLayout.class);
    activity.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    activity.tilLastName = Utils.findRequiredViewAsType(source, R.id.til_last_name, "field 'tilLastName'", TextInputLayout.class);
    activity.etPostcode = Utils.findRequiredViewAsType(source, R.id.et_postcode, "field 'etPostcode'", TextInputEditText.class);
    activity.tilPostcode = Utils.findRequiredViewAsType(source, R.id.til_postcode, "field 'tilPostcode'", TextInputLayout.class);
    activity.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextInputEditText.class);
    activity.tilAddress = Utils.findRequiredViewAsType(source, R.id.til_address, "field 'tilAddress'", TextInputLayout.class);
    activity.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", TextInputEditText.class);
    activity.tilCity = Utils.findRequiredViewAsType(source, R.id.til_city, "field 'tilCity'", TextInputLayout.class);
    activity.tvSaveBankCard = Utils.findRequiredViewAsType(source, R.id.tv_save_bank_card, "field 'tvSaveBankCard'", TextView.class);
    activity.grpWorldPay = Utils.findRequiredViewAsType(source, R.id.grp_world_pay, "field 'grpWorldPay'", Group.class);
  }

  @Override
  public void unbind() {
    // Clearing this.activity before the fields makes a second unbind throw the state exception
    // instead of running again. After unbind, any activity code that reads these fields meets
    // null.
    AddBankCardActivity activity = this.activity;
    if (activity == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.etCardNumber = null;
    activity.tilCardNumber = null;
    activity.etValidDate = null;
    activity.tilValidDate = null;
    activity.etCvvNumber = null;
    activity.tilCvvNumber = null;
    activity.etFirstName = null;
    activity.tilFirstName = null;
    activity.etLastName = null;
    activity.tilLastName = null;
    activity.etPostcode = null;
    activity.tilPostcode = null;
    activity.etAddress = null;
    activity.tilAddress = null;
    activity.etCity = null;
    activity.tilCity = null;
    activity.tvSaveBankCard = null;
    activity.grpWorldPay = null;
  }
}
