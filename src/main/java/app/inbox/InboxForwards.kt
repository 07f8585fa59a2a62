package app.inbox

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.ui.skeleton.SkeletonSwitch

/**
 * Forwards for the Java code of the inbox list to the members Java can't call and
 * MessageThreadForwards doesn't hold: clickable with its default indication, requestFocus (its
 * no-argument overload is hidden) and SkeletonSwitch (mangled by its Dp and Color parameters).
 */
object InboxForwards {
    @JvmStatic fun clickable(modifier: Modifier, onClick: () -> Unit) = modifier.clickable(onClick = onClick)

    @JvmStatic fun requestFocus(focusRequester: FocusRequester) = focusRequester.requestFocus()

    @JvmStatic @Composable fun skeletonSwitch(checked: Boolean, modifier: Modifier, onCheckChanged: (Boolean) -> Unit) = SkeletonSwitch(checked, modifier, onCheckChanged = onCheckChanged)
}
