/*
 * Adds a click handler to a Modifier during composition. clickable wraps the receiver through
 * composed; on each composition, ClickableComposed remembers one MutableInteractionSource and
 * passes it, with onClick, to ModifierForwards.clickable. Because the source is kept in a
 * replaceable group's remembered slot, later recompositions reuse the same instance.
 */
package mail;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModifierExtensions {

    /**
     * No inspector information is attached to the composed modifier.
     */
    public static final Modifier clickable(Modifier modifier, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The receiver is wrapped through composed with a ClickableComposed that holds onClick.
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), new ClickableComposed(onClick));
    }

    /**
     * Holds onClick, so each composition passes the same callback into the modifier it builds.
     */
    private static final class ClickableComposed extends Lambda implements Function3 {
        private final Function0<Unit> onClick;

        ClickableComposed(Function0<Unit> onClick) {
            super(3);
            this.onClick = onClick;
        }

        @Override // kotlin.jvm.functions.Function3
        public final Object invoke(Object receiver, Object composerObject, Object changedFlags) {
            Modifier base = (Modifier) receiver;
            Composer composer = (Composer) composerObject;
            ((Number) changedFlags).intValue();
            Intrinsics.checkNotNullParameter(base, "$this$composed");
            // This start must pair with endReplaceableGroup below, so the remembered slot sits at
            // the same place on every recomposition.
            composer.startReplaceableGroup(2040758040);
            // A MutableInteractionSource is created and remembered only when the slot is
            // empty. Otherwise the remembered value is passed to clickable as is.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(remembered);
            }
            // ModifierForwards.ripple(false), true and the two nulls are fixed; only onClick
            // differs between callers.
            Modifier modifier = ModifierForwards.clickable(base, (MutableInteractionSource) remembered, ModifierForwards.ripple(false), true, null, null, onClick);
            composer.endReplaceableGroup();
            return modifier;
        }
    }
}
