package app.login;

/**
 * BaseSettingsFragment2 calls onReady2 once per instance, from its first onAttach.
 */
public interface ReadyCallback {
    void onReady2();
}
