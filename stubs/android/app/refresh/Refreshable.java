// Stand-in for Material's DropdownMenuEndIconDelegate (unreachable library branch).
package app.refresh;

public class Refreshable {
    public long lastTouchUpTime;
    public boolean quickSuccession;

    public void handleTouchUp() {
    }
}
