// Stand-in for Material's DateSelector (unreachable library branch).
package com.google.android.material.datepicker;

public interface DateSelector {
    boolean isSelectionComplete();
}
