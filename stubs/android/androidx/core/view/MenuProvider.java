// Stand-in for androidx.core.view.MenuProvider (only held in a list; none of its members is called).
package androidx.core.view;

public interface MenuProvider {
}
