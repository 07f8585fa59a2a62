package app.login;

/**
 * Single-method hook: injectInboxFragment() takes and returns nothing, so implementers act on state they
 * already hold.
 */
public interface ViewRefresher {
    void injectInboxFragment();
}
