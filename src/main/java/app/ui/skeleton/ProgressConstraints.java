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
 * Places the score label after the progress item with the given margin and aligned to its top
 * anchor. A gap of 10 keeps it before the arrow, its last anchor is bound to the description, and
 * one dimension is sized by constraint.
 */
public final class ProgressConstraints extends i_2 implements l_2 {
    public final k2.i_2 progressReference;
    public final float margin;
    public final k2.i_2 arrowReference;
    public final k2.i_2 descriptionReference;

    @Override
    public final Object invoke(Object o) {
        h_2 constrain = (h_2) o;
        fd.g_2.f(constrain, "$this$constrainAs");
        k2.i_2 progress = progressReference;
        k_2.b_2 end = progress.d;
        // margin is the padding passed to TrainingScoreBody: 14 for the card, 25 for the banner.
        j9.b_2.s2(constrain.d, end, margin, 4);
        q_2.O(constrain.e_3, progress.c, 0.0F, 6);
        k_2.b_2 arrowStart = arrowReference.b;
        j9.b_2.s2(constrain.f, arrowStart, 10, 4);
        k_2.a_2 descriptionTop = descriptionReference.c;
        q_2.O(constrain.g, descriptionTop, 0.0F, 6);
        constrain.b(new y_2(u_2.w));
        return n.a;
    }

    public ProgressConstraints(k2.i_2 progressReference, float margin, k2.i_2 arrowReference,
            k2.i_2 descriptionReference) {
        super(1);
        this.progressReference = progressReference;
        this.margin = margin;
        this.arrowReference = arrowReference;
        this.descriptionReference = descriptionReference;
    }
}
