/*
 * Validates the Shaba field of the bank page on every edit and fills in the bank label. It stores
 * the field's digits on SignUp3 and clears shabaValid. It accepts the value only when the digits
 * at index 2 to 4 read 017 and there are exactly 24 digits; any other code shows an error on the
 * field. Each run ends by reporting page 2 as valid only if shabaValid and the card flag cardValid
 * are both true.
 */
package app.signup.bank;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

import app.keyboard.ViewUtilsKt;

/**
 * TextWatcher for Shaba (IBAN) number input.
 * Validates the IBAN format and extracts bank information.
 */
public final class ShabaTextWatcher implements TextWatcher {

    public final BankInfoFragment fragment;

    public ShabaTextWatcher(BankInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op for this implementation
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No-op for this implementation
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = ViewUtilsKt.getDigitsFromText(fragment.binding.edtShaba);

        fragment.signUp3.setShabaNumber(digits);
        // Cleared first so that any path that does not reach the length check leaves the Shaba
        // invalid.
        fragment.shabaValid = false;

        // The checks below work on the value read back from the activity, not on the field text.
        String shabaNumber = fragment.signUp3.getShabaNumber();

        if (shabaNumber.length() >= 5) {
            boolean isValidBankCode = false;

            if (shabaNumber.length() >= 5) {
                // For example, digits starting 12017 give substring(2, 5) = "017"; the outer
                // length check guarantees those five characters exist.
                String substring = shabaNumber.substring(2, 5);
                isValidBankCode = substring.equals("017");
            }

            if (isValidBankCode) {
                // The label and account number are filled only once at least seven digits exist,
                // so substring(6) below is never empty.
                if (s != null && shabaNumber.length() > 6) {
                    fragment.binding.txBankName.setText("بانک ملی ");

                    // Extract account number (skip first 6 digits)
                    String accountPart = shabaNumber.substring(6, shabaNumber.length());
                    // With the 24 digits 120170000000123456789012, the part after the first six is
                    // 000000123456789012, which parses to 123456789012 with its leading zeros
                    // dropped.
                    fragment.signUp3.setAccountNumber(Long.parseLong(accountPart));

                    // Update bank name with account number
                    if (fragment.signUp3.getAccountNumber() > 0) {
                        // An all-zero account part parses to 0, which skips this branch and leaves
                        // the label without the account suffix.
                        CharSequence bankName = fragment.binding.txBankName.getText();
                        String newText = bankName + " به شماره حساب: " +
                                fragment.signUp3.getAccountNumber();
                        fragment.binding.txBankName.setText(newText);
                    }
                }

                // Validate IBAN length (24 digits)
                fragment.shabaValid = fragment.signUp3.getShabaNumber().length() == 24;
            } else {
                // Invalid bank code
                TextInputEditText shabaField = fragment.binding.edtShaba;
                String errorMessage = "فقط شبای ملی قابل قبول است";
                ViewUtilsKt.showFontError(shabaField, errorMessage);
            }
        } else {
            // Shaba number too short
            fragment.binding.txBankName.setText("");
        }

        // Check if all fields are valid
        boolean isAllValid = fragment.shabaValid && fragment.cardValid;

        // CardNumberTextWatcher reports the same page with the same conjunction, so whichever
        // field changed last sends the current state of both.
        fragment.validator.onValidityChanged(2, isAllValid);
    }
}
