package app.inbox;

import ed.Function1;

import fd.Intrinsics;
import fd.Lambda;

import state.u_2;
import state.y_2;

import mail2.MailThread;

/**
 * Used for the subject line: it sits below the first ref, starts with it, and ends at the second
 * ref's end.
 */
public final class LabelConstraints extends Lambda implements Function1 {
    public final k2.i_2 $ref;
    public final k2.i_2 $secondRef;
    public final MailThread $thread;
    public final DisplayMode $displayMode;

    public LabelConstraints(k2.i_2 ref, k2.i_2 secondRef, MailThread thread, DisplayMode displayMode) {
        super(1);
        this.$ref = ref;
        this.$secondRef = secondRef;
        this.$thread = thread;
        this.$displayMode = displayMode;
    }

    @Override
    public final Object invoke(Object receiver) {
        k2.h_2 scope = (k2.h_2) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        k2.i_2 ref = this.$ref;
        k2.k_2.a_2 refBottom = ref.e;
        androidx.activity.q_2.O(scope.e_3, refBottom, 0.0f, 6);
        j9.b_2.s2(scope.d, ref.b, 0.0f, 6);
        k2.k_2.b_2 secondRefEnd = this.$secondRef.d;
        j9.b_2.s2(scope.f, secondRefEnd, 0.0f, 6);
        scope.b(new y_2(u_2.w));
        // Only kept when there is a subject and the row is not in AI mode
        if (this.$thread.subject.length() == 0 || this.$displayMode == DisplayMode.AI_MODE) {
            // An empty subject or AI mode adds one k2.f_2 entry to scope.b. That is why thread and
            // mode are keys for rebuilding this lambda.
            scope.b.add(new k2.f_2(scope));
        }
        return tc.Unit.INSTANCE;
    }
}
