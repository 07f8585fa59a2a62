package animation

import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.ui.unit.IntSize

internal suspend fun SizeAnimationModifier.a_2.animateSizeCoroutine(
    targetSize: IntSize,
    modifier: SizeAnimationModifier
) {
    // Its end reason decides whether the callback runs, and a null y skips it.
    val result = a.animateTo(
        targetValue = targetSize,
        animationSpec = modifier.w
    )

    // Only an animation that ran to its end reports the start and end size
    if (result.endReason == AnimationEndReason.Finished) {
        modifier.y?.invoke(b, result.endState.value)
    }
}
