package app.inbox;

import state.u_2;
import state.y_2;

/**
 * Places the body 33 in from both parent edges and 20 below the given reference, the recipients.
 */
public final class BodyConstraints extends fd.i_2 implements ed.l_2 {
    public final k2.i_2 $item;

    public BodyConstraints(k2.i_2 item) {
        super(1);
        this.$item = item;
    }

    @Override
    public final Object invoke(Object receiver) {
        k2.h_2 scope = (k2.h_2) receiver;
        fd.g_2.f(scope, "$this$constrainAs");
        k2.i_2 parent = scope.c;
        k2.k_2.b_2 parentStart = parent.b;
        float horizontalMargin = 33;
        j9.b_2.s2(scope.d, parentStart, horizontalMargin, 4);
        j9.b_2.s2(scope.f, parent.d, horizontalMargin, 4);
        k2.k_2.a_2 itemBottom = this.$item.e;
        androidx.activity.q_2.O(scope.e_3, itemBottom, 20, 4);
        scope.b(new y_2(u_2.w));
        return tc.n.a;
    }
}
