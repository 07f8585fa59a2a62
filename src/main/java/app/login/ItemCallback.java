package app.login;

/**
 * Single-method callback; onCompleted takes no arguments and returns nothing.
 */
public interface ItemCallback {
	void onCompleted();
}
