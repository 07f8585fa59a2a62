package app.login;

/**
 * Single-method injector; injectLoginFragment takes no arguments and returns nothing.
 */
public interface ItemCallback {
	void injectLoginFragment();
}
