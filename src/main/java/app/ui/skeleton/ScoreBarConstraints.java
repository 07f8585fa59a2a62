package app.ui.skeleton;

import androidx.activity.q_2;

import ed.l_2;

import fd.i_2;

import state.h_2;
import state.k_2;
import state.u_2;
import state.y_2;

import tc.n;

/**
 * Ties the four anchors of its item to the four anchors of the reference and gives both dimensions
 * the same size value. This way the border takes the bounds of the progress item.
 */
public final class ScoreBarConstraints extends i_2 implements l_2 {
    public final k2.i_2 reference;

    @Override
    public final Object invoke(Object o) {
        h_2 constrain = (h_2) o;
        fd.g_2.f(constrain, "$this$constrainAs");
        k2.i_2 target = reference;
        k_2.b_2 start = target.b;
        j9.b_2.s2(constrain.d, start, 0.0F, 6);
        q_2.O(constrain.e_3, target.c, 0.0F, 6);
        q_2.O(constrain.g, target.e, 0.0F, 6);
        j9.b_2.s2(constrain.f, target.d, 0.0F, 6);
        u_2 fill;
        constrain.b(new y_2(fill = u_2.w));
        constrain.a(new y_2(fill));
        return n.a;
    }

    public ScoreBarConstraints(k2.i_2 reference) {
        super(1);
        this.reference = reference;
    }
}
