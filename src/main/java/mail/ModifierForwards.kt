/*
 * Gives Java callers plain static methods that forward to Compose's clickable modifier and
 * material ripple.
 */
package mail

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Forwards for the library members ModifierExtensions calls whose JVM names Java can't spell.
 */
object ModifierForwards {
    @JvmStatic @JvmName("clickable")
    fun clickable(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit) =
        modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)

    /**
     * Only bounded is forwarded; the ripple's other parameters keep the library's defaults.
     */
    @JvmStatic
    fun ripple(bounded: Boolean): Indication = androidx.compose.material.ripple(bounded)
}
