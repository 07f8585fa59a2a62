/*
 * Draws an outlined toggle switch on a Canvas as a rounded track and a circular thumb, whose
 * position and shared colour animate between states. The switch keeps its own checked state. That
 * state starts from the checked parameter and is reset whenever the parameter changes. A tap flips
 * it before reporting the new value to onCheckChanged, so the switch animates at once without
 * waiting for the caller.
 */
package app.ui.skeleton

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Canvas
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize

@Composable
fun SkeletonSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    size: DpSize = DpSize(54.dp, 30.dp),
    strokeWidth: Dp = 1.dp,
    uncheckedColor: Color = Color.White.copy(alpha = 0.19f),
    checkedColor: Color = Color(0xFF1400FF),
    thumbPadding: Dp = 2.dp,
    onCheckChanged: (Boolean) -> Unit
) {
    // remember keeps the first checked value across recompositions, so later parameter changes
    // reach it only through the LaunchedEffect below.
    val checkedState = remember { mutableStateOf(checked) }
    val width: Dp = size.width
    // With the default 54x30dp size and 2dp padding, the thumb radius is 13dp, so its centre moves
    // between 15dp and 39dp, with 2dp left at each end.
    val height: Dp = size.height

    // Radius of the thumb: half the height minus the padding.
    val thumbRadius: Dp = height / 2 - thumbPadding

    // Horizontal center of the thumb in pixels.
    val thumbOffset by animateFloatAsState(
        targetValue = if (checkedState.isChecked) with(LocalDensity.current) { (width - thumbRadius - thumbPadding).toPx() }
        else with(LocalDensity.current) { (thumbRadius + thumbPadding).toPx() }
    )
    // The track and the thumb share this colour, which fades over 500 ms; the thumb position uses
    // the default animation spec.
    val trackColor by animateColorAsState(
        targetValue = if (checkedState.isChecked) checkedColor else uncheckedColor,
        animationSpec = tween(durationMillis = 500)
    )
    // Keyed on checked, so a new value from the caller overwrites a local toggle; an unchanged
    // value does not relaunch.
    LaunchedEffect(key1 = checked) {
        checkedState.value = checked
    }
    Canvas(
        modifier = modifier
            .size(width = width, height = height)
            .pointerInput(onCheckChanged) {
                // The state is flipped before the callback, so onCheckChanged receives the new
                // value; a new callback restarts tap detection.
                detectTapGestures(
                    onTap = {
                        checkedState.value = !checkedState.isChecked
                        onCheckChanged(checkedState.isChecked)
                    }
                )
            }
    ) {
        drawTrack(trackColor, thumbOffset, thumbRadius, height, strokeWidth)
    }
}

private fun DrawScope.drawTrack(color: Color, thumbOffset: Float, thumbRadius: Dp, height: Dp, strokeWidth: Dp) {
    // The fixed 15dp radius is half the default 30dp height, so taller switches get less rounded
    // ends.
    val trackCornerRadius = 15.dp.toPx()
    drawRoundRect(color, Offset.Zero, size, cornerRadius = CornerRadius(trackCornerRadius), style = Stroke(width = strokeWidth.toPx()))
    drawCircle(
        color,
        radius = thumbRadius.toPx(),
        center = Offset(thumbOffset, height.toPx() / 2),
        style = Stroke(width = strokeWidth.toPx())
    )
}

private val MutableState<Boolean>.isChecked: Boolean get() = this.value
