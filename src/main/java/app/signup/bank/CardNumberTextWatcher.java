package app.signup.bank;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

import app.keyboard.ViewUtilsKt;

/**
 * TextWatcher for bank card number input.
 * Validates the card number format and checks if it's from the correct bank.
 */
public final class CardNumberTextWatcher implements TextWatcher {

    /**
     * This reads and writes the validity flags on the shared BankInfoFragment.
     */
    public final BankInfoFragment fragment;

    public CardNumberTextWatcher(BankInfoFragment fragment) {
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
        // Store the raw card text on the sign-up activity
        String cardNumberString = String.valueOf(fragment.binding.edtCart.getText());
        // The raw text is stored, separators included, whereas the Shaba watcher stores only
        // digits.
        fragment.signUp3.setCardNumber(cardNumberString);

        // Get digits from text
        String cardDigits = ViewUtilsKt.getDigitsFromText(fragment.binding.edtCart);
        // This resets on every edit, so only an exact 16-digit match can leave the card valid.
        fragment.cardValid = false;

        // Check if we have enough digits for validation
        boolean hasEnoughDigits = cardDigits.length() >= 6;

        // Under 6 digits no error is shown and the card stays invalid.
        if (hasEnoughDigits) {
            // Check if card belongs to Bank Melli (prefix 603799)
            boolean isBankMelli = false;

            if (cardDigits.length() >= 6) {
                String prefix = cardDigits.substring(0, 6);
                // The first six digits must equal this fixed prefix. Any other prefix shows an
                // error.
                isBankMelli = prefix.equals("603799");
            }

            if (isBankMelli) {
                // Validate card length (should be 16 digits)
                fragment.cardValid = cardDigits.length() == 16;
            } else {
                // Not a Bank Melli card
                TextInputEditText cardField = fragment.binding.edtCart;
                String errorMessage = "شماره کارت بانک ملی وارد فرمائید";
                ViewUtilsKt.showFontError(cardField, errorMessage);
            }
        }

        // Check if all payment fields are valid
        boolean allValid = fragment.shabaValid && fragment.cardValid;
        // This uses the same page index as the Shaba watcher, so both fields must pass before page
        // 2 counts as valid.
        fragment.validator.onValidityChanged(2, allValid);
    }
}
