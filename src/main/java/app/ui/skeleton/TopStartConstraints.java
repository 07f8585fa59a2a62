package app.ui.skeleton;

import androidx.activity.q_2;

import ed.l_2;

import fd.i_2;

import state.h_2;
import state.k_2;

import tc.n;

/**
 * Holds no reference, so one shared instance serves every composition. It pins the progress item
 * to two of the parent's anchors.
 */
public final class TopStartConstraints extends i_2 implements l_2 {
    public static final TopStartConstraints INSTANCE = new TopStartConstraints();

    @Override
    public final Object invoke(Object o) {
        h_2 constrain = (h_2) o;
        fd.g_2.f(constrain, "$this$constrainAs");
        k2.i_2 parent = constrain.c;
        k_2.b_2 start = parent.b;
        j9.b_2.s2(constrain.d, start, 0.0F, 6);
        q_2.O(constrain.e_3, parent.c, 0.0F, 6);
        return n.a;
    }

    public TopStartConstraints() {
        super(1);
    }
}
