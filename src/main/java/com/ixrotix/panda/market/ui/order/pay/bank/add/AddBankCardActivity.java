/*
 * Collects a bank card and, for some channels, billing details, checks them, and stores the result
 * as a BankCardModel row for the current user. There are two save paths. Channel 2 goes straight
 * from the form to the local database. Other channels first send a request built from the form
 * through the presenter, and save only when the reply carries a token. Expiry year and month live
 * in validYear and validMonth rather than in a text field, and stay 0 until something assigns
 * them, which validation treats as missing. A watcher keeps the card number grouped in fours.
 */
package com.ixrotix.panda.market.ui.order.pay.bank.add;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.common.database.AppDatabase;
import com.ixrotix.panda.market.common.database.entity.BankCardModel;
import com.ixrotix.panda.market.ui.order.pay.bank.add.entity.AddBankCardViewParams;
import com.ixrotix.panda.market.ui.order.pay.bank.add.entity.WorldPayCardRequestParams;
import com.ixrotix.panda.market.ui.order.pay.bank.add.valid.entity.ValidDateViewParams;

import app.util.StringUtils;
import app.util.ViewUtils;
import app.text.SimpleTextWatcher;
import app.user.UserConfig;
import app.util2.ToolbarHelper;
import app.bank.add.AddBankCardPresenter;
import app.bank.add.AddBankCardResultListener;

public class AddBankCardActivity extends BaseAnalyticsActivity<AddBankCardViewParams,AddBankCardPresenter> {

    @BindView(R.id.et_card_number)
    public EditText etCardNumber;
    @BindView(R.id.til_card_number)
    public TextInputLayout tilCardNumber;

    @BindView(R.id.et_valid_date)
    public EditText etValidDate;
    @BindView(R.id.til_valid_date)
    public TextInputLayout tilValidDate;

    @BindView(R.id.et_cvv_number)
    public EditText etCvvNumber;
    @BindView(R.id.til_cvv_number)
    public TextInputLayout tilCvvNumber;

    @BindView(R.id.et_first_name)
    public EditText etFirstName;
    @BindView(R.id.til_first_name)
    public TextInputLayout tilFirstName;

    @BindView(R.id.et_last_name)
    public EditText etLastName;
    @BindView(R.id.til_last_name)
    public TextInputLayout tilLastName;

    @BindView(R.id.et_postcode)
    public TextInputEditText etPostcode;
    @BindView(R.id.til_postcode)
    public TextInputLayout tilPostcode;

    @BindView(R.id.et_address)
    public TextInputEditText etAddress;
    @BindView(R.id.til_address)
    public TextInputLayout tilAddress;

    @BindView(R.id.et_city)
    public TextInputEditText etCity;
    @BindView(R.id.til_city)
    public TextInputLayout tilCity;

    @BindView(R.id.tv_save_bank_card)
    public TextView tvSaveBankCard;
    @BindView(R.id.grp_world_pay)
    public Group grpWorldPay;

    /**
     * The expiry is held outside the text fields, and 0 means not chosen, which validateCardInfo
     * rejects. submitCardDirect and buildWorldPayCardRequest read these fields, while the token
     * path stores the reply's expiry instead.
     */
    public int validYear;
    public int validMonth;

    // Static accessors for the selected expiry date
    public static int getValidYear(AddBankCardActivity activity) {
        return activity.validYear;
    }

    /**
     * Each setter writes the field on the given instance and returns the value it stored, so a
     * caller can assign and use it in one expression.
     */
    public static int setValidYear(AddBankCardActivity activity, int validYear) {
        activity.validYear = validYear;
        return validYear;
    }

    public static int getValidMonth(AddBankCardActivity activity) {
        return activity.validMonth;
    }

    public static int setValidMonth(AddBankCardActivity activity, int validMonth) {
        activity.validMonth = validMonth;
        return validMonth;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public Class<AddBankCardPresenter> getViewModelClass() {
        return AddBankCardPresenter.class;
    }

    @Override
    public String getTitle2() {
        return "添加卡信息页";
    }

    @Override
    public int getContainerViewResId() {
        return 20037;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this,R.string.title_add_bank_card);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // The group holding the billing fields is shown only for channel 1, and every other
        // channel hides it.
        ViewUtils.setVisible(getParams().getChannel() == 1,grpWorldPay);
    }

