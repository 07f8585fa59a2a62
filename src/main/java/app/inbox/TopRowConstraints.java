package app.inbox;

import ed.Function1;

import fd.Intrinsics;
import fd.Lambda;

/**
 * Constraints for the status icon: start at the parent's start, end at the ref's start, and top
 * and bottom matching the ref's c and e anchors.
 */
public final class TopRowConstraints extends Lambda implements Function1 {
    public final k2.i_2 $ref;

    public TopRowConstraints(k2.i_2 ref) {
        super(1);
        this.$ref = ref;
    }

    @Override
    public final Object invoke(Object receiver) {
        k2.h_2 scope = (k2.h_2) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        k2.k_2.b_2 parentStart = scope.c.b;
        j9.b_2.s2(scope.d, parentStart, 0.0f, 6);
        k2.i_2 ref = this.$ref;
        k2.k_2.b_2 refStart = ref.b;
        j9.b_2.s2(scope.f, refStart, 0.0f, 6);
        androidx.activity.q_2.O(scope.e_3, ref.c, 0.0f, 6);
        androidx.activity.q_2.O(scope.g, ref.e, 0.0f, 6);
        return tc.Unit.INSTANCE;
    }
}
