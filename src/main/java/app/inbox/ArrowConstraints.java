package app.inbox;

/**
 * Places the chevron in the gutter between the parent start and the sender. Its top and bottom
 * match the given reference, which is the sender.
 */
public final class ArrowConstraints extends fd.i_2 implements ed.l_2 {
    public final k2.i_2 $item;

    public ArrowConstraints(k2.i_2 item) {
        super(1);
        this.$item = item;
    }

    @Override
    public final Object invoke(Object receiver) {
        k2.h_2 scope = (k2.h_2) receiver;
        fd.g_2.f(scope, "$this$constrainAs");
        k2.k_2.b_2 parentStart = scope.c.b;
        j9.b_2.s2(scope.d, parentStart, 0.0F, 6);
        k2.i_2 item = this.$item;
        k2.k_2.a_2 itemTop = item.c;
        androidx.activity.q_2.O(scope.e_3, itemTop, 0.0F, 6);
        j9.b_2.s2(scope.f, item.b, 0.0F, 6);
        androidx.activity.q_2.O(scope.g, item.e, 0.0F, 6);
        return tc.n.a;
    }
}