    @Override
    public void onSaveState(Bundle outState) {
        // Registers click handling for the save button and the expiry field, plus one watcher per
        // input that clears that field's error on any text change. An error mark set by validation
        // therefore lasts only until the user edits that field.
        setClickListeners(tvSaveBankCard,etValidDate);
        etCardNumber.addTextChangedListener(cardNumberWatcher);
        etValidDate.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tilValidDate.setError(null);
            }
        });
        etCvvNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tilCvvNumber.setError(null);
            }
        });
        etFirstName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tilFirstName.setError(null);
            }
        });
        etLastName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tilLastName.setError(null);
            }
        });
        etPostcode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tilPostcode.setError(null);
            }
        });
        etAddress.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tilAddress.setError(null);
            }
        });
        etCity.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tilCity.setError(null);
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save_bank_card:
                // Channel 2 saves straight from the form, and every other value goes through
                // verifyWorldPayCard and the presenter request.
                if (getParams().getChannel() == 2) {
                    submitCardDirect();
                } else {
                    verifyWorldPayCard();
                }
                break;
            case R.id.et_valid_date:
                showValidDatePicker();
                break;
            default:
                break;
        }
    }

    /**
     * Needs only the card checks, and leaves names, address and city unset on the model. Spaces
     * inserted by the card number watcher are stripped, so '1234 5678' is stored as '12345678'.
     */
    public final void submitCardDirect() {
        if (validateCardInfo()) {
            BankCardModel card = new BankCardModel();
            card.setCardNumber(etCardNumber.getText().toString().replaceAll(String.valueOf(' '), ""));
            card.setChannel(getParams().getChannel());
            card.setValidYear(validYear);
            card.setValidMonth(validMonth);
            card.setCvvNumber(etCvvNumber.getText().toString());
            card.setPostcode(etPostcode.getText().toString());
            saveBankCard(card);
        }
    }

    public final void verifyWorldPayCard() {
        if (validateForChannel()) {
            getProgressDelegate().show();
            // The progress indicator is shown before the request and hidden in the observer. A
            // reply counts as success only with a non-empty token and a non-null payment method.
            // Its expiry month, year and country code go into the model, since buildBankCardModel
            // sets no expiry. Any other reply shows its message and nothing is saved.
            getViewModelInstance().requestWorldPayToken(buildWorldPayCardRequest()).observe(this, bean -> {
                getProgressDelegate().hide();
                if (!StringUtils.isEmpty(bean.getToken()) && bean.getPaymentMethod() != null) {
                    BankCardModel model = buildBankCardModel();
                    model.setValidMonth(bean.getPaymentMethod().getExpiryMonth());
                    model.setValidYear(bean.getPaymentMethod().getExpiryYear());
                    model.setCountryCode(bean.getPaymentMethod().getCountryCode());
                    saveBankCard(model);
                } else {
                    getProgressDelegate().showMessage(bean.getMessage());
                }
            });
        }
    }

    /**
     * Shared form-to-model copy for the token path. It fills every text field but leaves expiry
     * and country for the caller to take from the reply.
     */
    public final BankCardModel buildBankCardModel() {
        BankCardModel card = new BankCardModel();
        card.setCardNumber(etCardNumber.getText().toString().replaceAll(String.valueOf(' '), ""));
        card.setChannel(getParams().getChannel());
        card.setCvvNumber(etCvvNumber.getText().toString());
        card.setPostcode(etPostcode.getText().toString());
        card.setFirstName(etFirstName.getText().toString());
        card.setLastName(etLastName.getText().toString());
        card.setAddress(etAddress.getText().toString());
        card.setCity(etCity.getText().toString());
        return card;
    }

    public final WorldPayCardRequestParams buildWorldPayCardRequest() {
        WorldPayCardRequestParams params = new WorldPayCardRequestParams();
        // First and last name are joined by one space, so two empty fields give a single space.
        params.setName(etFirstName.getText().toString() + " " + etLastName.getText().toString());
        params.setExpiryMonth(validMonth);
        params.setExpiryYear(validYear);
        params.setCardNumber(etCardNumber.getText().toString().replaceAll(String.valueOf(' '), ""));
        params.setType("Card");
        params.setCvc(etCvvNumber.getText().toString());
        return params;
    }

    /**
     * Stamps the current user's id before inserting, so each stored card carries the id of whoever
     * is logged in. A row id of -1 is treated as failure, shows a message and keeps the screen
     * open. Any other id leaves the screen via back().
     */
    public final void saveBankCard(BankCardModel card) {
        card.setUserId(UserConfig.getInstance().getUserId());
        long rowId = AppDatabase.getInstance().bankCardDao().insert(card);
        if (rowId == -1) {
            getProgressDelegate().showMessageRes(R.string.bank_card_save_failed);
        } else {
            getProgressHost().back();
        }
    }

    /**
     * Channel 2 needs only the card checks. Other channels also need the billing checks, which run
     * only if the card checks pass first.
     */
    public final boolean validateForChannel() {
        if (getParams().getChannel() == 2) {
            return validateCardInfo();
        } else {
            return validateCardInfo() && validateBillingInfo();
        }
    }

    /**
     * Stops at the first failing field, so only one error is marked per attempt. The error text is
     * a single space, which puts the layout into its error state with a blank message. The card
     * length check is made on the displayed text, group spaces included.
     */
    public final boolean validateCardInfo() {
        if (etCardNumber.getText() == null || etCardNumber.length() < 12) {
            tilCardNumber.setError(" ");
            return false;
        }
        if (validYear == 0 || validMonth == 0) {
            tilValidDate.setError(" ");
            return false;
        }
        if (etCvvNumber.getText() == null || etCvvNumber.length() < 3) {
            tilCvvNumber.setError(" ");
            return false;
        }
        if (etPostcode.getText() == null || etPostcode.length() <= 0) {
            tilPostcode.setError(" ");
            return false;
        }
        return true;
    }

    public final boolean validateBillingInfo() {
        // Billing fields are checked only when the card checks pass again here. Otherwise this
        // method returns true without looking at them.
        if (validateCardInfo()) {
            if (etFirstName.getText() == null || etFirstName.length() <= 0) {
                tilFirstName.setError(" ");
                return false;
            }
            if (etLastName.getText() == null || etLastName.length() <= 0) {
                tilLastName.setError(" ");
                return false;
            }
            if (etAddress.getText() == null || etAddress.length() <= 0) {
                tilAddress.setError(" ");
                return false;
            }
            if (etCity.getText() == null || etCity.length() <= 0) {
                tilCity.setError(" ");
                return false;
            }
        }
        return true;
    }

    /**
     * Reformats the card number in place whenever its text is not already grouped, then clears the
     * card error. Typing '12345' fails the check, because index 4 must be a space, so the digits
     * are regrouped to '1234 5' and written back. That write fires this watcher again, the check
     * now passes, and no further replace happens, which ends the cycle.
     */
    public TextWatcher cardNumberWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // format card number
            final int maxNonSpaceLength = 37;
            final int maxGroupLength = 4;
            final char groupSeparator = ' ';

            if (!isCardNumberFormatted(s, maxNonSpaceLength, maxGroupLength, groupSeparator)) {
                // Keeps at most 30 digits and drops every non-digit, so pasted text with dashes or
                // letters is reduced to its digits.
                char[] cardDigits = extractDigits(s, 30);
                String formatted = formatCardNumber(cardDigits, maxGroupLength, groupSeparator);
                s.replace(0, s.length(), formatted);
            }
            tilCardNumber.setError(null);
        }

        public final boolean isCardNumberFormatted(Editable s, int maxNonSpaceLength, int maxGroupLength, char groupSeparator) {
            boolean formatted = true;
            if (!(s.length() <= maxNonSpaceLength)) {
                formatted = false;
            }
            for (int i = 0; i < s.length(); ++i) {
                // Positions where (i+1) is divisible by 5, that is 4, 9, 14 and so on, must hold
                // the separator, and every other position must be a digit. Text ending right after
                // a full group, like '1234', counts as formatted and is left alone.
                if (i > 0 && ((i + 1) % (maxGroupLength + 1)) == 0) {
                    formatted &= (groupSeparator == s.charAt(i));
                } else {
                    formatted &= Character.isDigit(s.charAt(i));
                }
            }
            return formatted;
        }

        // Digits are packed from index 0, and unused slots stay at char 0, which formatCardNumber
        // skips.
        public final char[] extractDigits(Editable s, int maxDigits) {
            final char[] cardDigits = new char[maxDigits];
            int counter = 0;
            for (int i = 0; counter < maxDigits && i < s.length(); i++) {
                final char current = s.charAt(i);
                if (Character.isDigit(current)) {
                    cardDigits[counter++] =  current;
                }
            }
            return cardDigits;
        }

        public final String formatCardNumber(char[] cardDigits, int groupNum, char groupSep) {
            StringBuilder builder = new StringBuilder();
            for (int me = 0; me < cardDigits.length; ++me) {
                if (cardDigits[me] == 0) {
                    continue;
                }
                builder.append(cardDigits[me]);
                // A separator follows the digits at array indexes 3, 7, 11 and so on, but never
                // the last slot, index 29. Because digits are packed from the start, index 7 holds
                // the eighth digit, so eight digits become '1234 5678 ' with a trailing space.
                if ((me > 0) && (me < (cardDigits.length - 1))
                        && (((me + 1) % groupNum) == 0)) {
                    builder.append(groupSep);
                }
            }
            return builder.toString();
        }

    };

    public final void showValidDatePicker() {
        // Opens the dialog by route string with the current expiry and a listener holding this
        // activity, under request code 1000.
        ValidDateViewParams params = new ValidDateViewParams(validYear,validMonth);
        getProgressHost().showFragmentWithCallback("/app/ui/order/pay/bank/add/valid/ValidDateDialogFragment",params,
                dialog -> dialog.showWithCallback(getSupportFragmentManager(),new AddBankCardResultListener(this),(short) 1000));
    }
}
