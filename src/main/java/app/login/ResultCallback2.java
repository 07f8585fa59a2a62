package app.login;

/**
 * Single no-argument injector: injectSendMailFragment() neither receives nor returns data.
 */
public interface ResultCallback2 {
    void injectSendMailFragment();
}
