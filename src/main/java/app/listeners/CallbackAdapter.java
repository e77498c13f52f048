/*
 * Forwards the date picker's positive-button selection to a stored Kotlin function. Each confirm
 * click hands the selection object, unchanged, to that function and discards whatever it returns.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;


import ir.erfandm.persiandatepicker.datepicker.MaterialPickerOnPositiveButtonClickListener;

/**
 * Adapts a function to the persian datepicker's {@code v} callback.
 */

public final class CallbackAdapter implements MaterialPickerOnPositiveButtonClickListener {
    public final kotlin.jvm.functions.Function1 callback;

      public CallbackAdapter(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
@Override
public void onPositiveButtonClick(Object value) {

        kotlin.jvm.functions.Function1 function = this.callback;
        // Throws before any call if the adapter was built with a null function.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);    
}
}
