package app.login;

/**
 * Single no-argument callback: onAction() neither receives nor returns data.
 */
public interface ResultCallback2 {
    void onAction();
}
