package app.ui.skeleton;

import ed.p_2;

import f0.i1_2;

import tc.n;

import vf.b0_2;

import zc.i_2;

/**
 * Coroutine body of the score effect. It writes the target into the remembered state after
 * composition, so the transition sees a change from the previous value and animates.
 */
@zc.e(c = "com.dalmedor.proemailer.ui.components.TrainingScoreKt$TrainingScoreBody$1$2$1", f = "TrainingScore.kt", l = {}, m = "invokeSuspend")
public final class SetScoreEffect extends i_2 implements p_2 {
    public final float target;
    public final i1_2<Float> state;

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((SetScoreEffect) (Object) create((b0_2) o, (xc.d_2) o1)).invokeSuspend(n.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        a1.b_2.l0(o);
        Float value = target;
        state.setValue(value);
        return n.a;
    }

    public SetScoreEffect(float target, i1_2<Float> state, xc.d_2<? super SetScoreEffect> completion) {
        super(2, (xc.d_2) completion);
        this.target = target;
        this.state = state;
    }

    @Override
    public final xc.d_2<n> create(Object o, xc.d_2<?> completion) {
        // Each run gets a fresh instance with the same target and state.
        return (xc.d_2<n>) (xc.d_2) new SetScoreEffect(target, state, (xc.d_2) completion);
    }
}
