package app.network

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding

/**
 * Which window insets a screen's root keeps clear of: DEFAULT pads it by the system bars and the
 * keyboard.
 */
enum class InsetsMode { DEFAULT }

fun ViewBinding.applyInsets(mode: InsetsMode) {
    ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        view.updatePadding(left = bars.left, top = bars.top, right = bars.right, bottom = bars.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(root)
}

/**
 * Moves the focus to view and shows the keyboard for it.
 */
fun focusOn(view: View) {
    view.requestFocus()
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
