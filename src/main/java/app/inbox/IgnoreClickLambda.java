package app.inbox;

import fd.g_2;
import fd.i_2;
import ed.l_2;

import tc.n;

public final class IgnoreClickLambda extends i_2 implements l_2 {
    public static final IgnoreClickLambda instance = new IgnoreClickLambda();

    public IgnoreClickLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object event) {
        // A non-ThreadListEvent argument fails the cast with ClassCastException before anything
        // else runs.
        invoke((ThreadListEvent) event);
        return n.a;
    }

    // Accepts any event and does nothing with it.
    public final void invoke(ThreadListEvent threadListEvent) {
        g_2.f(threadListEvent, "it");
    }
}
