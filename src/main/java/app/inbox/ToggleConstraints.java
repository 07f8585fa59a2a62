package app.inbox;

import state.u_2;
import state.w_2;
import state.y_2;

/**
 * Places the content column full width, with start and end on the parent, 16 below the anchor
 * barrier. The barrier keeps it below the lowest of the header texts.
 */
public final class ToggleConstraints extends fd.i_2 implements ed.l_2 {
    public final k2.k_2.a_2 $anchor;

    public ToggleConstraints(k2.k_2.a_2 anchor) {
        super(1);
        this.$anchor = anchor;
    }

    @Override
    public final Object invoke(Object receiver) {
        k2.h_2 scope = (k2.h_2) receiver;
        fd.g_2.f(scope, "$this$constrainAs");
        k2.i_2 parent = scope.c;
        k2.k_2.b_2 parentStart = parent.b;
        j9.b_2.s2(scope.d, parentStart, 0.0F, 6);
        androidx.activity.q_2.O(scope.e_3, this.$anchor, 16, 4);
        j9.b_2.s2(scope.f, parent.d, 0.0F, 6);
        scope.b(new y_2(u_2.w));
        scope.a(new y_2(w_2.w));
        return tc.n.a;
    }
}
