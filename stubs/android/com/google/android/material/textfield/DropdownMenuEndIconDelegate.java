// Stand-in for Material's DropdownMenuEndIconDelegate (unreachable library branch).
package com.google.android.material.textfield;

public class DropdownMenuEndIconDelegate {
    public long dropdownPopupActivatedAt;
    public boolean dropdownPopupDirty;

    public void showHideDropdown() {
    }
}
