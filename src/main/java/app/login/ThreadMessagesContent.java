package app.login;

import app.inbox.MessageThreadScreenKt;
import f0.d0_2$b;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Composable body for the thread screen.
 */
public final class ThreadMessagesContent extends Lambda implements Function2 {
    public final ThreadMessagesFragment fragment;

    public ThreadMessagesContent(ThreadMessagesFragment threadMessagesFragment) {
        super(2);
        this.fragment = threadMessagesFragment;
    }


    @Override
    public final Object invoke(Object composer, Object obj) {
        // Rendering is skipped only when the masked bits equal 2 and t() holds. For example, 6 &
        // 11 = 2 qualifies, but 3 & 11 = 3 does not.
        if ((((Number) obj).intValue() & 11) == 2 && ((f0.h_2) composer).t()) {
            ((f0.h_2) composer).y();
        } else {
            d0_2$b marker = f0.d0_2.a_5;
            int flag = ThreadMessagesFragment.DEFAULT_FLAG;
            ThreadMessagesFragment fragment1 = this.fragment;
            kotlinx.coroutines.flow.l0_2 state = fragment1.getViewModel().state;
            String messageId = (String) fragment1.messageId.getValue();
            // messageId must be non-null, or this throws before rendering.
            Intrinsics.checkNotNullExpressionValue(messageId, "messageId");
            // Each run builds a new ThreadEventHandler.
            MessageThreadScreenKt.ThreadScreen(state, messageId, new ThreadEventHandler(fragment1), (f0.h_2) composer, 8, 0);
        }
        return Unit.INSTANCE;
    }
}
