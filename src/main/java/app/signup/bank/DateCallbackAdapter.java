/*
 * Bridges the date picker's positive-button listener to BirthDateCallback, passing the confirmed
 * selection straight to its invoke.
 */
package app.signup.bank;

import ir.erfandm.persiandatepicker.datepicker.MaterialPickerOnPositiveButtonClickListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DateCallbackAdapter
        implements MaterialPickerOnPositiveButtonClickListener {

    public final Function1 callback;

    public DateCallbackAdapter(BirthDateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onPositiveButtonClick(Object object) {
        Function1 valueCallback = callback;
        Intrinsics.checkNotNullParameter(valueCallback, "$tmp0");
        // The callback's Unit result is dropped, because the listener returns nothing.
        valueCallback.invoke(object);
    }
}
