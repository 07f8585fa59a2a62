package app.inbox;

import ed.Function1;

import fd.Intrinsics;
import fd.Lambda;

import state.u_2;
import state.y_2;

/**
 * Used for the sender name. The 32 from the parent's start leaves room for the icon, and the 10
 * keeps a gap before the ref's start.
 */
public final class DateConstraints extends Lambda implements Function1 {
    public final k2.i_2 $ref;

    public DateConstraints(k2.i_2 ref) {
        super(1);
        this.$ref = ref;
    }

    @Override
    public final Object invoke(Object receiver) {
        k2.h_2 scope = (k2.h_2) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        k2.i_2 parent = scope.c;
        k2.k_2.b_2 parentStart = parent.b;
        j9.b_2.s2(scope.d, parentStart, 32, 4);
        k2.k_2.b_2 refStart = this.$ref.b;
        j9.b_2.s2(scope.f, refStart, 10, 4);
        androidx.activity.q_2.O(scope.e_3, parent.c, 0.0f, 6);
        scope.b(new y_2(u_2.w));
        return tc.Unit.INSTANCE;
    }
}
