/*
 * Emits a 16-unit-high spacer as the body of a lazy-list item, which Previews exposes as the
 * bottom spacer. The generic invoke unboxes the change flags and forwards them to the typed
 * invoke.
 */
package app.inbox;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemIconLambda extends Lambda implements Function3 {
    public static final ItemIconLambda instance = new ItemIconLambda();

    public ItemIconLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope scope, Composer composer, int changed) {
        // A null item scope fails here before any composition work is done.
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // Skip only when nothing changed and the composer allows skipping.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            // Only a height modifier is applied, so the spacer adds vertical space alone.
            SpacerKt.Spacer(MessageThreadForwards.height(Modifier.Companion, 16), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
