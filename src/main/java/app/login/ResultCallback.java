package app.login;

/**
 * Single-method callback; onDismissed takes no arguments and returns nothing.
 */
public interface ResultCallback {
	void onDismissed();
}
