// Stand-in for MaterialDatePicker of the Persian date picker library (a fork of Material's); plain DatePicker.
package ir.erfandm.persiandatepicker.datepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import ir.erfandm.persiandatepicker.PickerDialogLayout;

import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.TimeZone;

/**
 * Stands in for the library's date picker dialog with a platform DatePicker: build passes the
 * selector and title to the fragment, and OK writes the day into the selector before calling each
 * listener in insertion order, so getSelection inside a listener already gives the new day.
 */
public class MaterialDatePicker<S> extends DialogFragment {
    private final LinkedHashSet<MaterialPickerOnPositiveButtonClickListener<? super S>> onPositiveButtonClickListeners =
            new LinkedHashSet<>();
    private DateSelector<S> dateSelector;
    private CharSequence titleText;
    // The header toggle's state, used only by a library branch the app does not reach.
    public View confirmButton;
    public CompoundButton headerToggleButton;
    public int inputMode;

    public boolean addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener<? super S> listener) {
        return onPositiveButtonClickListeners.add(listener);
    }

    public DateSelector<S> getDateSelector() {
        return dateSelector;
    }

    public final S getSelection() {
        return dateSelector.getSelection();
    }

    public void startPickerFragment() {
    }

    // Shows the selected day (today when none); OK selects the day set in the picker, as UTC midnight millis.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object selection = dateSelector.getSelection();
        // A Long selection is read back in UTC so a stored UTC midnight maps to its own calendar
        // day; with no selection the default zone gives the local date.
        Calendar day = Calendar.getInstance(selection instanceof Long ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault());
        if (selection instanceof Long) day.setTimeInMillis((Long) selection);
        DatePicker picker = new DatePicker(inflater.getContext());
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        return PickerDialogLayout.build(this, inflater.getContext(), titleText, picker, v -> {
            day.setTimeZone(TimeZone.getTimeZone("UTC"));
            day.clear();
            day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            dateSelector.select(day.getTimeInMillis());
            for (MaterialPickerOnPositiveButtonClickListener<? super S> l : onPositiveButtonClickListeners) {
                l.onPositiveButtonClick(getSelection());
            }
        });
    }

    public static final class Builder<S> {
        private final DateSelector<S> dateSelector;
        private CharSequence titleText;

        public Builder(DateSelector<S> dateSelector) {
            this.dateSelector = dateSelector;
        }

        public static Builder<Long> datePicker() {
            return new Builder<>(new SingleDateSelector());
        }

        public Builder<S> setTitleText(CharSequence titleText) {
            this.titleText = titleText;
            return this;
        }

        // The theme overlay is not applied by this stand-in.
        public Builder<S> setTheme(int themeResId) {
            return this;
        }

        public MaterialDatePicker<S> build() {
            MaterialDatePicker<S> picker = new MaterialDatePicker<>();
            picker.dateSelector = dateSelector;
            picker.titleText = titleText;
            return picker;
        }
    }
}
