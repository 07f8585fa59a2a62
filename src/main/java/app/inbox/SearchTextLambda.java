/*
 * Draws the placeholder text "Search" at 14 sp through MessageThreadForwards.Text, in a color
 * copied from black with 0.5f. The generic invoke unboxes the change flags, and the typed invoke
 * draws the text or skips the group.
 */
package app.inbox;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SearchTextLambda extends Lambda implements Function2 {
    public static final SearchTextLambda instance = new SearchTextLambda();

    public SearchTextLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // Only the text, color and size are set here; the null and zero arguments leave the
            // remaining text options at the values the trailing ints select.
            MessageThreadForwards.Text("Search", null, MessageThreadForwards.copy(MessageThreadForwards.black(), 0.5f), TextUnitKt.getSp(14), null, null, null, 0, null, null, 0, 0, false, 0, null, null, composer, 3462, 0, 65522);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
