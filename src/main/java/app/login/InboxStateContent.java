/*
 * Renders the inbox screen inside the theme. It hands the view model's view state to inboxContent
 * together with a new InboxEventHandler, which routes every screen event back into the same
 * fragment.
 */
package app.login;

import androidx.compose.runtime.Composer;
import app.inbox.InboxScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class InboxStateContent extends Lambda implements Function2 {
    public final InboxFragment fragment;

    public InboxStateContent(InboxFragment inboxFragment) {
        super(2);
        this.fragment = inboxFragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Same skip rule: the masked bits must equal 2 and getSkipping() must hold, or the screen
        // renders.
        if ((((Number) changed).intValue() & 11) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            InboxFragment inboxFragment = this.fragment;
            // A new handler is built on each recomposition. It holds only the fragment, so
            // replacing it loses no state.
            InboxScreenKt.inboxContent(inboxFragment.getViewModel().getViewState(), new InboxEventHandler(inboxFragment), (Composer) composer, 8);
        }
        return Unit.INSTANCE;
    }
}
