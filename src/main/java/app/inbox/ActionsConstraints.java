package app.inbox;

import state.u_2;
import state.v_2;
import state.y_2;

/**
 * Places the divider full width and 16 below the given reference, the content column. The height
 * is fixed at 1.
 */
public final class ActionsConstraints extends fd.i_2 implements ed.l_2 {
    public final k2.i_2 $item;

    public ActionsConstraints(k2.i_2 item) {
        super(1);
        this.$item = item;
    }

    @Override
    public final Object invoke(Object receiver) {
        k2.h_2 scope = (k2.h_2) receiver;
        fd.g_2.f(scope, "$this$constrainAs");
        k2.i_2 parent = scope.c;
        k2.k_2.b_2 parentStart = parent.b;
        j9.b_2.s2(scope.d, parentStart, 0.0F, 6);
        j9.b_2.s2(scope.f, parent.d, 0.0F, 6);
        k2.k_2.a_2 itemBottom = this.$item.e;
        androidx.activity.q_2.O(scope.e_3, itemBottom, 16, 4);
        u_2 fillWidth = u_2.w;
        scope.b(new y_2(fillWidth));
        v_2 fixedHeight = new v_2(1);
        scope.a(new y_2(fixedHeight));
        return tc.n.a;
    }
}
