package app.inbox

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import app.ui.skeleton.SkeletonSwitch
import com.dalmedor.proemailer.R

/**
 * Forwards for the Java code of the inbox list to the members Java can't call and
 * MessageThreadForwards doesn't hold: clickable with its default indication, requestFocus (its
 * no-argument overload is hidden) and SkeletonSwitch (mangled by its Dp and Color parameters), its
 * off colour one of the app's colours so that it shows on the inbox's white.
 */
object InboxForwards {
    @JvmStatic fun clickable(modifier: Modifier, onClick: () -> Unit) = modifier.clickable(onClick = onClick)

    @JvmStatic fun requestFocus(focusRequester: FocusRequester) = focusRequester.requestFocus()

    @JvmStatic @Composable fun skeletonSwitch(checked: Boolean, modifier: Modifier, onCheckChanged: (Boolean) -> Unit) = SkeletonSwitch(checked, modifier, uncheckedColor = colorResource(R.color.baseColorBlack_55), onCheckChanged = onCheckChanged)
}
