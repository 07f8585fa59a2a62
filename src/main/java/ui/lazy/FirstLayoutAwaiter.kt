/*
 * Lets a coroutine suspend until this modifier's first global-positioning callback. The first
 * callback sets isLaidOut and resumes any stored continuation, and later callbacks do nothing.
 * awaitFirstLayout returns at once if layout has already happened.
 */
package ui.lazy

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirstLayoutAwaiter : OnGloballyPositionedModifier {
    var isLaidOut = false
    var continuation: Continuation<Unit>? = null

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        if (!isLaidOut) {
            isLaidOut = true
            continuation?.resume(Unit)
            continuation = null
        }
    }

    suspend fun awaitFirstLayout() {
        if (isLaidOut) return
        // A new waiter replaces the stored one; the replaced waiter is released once this one resumes.
        val previous = continuation
        suspendCoroutine<Unit> { continuation = it }
        previous?.resume(Unit)
    }
}
