package app.login;

/**
 * BaseSettingsFragment2 calls injectSettingsFragment2 once per instance, from its first onAttach.
 */
public interface ReadyCallback {
    void injectSettingsFragment2();
}
