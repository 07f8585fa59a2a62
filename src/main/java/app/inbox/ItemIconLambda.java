package app.inbox;

import f0.h_2;

import v.i1_2;

import z8.x0_2;

import fd.g_2;
import fd.i_2;
import ed.q_2;

import tc.n;

public final class ItemIconLambda extends i_2 implements q_2 {
    public static final ItemIconLambda instance = new ItemIconLambda();

    public ItemIconLambda() {
        // Arity 3 matches the three-argument invoke below.
        super(3);
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Unboxes the change flags; an argument of the wrong type fails with ClassCastException.
        invoke((w.f_2) scope, (h_2) composer, ((Number) changed).intValue());
        return n.a;
    }

    public final void invoke(w.f_2 scope, h_2 composer, int changed) {
        g_2.f(scope, "$this$item");
        // Skip only when nothing changed and the composer allows skipping.
        if ((changed & 81) != 16 || !composer.t()) {
            x0_2.j(i1_2.d(q0.h_2.a_2.w, 16), composer, 6);
        } else {
            composer.y();
        }
    }
}
