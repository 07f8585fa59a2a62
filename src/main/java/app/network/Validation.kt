/*
 * These are email input checks plus small view chores the screens repeat: showing and hiding
 * views, closing the keyboard, short toasts, and reporting keyboard visibility from window insets.
 * Each method is static and keeps no state.
 */
package app.network

import android.app.Activity
import android.content.Context
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Input checks and small view helpers shared by the screens.
 */
object Validation {
    /**
     * matches() needs the whole string to fit the address pattern, so an address with a trailing
     * space fails.
     */
    @JvmStatic
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        // GONE also gives up the view's layout space, unlike INVISIBLE.
        view.visibility = View.GONE
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // When nothing has focus, the decor view still supplies a window token for the call.
        val view = activity.currentFocus ?: activity.window.decorView
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showError(message: String, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMessage(message: String, activity: Activity) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Calls listener with true when the keyboard shows over the fragment's view, false when it
     * hides.
     */
    @JvmStatic
    fun onKeyboardVisibilityChanged(fragment: Fragment, listener: (Boolean) -> Any?) {
        // requireView throws if the fragment has no view yet. This listener replaces any listener
        // set on that view before.
        ViewCompat.setOnApplyWindowInsetsListener(fragment.requireView()) { _, insets ->
            listener(insets.isVisible(WindowInsetsCompat.Type.ime()))
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    @JvmStatic
    fun findFragment(fragmentManager: FragmentManager, containerId: Int): Fragment? =
        fragmentManager.findFragmentById(containerId)
}
