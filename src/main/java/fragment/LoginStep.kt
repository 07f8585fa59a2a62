package fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/**
 * Base of every screen: inflates the screen's view binding and keeps it for the view's lifetime.
 * The companion holds the splash routing steps that SplashViewModel's state names.
 */
abstract class LoginStep<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : Fragment() {

    private var mutableBinding: T? = null

    val binding: T
        get() = mutableBinding!!

    /**
     * Whether back leaves this screen.
     */
    open fun allowsBackNavigation(): Boolean = true

    /**
     * Called each time the screen shows again, when the screen opened over it is gone.
     */
    open fun onShownAgain() {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) onShownAgain()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mutableBinding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mutableBinding = null
    }

    companion object {
        const val LOGIN = 2
        const val SETUP = 3
        const val PLANS = 4
        const val INBOX = 5

        /**
         * Grows the view's touch area by extra pixels on each side, through its parent.
         */
        @JvmStatic
        fun expandTouchArea(fragment: LoginStep<*>, view: View, extra: Int) {
            val parent = view.parent as View
            parent.post {
                val rect = Rect()
                view.getHitRect(rect)
                rect.inset(-extra, -extra)
                parent.touchDelegate = TouchDelegate(rect, view)
            }
        }
    }
}

/**
 * Puts the view below the status bar: its top margin becomes the status bar height plus topMargin.
 */
fun LoginStep<*>.setTopMargin(view: MaterialTextView, topMargin: Int) {
    val applier = TopInsetsApplier(topMargin, view, {}, false)
    ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
        applier(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        insets
    }
    ViewCompat.requestApplyInsets(view)
}
