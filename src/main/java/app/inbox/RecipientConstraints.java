package app.inbox;

import state.u_2;
import state.y_2;

/**
 * Places the recipients 4 below the first reference (the sender) and 33 from the parent start. Its
 * end stops 10 before the start of the second reference, the date.
 */
public final class RecipientConstraints extends fd.i_2 implements ed.l_2 {
    public final k2.i_2 $item;
    public final k2.i_2 $other;

    public RecipientConstraints(k2.i_2 item, k2.i_2 other) {
        super(1);
        this.$item = item;
        this.$other = other;
    }

    @Override
    public final Object invoke(Object receiver) {
        k2.h_2 scope = (k2.h_2) receiver;
        fd.g_2.f(scope, "$this$constrainAs");
        k2.k_2.b_2 parentStart = scope.c.b;
        j9.b_2.s2(scope.d, parentStart, 33, 4);
        k2.k_2.a_2 itemBottom = this.$item.e;
        androidx.activity.q_2.O(scope.e_3, itemBottom, 4, 4);
        k2.k_2.b_2 otherStart = this.$other.b;
        j9.b_2.s2(scope.f, otherStart, 10, 4);
        scope.b(new y_2(u_2.w));
        return tc.n.a;
    }
}
