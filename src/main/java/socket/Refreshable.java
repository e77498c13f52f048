package socket;

// A screen whose content can be reloaded (ActionClickListener's default action).
public interface Refreshable {
    void refresh();
}
