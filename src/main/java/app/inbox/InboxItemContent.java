/*
 * Renders the inbox header as one lazy-list item, passing the current mode and event callback
 * through to inboxHeader, and skips the work when Compose reports that nothing changed.
 */
package app.inbox;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dalmedor.proemailer.viewModels.InboxViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InboxItemContent extends Lambda implements Function3 {
    public final int changedFlags;
    public final Function1<ThreadListEvent, Unit> onEvent;
    public final InboxViewModel.InboxMode mode;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // When the changed bits masked by 81 equal 16 and the composer allows skipping, the
        // previous header output is reused.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier headerModifier = MessageThreadForwards.padding(Modifier.Companion, 27, 32, 22, 0.0f);
            InboxViewModel.InboxMode mode = this.mode;
            // The caller's changedFlags are shifted left by 6 and masked with 7168, then 6 is set;
            // for example, changedFlags 16 gives 1024 | 6 = 1030.
            InboxScreenKt.inboxHeader(0, headerModifier, mode, this.onEvent, composer, this.changedFlags << 6 & 7168 | 6, 0);
        }
        return Unit.INSTANCE;
    }

    public InboxItemContent(InboxViewModel.InboxMode mode, Function1<? super ThreadListEvent, Unit> onEvent, int changedFlags) {
        super(3);
        this.mode = mode;
        this.onEvent = (Function1<ThreadListEvent, Unit>) onEvent;
        this.changedFlags = changedFlags;
    }
}
