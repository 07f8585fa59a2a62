package app.ui.skeleton;

import androidx.activity.q_2;

import ed.l_2;

import fd.i_2;

import state.h_2;
import state.k_2;

import tc.n;

/**
 * Holds the arrow between the parent's top and bottom anchors, binds one side to the label's
 * anchor, and keeps 10 of margin from the parent's remaining side.
 */
public final class ArrowConstraints extends i_2 implements l_2 {
    public final k2.i_2 reference;

    @Override
    public final Object invoke(Object o) {
        h_2 constrain = (h_2) o;
        fd.g_2.f(constrain, "$this$constrainAs");
        k2.i_2 parent = constrain.c;
        k_2.a_2 parentTop = parent.c;
        q_2.O(constrain.e_3, parentTop, 0.0F, 6);
        q_2.O(constrain.g, parent.e, 0.0F, 6);
        k_2.b_2 end = reference.d;
        j9.b_2.s2(constrain.d, end, 0.0F, 6);
        j9.b_2.s2(constrain.f, parent.d, 10, 4);
        return n.a;
    }

    public ArrowConstraints(k2.i_2 reference) {
        super(1);
        this.reference = reference;
    }
}
