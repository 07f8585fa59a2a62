package app.inbox;

/**
 * Places the time 33 from the parent end and 4 below the given reference, the date. The end edge
 * therefore lines up with the date.
 */
public final class DateConstraints extends fd.i_2 implements ed.l_2 {
    public final k2.i_2 $item;

    public DateConstraints(k2.i_2 item) {
        super(1);
        this.$item = item;
    }

    @Override
    public final Object invoke(Object receiver) {
        k2.h_2 scope = (k2.h_2) receiver;
        fd.g_2.f(scope, "$this$constrainAs");
        k2.k_2.b_2 parentEnd = scope.c.d;
        j9.b_2.s2(scope.f, parentEnd, 33, 4);
        k2.k_2.a_2 itemBottom = this.$item.e;
        androidx.activity.q_2.O(scope.e_3, itemBottom, 4, 4);
        return tc.n.a;
    }
}
