package app.inbox;

import ed.Function1;

import fd.Intrinsics;
import fd.Lambda;

/**
 * Used for the open-thread arrow: its top, bottom and end match the parent, and its start is
 * linked to the ref's end.
 */
public final class ChevronConstraints extends Lambda implements Function1 {
    public final k2.i_2 $ref;

    public ChevronConstraints(k2.i_2 ref) {
        super(1);
        this.$ref = ref;
    }

    @Override
    public final Object invoke(Object receiver) {
        k2.h_2 scope = (k2.h_2) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        k2.i_2 parent = scope.c;
        k2.k_2.a_2 parentTop = parent.c;
        androidx.activity.q_2.O(scope.e_3, parentTop, 0.0f, 6);
        androidx.activity.q_2.O(scope.g, parent.e, 0.0f, 6);
        j9.b_2.s2(scope.f, parent.d, 0.0f, 6);
        k2.k_2.b_2 refEnd = this.$ref.d;
        j9.b_2.s2(scope.d, refEnd, 0.0f, 6);
        return tc.Unit.INSTANCE;
    }
}
