package app.login;

/**
 * Single-method injector; injectSettingsFragment takes no arguments and returns nothing.
 */
public interface ResultCallback {
	void injectSettingsFragment();
}
