// Stand-in for MaterialTimePicker of the Persian date picker library (a fork of Material's); plain TimePicker.
package ir.erfandm.persiandatepicker.timepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import ir.erfandm.persiandatepicker.PickerDialogLayout;

import java.util.LinkedHashSet;

/**
 * Stands in for the library's time picker dialog with a platform TimePicker, in 24-hour view only
 * for CLOCK_24H; OK copies the picked hour and minute into the fragment before calling each
 * listener, so getHour and getMinute give the new values there.
 */
public class MaterialTimePicker extends DialogFragment {
    private final LinkedHashSet<View.OnClickListener> positiveButtonListeners = new LinkedHashSet<>();
    private int hour, minute, timeFormat;
    private CharSequence titleText;

    public boolean addOnPositiveButtonClickListener(View.OnClickListener listener) {
        return positiveButtonListeners.add(listener);
    }

    public int getHour() {
        return hour % 24;
    }

    public int getMinute() {
        return minute;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TimePicker picker = new TimePicker(inflater.getContext());
        picker.setIs24HourView(timeFormat == TimeFormat.CLOCK_24H);
        picker.setHour(hour);
        picker.setMinute(minute);
        return PickerDialogLayout.build(this, inflater.getContext(), titleText, picker, v -> {
            hour = picker.getHour();
            minute = picker.getMinute();
            for (View.OnClickListener l : positiveButtonListeners) l.onClick(v);
        });
    }

    public static final class Builder {
        private int hour, minute, timeFormat;
        private CharSequence titleText;

        public Builder setTimeFormat(int format) {
            timeFormat = format;
            return this;
        }

        public Builder setHour(int hour) {
            this.hour = hour;
            return this;
        }

        public Builder setMinute(int minute) {
            this.minute = minute % 60;
            return this;
        }

        // Only the clock input is offered by this stand-in.
        public Builder setInputMode(int inputMode) {
            return this;
        }

        public Builder setTitleText(CharSequence titleText) {
            this.titleText = titleText;
            return this;
        }

        // The theme is not applied by this stand-in.
        public Builder setTheme(int themeResId) {
            return this;
        }

        public MaterialTimePicker build() {
            MaterialTimePicker picker = new MaterialTimePicker();
            picker.hour = hour;
            picker.minute = minute;
            picker.timeFormat = timeFormat;
            picker.titleText = titleText;
            return picker;
        }
    }
}
