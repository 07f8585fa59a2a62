package app.inbox;

import ed.Function1;

import fd.Intrinsics;
import fd.Lambda;

/**
 * Used for the date text: it starts at the ref's end, shares the ref's top and bottom, and stays
 * 32 short of the parent's end.
 */
public final class SenderConstraints extends Lambda implements Function1 {
    public final k2.i_2 $ref;

    public SenderConstraints(k2.i_2 ref) {
        super(1);
        this.$ref = ref;
    }

    @Override
    public final Object invoke(Object receiver) {
        k2.h_2 scope = (k2.h_2) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        k2.i_2 ref = this.$ref;
        k2.k_2.b_2 refEnd = ref.d;
        j9.b_2.s2(scope.d, refEnd, 0.0f, 6);
        androidx.activity.q_2.O(scope.e_3, ref.c, 0.0f, 6);
        androidx.activity.q_2.O(scope.g, ref.e, 0.0f, 6);
        k2.k_2.b_2 parentEnd = scope.c.d;
        j9.b_2.s2(scope.f, parentEnd, 32, 4);
        return tc.Unit.INSTANCE;
    }
}
