/*
 * Keeps an EditText's number grouped with commas as the user types. afterTextChanged detaches the
 * watcher, normalizes the leading characters, strips old commas, reformats through
 * formatThousands, moves the cursor to the end and reattaches, so its own setText calls never
 * re-enter it.
 */
package app.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import app.view.ViewInflater;

import java.util.StringTokenizer;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class ThousandsTextWatcher implements TextWatcher {
	public final EditText editText;

	/**
	 * Groups the integer part by walking it right to left and inserting a comma after every three
	 * digits. Example: "1234567.89" splits into "1234567" and "89", the loop builds "1,234,567",
	 * and the result is "1,234,567.89". Only the first two dot-separated tokens are used, so
	 * "1.2.3" gives "1.2". Empty input throws at charAt.
	 */
	public static String formatThousands(final String data) {
		String result = ".";

		String integerPart = "";
		String fractionPart = "";

		final StringTokenizer tokenizer = new StringTokenizer(data, ".");

		if (tokenizer.countTokens() > 1) {
			integerPart = tokenizer.nextToken();
			fractionPart = tokenizer.nextToken();
		} else {
			integerPart = data;
		}

		// A trailing dot of the integer part is kept at the end
		int start = integerPart.length() - 1;
		if (integerPart.charAt(integerPart.length() - 1) == '.') {
			start--;
		} else {
			result = "";
		}

		int count = 0;
		for (int i = start; i >= 0; i--) {
			if (count == 3) {
				result = Intrinsics.stringPlus(",", result);

				result = integerPart.charAt(i) + result;
				count = 0;
			} else {
				result = integerPart.charAt(i) + result; //prepend
			}
			count++;
		}

		if (fractionPart.length() > 0) {
			result = result + "." + fractionPart;
		}

		return result;
	}

	@Override
	public void afterTextChanged(final Editable editable) {
		EditText editText = this.editText;
		try {
			Intrinsics.checkNotNull(editText);
			editText.removeTextChangedListener(this);
			String text = editText.getText().toString();
			if (!text.equals("")){
				// A leading dot replaces the whole text with "0."; a leading 0 not followed by a
				// dot clears it, and the empty text then makes formatThousands throw into the
				// catch below.
				if(text.startsWith(".")){
					editText.setText("0.");
				}
				if(text.startsWith("0") && !text.startsWith("0.")){
					editText.setText("");
				}

				text = editText.getText().toString();
				final Pattern commaPattern = Pattern.compile(",");
				Intrinsics.checkNotNullExpressionValue(commaPattern, "compile(pattern)");
				final String replacement = "";
				String digits = commaPattern.matcher(text).replaceAll(replacement);
				editText.setText(formatThousands(digits));
				// setText resets the cursor, so it is put back at the end of the formatted text.
				editText.setSelection(editText.getText().toString().length());
			}
			editText.addTextChangedListener(this);
		}
		catch (Exception e){
			// Reattaching here keeps formatting active after any failure, such as the empty text
			// above.
			e.printStackTrace();
			Intrinsics.checkNotNull(editText);
			editText.addTextChangedListener(this);
		}
	}

	@Override
	public void beforeTextChanged(final CharSequence sequence, final int start, final int count, final int after) {
	}

	@Override
	public void onTextChanged(final CharSequence sequence, final int start, final int before, final int count) {
	}

	public ThousandsTextWatcher(final TextInputEditText editText) {
		this.editText = editText;
	}
}
