/*
 * Callback through which a page reports whether its input is valid.
 */
package app.signup.bank;

public interface PageValidator {
    void onValidityChanged(int pageIndex, boolean isValid);
}
