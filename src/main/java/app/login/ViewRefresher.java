package app.login;

/**
 * Single-method hook: refresh() takes and returns nothing, so implementers act on state they
 * already hold.
 */
public interface ViewRefresher {
    void refresh();
}
