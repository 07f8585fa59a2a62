package fragment

import android.util.Log
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.google.android.material.textview.MaterialTextView

/** Offsets [view] by the status bar height, as top padding or top margin, then reports the height. */
class TopInsetsApplier(val topOffset: Int, val view: MaterialTextView, val onInsetsApplied: (Int) -> Unit, val usePadding: Boolean) : (Int) -> Unit {
    override fun invoke(statusBarHeight: Int) {
        Log.d("ViewBindingFragment", "handleTopInsets: statusBarHeight=$statusBarHeight")
        // Sets an absolute value, so repeated insets never stack; height 24 plus offset 8 gives
        // 32.
        if (usePadding) view.updatePadding(top = statusBarHeight + topOffset)
        else view.updateLayoutParams<MarginLayoutParams> {
            // The view's layout params must be MarginLayoutParams, or the cast throws.
            topMargin = statusBarHeight + topOffset
        }
        // Reports the raw height, without topOffset.
        onInsetsApplied(statusBarHeight)
    }
}
