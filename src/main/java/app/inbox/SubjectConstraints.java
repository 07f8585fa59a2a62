package app.inbox;

import ed.Function1;

import fd.Intrinsics;
import fd.Lambda;

import state.u_2;
import state.y_2;

import mail2.MailThread;

/**
 * Used for the body preview: 4 below the first ref, starting at the second ref's start and ending
 * at the third ref's end.
 */
public final class SubjectConstraints extends Lambda implements Function1 {
    public final k2.i_2 $ref;
    public final k2.i_2 $secondRef;
    public final k2.i_2 $thirdRef;
    public final MailThread $thread;

    public SubjectConstraints(k2.i_2 ref, k2.i_2 secondRef, k2.i_2 thirdRef, MailThread thread) {
        super(1);
        this.$ref = ref;
        this.$secondRef = secondRef;
        this.$thirdRef = thirdRef;
        this.$thread = thread;
    }

    @Override
    public final Object invoke(Object receiver) {
        k2.h_2 scope = (k2.h_2) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        k2.k_2.a_2 refBottom = this.$ref.e;
        // Nonzero margins in these lambdas are passed with 4 and zero margins with 6; keep that
        // pairing when changing a margin.
        androidx.activity.q_2.O(scope.e_3, refBottom, 4, 4);
        k2.k_2.b_2 secondRefStart = this.$secondRef.b;
        j9.b_2.s2(scope.d, secondRefStart, 0.0f, 6);
        k2.k_2.b_2 thirdRefEnd = this.$thirdRef.d;
        j9.b_2.s2(scope.f, thirdRefEnd, 0.0f, 6);
        scope.b(new y_2(u_2.w));
        if (this.$thread.body.length() == 0) {
            // An empty body adds one k2.f_2 entry to scope.b, and a non-empty body adds nothing.
            scope.b.add(new k2.f_2(scope));
        }
        return tc.Unit.INSTANCE;
    }
}
