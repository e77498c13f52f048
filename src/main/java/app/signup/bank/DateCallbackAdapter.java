package app.signup.bank;

import ir.erfandm.persiandatepicker.datepicker.v;

/**
 * Passes the date picker's result straight through to BirthDateCallback.
 */
public final class DateCallbackAdapter
        implements v {

    public final a5.l_2 callback;

    public DateCallbackAdapter(BirthDateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Object object) {
        a5.l_2 valueCallback = callback;
        b5.g_2.f(valueCallback, "$tmp0");
        // The object is forwarded as is, with no cast or check.
        valueCallback.b(object);
    }
}
