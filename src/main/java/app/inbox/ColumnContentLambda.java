/*
 * Builds a full-width column whose horizontally centered child is a 28-unit black loading
 * indicator, as the body of a lazy-list item. The generic three-argument invoke casts and unboxes
 * its arguments and hands them to the typed invoke. The typed invoke either emits the column or
 * tells the composer to skip this group. The inner ColumnContent lambda supplies the column's
 * children and wraps the indicator in its own replaceable group.
 */
package app.inbox;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColumnContentLambda extends Lambda implements Function3 {
    /**
     * Single shared instance, which Previews wraps as the paging-indicator composable.
     */
    public static final ColumnContentLambda instance = new ColumnContentLambda();

    public ColumnContentLambda() {
        super(3);
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The boxed change flags become an int before the typed overload runs, and Unit is always
        // returned.
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$item");
        // The body runs unless the masked change bits equal 16 while the composer reports it may
        // skip.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            Modifier columnModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            // The column's content: the loading indicator, centered.
            final class ColumnContent extends Lambda implements Function3 {
                @Override
                public final Object invoke(Object columnScope, Object composerArg, Object changedArg) {
                    Composer columnComposer = (Composer) composerArg;
                    // The start and end group calls must stay paired, or the composer's group
                    // structure is left unbalanced.
                    columnComposer.startReplaceableGroup(-1663012499);
                    Modifier sizedModifier = MessageThreadForwards.size(Modifier.Companion, 28);
                    long color = MessageThreadForwards.black();
                    MessageThreadForwards.LoadingIndicator(sizedModifier, color, 0.0f, columnComposer, 54, 4);
                    columnComposer.endReplaceableGroup();
                    return Unit.INSTANCE;
                }

                public ColumnContent() {
                    super(3);
                }
            }
            ColumnKt.Column(columnModifier, Arrangement.INSTANCE.getTop(), alignment, new ColumnContent(), composer, 384, 0);
            // Returning here keeps the skip call below from running after content was emitted.
            return;
        }
        composer.skipToGroupEnd();
    }
}
