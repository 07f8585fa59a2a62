package app.login;

import app.inbox.InboxInboxScreenKt;
import f0.d0_2$b;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Renders the inbox from the view state, with a new InboxEventHandler on each run.
 */
public final class InboxStateContent extends Lambda implements Function2 {
    public final InboxFragment fragment;

    public InboxStateContent(InboxFragment inboxFragment) {
        super(2);
        this.fragment = inboxFragment;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        // Same skip rule: the masked bits must equal 2 and t() must hold, or the screen renders.
        if ((((Number) obj).intValue() & 11) == 2 && ((f0.h_2) composer).t()) {
            ((f0.h_2) composer).y();
        } else {
            d0_2$b marker = f0.d0_2.a_5;
            InboxFragment fragment1 = this.fragment;
            InboxInboxScreenKt.inboxContent(InboxFragment.access$getViewModel(fragment1).viewState, new InboxEventHandler(fragment1), (f0.h_2) composer, 8);
        }
        return Unit.INSTANCE;
    }
}
