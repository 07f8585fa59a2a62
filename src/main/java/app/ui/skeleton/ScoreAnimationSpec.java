package app.ui.skeleton;

import ed.q_2;

import f0.d0_2;
import f0.d0_2$b;
import f0.h_2;

import fd.i_2;

import r.h1_2;
import r.y0_2;

/**
 * Gives every segment of the score transition the same tween, built with 2000 as its first
 * argument. The shared INSTANCE avoids creating a new lambda per composition.
 */
public final class ScoreAnimationSpec extends i_2 implements q_2 {
    public static final ScoreAnimationSpec INSTANCE = new ScoreAnimationSpec();

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        y0_2.b_2 segment = (y0_2.b_2) o;
        h_2 composer = (h_2) o1;
        ((Number) o2).intValue();
        fd.g_2.f(segment, "$this$animateFloat");
        composer.e(529906027);
        d0_2$b composerMarker = d0_2.a_5;
        h1_2 tween = j9.b_2.g3(2000, null, 6);
        composer.G();
        return tween;
    }

    public ScoreAnimationSpec() {
        super(3);
    }
}
