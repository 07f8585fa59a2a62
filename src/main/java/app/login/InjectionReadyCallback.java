package app.login;

/**
 * BaseSetupAccountFragment calls injectSetupAccountFragment once per instance, on its first onAttach.
 */
public interface InjectionReadyCallback {
    void injectSetupAccountFragment();
}
