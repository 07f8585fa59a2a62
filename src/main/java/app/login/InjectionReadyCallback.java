package app.login;

/**
 * BaseSetupAccountFragment calls onReady once per instance, on its first onAttach.
 */
public interface InjectionReadyCallback {
    void onReady();
}
