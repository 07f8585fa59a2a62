package app.inbox;

/**
 * Shared, stateless instance used for the date: 33 from the parent end and level with the parent
 * top.
 */
public final class TimeConstraints extends fd.i_2 implements ed.l_2 {
    public static final TimeConstraints instance = new TimeConstraints();

    public TimeConstraints() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        k2.h_2 scope = (k2.h_2) receiver;
        fd.g_2.f(scope, "$this$constrainAs");
        k2.i_2 parent = scope.c;
        k2.k_2.b_2 parentEnd = parent.d;
        j9.b_2.s2(scope.f, parentEnd, 33, 4);
        androidx.activity.q_2.O(scope.e_3, parent.c, 0.0F, 6);
        return tc.n.a;
    }
}
