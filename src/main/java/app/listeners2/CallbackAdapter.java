package app.listeners2;

import b5.Intrinsics;

import com.tornevo.somos.activity.c_admins.c4_worships.PayImporter;

import ir.erfandm.persiandatepicker.datepicker.v;

/**
 * Adapts a function to the persian datepicker's {@code v} callback.
 */

public final class CallbackAdapter implements v {
    public final a5.l_2 callback;

      /**
       * The callback is fixed at construction; each picker result is handed to it once.
       */
      public CallbackAdapter(a5.l_2 callback) {
        this.callback = callback;
    }
@Override
public void a(Object value) {

      int imark = PayImporter.DEFAULT_VALUE;
        a5.l_2 function = this.callback;
        // Throws if the wrapped function is null; otherwise the picker value is passed on
        // unchanged.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.b(value);    
}
}
