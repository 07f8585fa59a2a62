/*
 * Supplies a shared event handler that ignores events: the generic invoke casts its argument to
 * ThreadListEvent and returns Unit.
 */
package app.inbox;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreClickLambda extends Lambda implements Function1 {
    public static final IgnoreClickLambda instance = new IgnoreClickLambda();

    public IgnoreClickLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object event) {
        invoke((ThreadListEvent) event);
        return Unit.INSTANCE;
    }

    // Accepts any event and does nothing with it.
    public final void invoke(ThreadListEvent threadListEvent) {
        // A null event fails here, and a non-null one is dropped.
        Intrinsics.checkNotNullParameter(threadListEvent, "it");
    }
}
