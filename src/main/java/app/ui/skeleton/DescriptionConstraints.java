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
 * Puts the description 3 below the score label and aligns it to the label's two side anchors. Its
 * bottom is tied to the parent, which closes the vertical chain.
 */
public final class DescriptionConstraints extends i_2 implements l_2 {
    public final k2.i_2 reference;

    @Override
    public final Object invoke(Object o) {
        h_2 constrain = (h_2) o;
        fd.g_2.f(constrain, "$this$constrainAs");
        k2.i_2 target = reference;
        k_2.a_2 bottom = target.e;
        q_2.O(constrain.e_3, bottom, 3, 4);
        j9.b_2.s2(constrain.d, target.b, 0.0F, 6);
        j9.b_2.s2(constrain.f, target.d, 0.0F, 6);
        k_2.a_2 parentBottom = constrain.c.e;
        q_2.O(constrain.g, parentBottom, 0.0F, 6);
        constrain.b(new y_2(u_2.w));
        return n.a;
    }

    public DescriptionConstraints(k2.i_2 reference) {
        super(1);
        this.reference = reference;
    }
}
