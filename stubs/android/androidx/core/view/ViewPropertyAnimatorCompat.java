// Stand-in for androidx.core.view.ViewPropertyAnimatorCompat (only its type is used).
package androidx.core.view;

public class ViewPropertyAnimatorCompat {
}
