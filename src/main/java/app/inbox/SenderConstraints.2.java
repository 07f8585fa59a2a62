package app.inbox;

import state.u_2;
import state.y_2;

/**
 * Places the sender: its start 33 from the parent start, its top at the parent top, and its end 10
 * before the start of the given reference, which is the date.
 */
public final class SenderConstraints extends fd.i_2 implements ed.l_2 {
    public final k2.i_2 $item;

    public SenderConstraints(k2.i_2 item) {
        super(1);
        this.$item = item;
    }

    @Override
    public final Object invoke(Object receiver) {
        k2.h_2 scope = (k2.h_2) receiver;
        fd.g_2.f(scope, "$this$constrainAs");
        k2.i_2 parent = scope.c;
        k2.k_2.b_2 parentStart = parent.b;
        j9.b_2.s2(scope.d, parentStart, 33, 4);
        androidx.activity.q_2.O(scope.e_3, parent.c, 0.0F, 6);
        k2.k_2.b_2 itemStart = this.$item.b;
        j9.b_2.s2(scope.f, itemStart, 10, 4);
        scope.b(new y_2(u_2.w));
        return tc.n.a;
    }
}
