/*
 * Supplies the animation spec for the score transition: every segment gets the same tween of 2000
 * ms with no delay and fast-out-slow-in easing. Nothing varies per call, so one shared instance
 * serves all uses.
 */
package app.ui.skeleton;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScoreAnimationSpec extends Lambda implements Function3 {
    public static final ScoreAnimationSpec INSTANCE = new ScoreAnimationSpec();

    @Override
    public final Object invoke(Object segmentArg, Object composerArg, Object changedArg) {
        Transition.Segment segment = (Transition.Segment) segmentArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(segment, "$this$animateFloat");
        composer.startReplaceableGroup(529906027);
        // A new tween is built on each call from the fixed duration, zero delay and easing.
        TweenSpec tween = AnimationSpecKt.tween(2000, 0, EasingKt.getFastOutSlowInEasing());
        composer.endReplaceableGroup();
        return tween;
    }

    public ScoreAnimationSpec() {
        super(3);
    }
}
