/*
 * Static forwards let the Java message-thread screen reach Compose text, icon, progress and
 * pull-to-refresh composables, modifiers, colours and ConstraintLayout anchors. Each method passes
 * its arguments straight to the library member and returns that member's result. None of them
 * keeps state. Dp, Color and TextAlign are inline value classes, so Java hands a Dp over as a
 * float and a Color as a long. Each @JvmName gives its forward a plain name that Java can write.
 */
package app.inbox

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.contentColorFor
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.LayoutReference
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Forwards for the library members the Java thread screen calls whose JVM names Java can't spell
 * (Dp, Color, TextUnit and TextAlign parameters, value-class boxes).
 */
object MessageThreadForwards {
    /**
     * The positional arguments stop at maxLines, so onTextLayout and style are passed by name. The
     * style falls back to LocalTextStyle.current, which is read from the calling composition.
     */
    @JvmStatic @JvmName("Text") @Composable
    fun Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null, textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, onTextLayout: (TextLayoutResult) -> Unit = {}, style: TextStyle = LocalTextStyle.current) =
        androidx.compose.material.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, onTextLayout = onTextLayout, style = style)

    /**
     * tint defaults to the ambient content colour at the ambient alpha. For example, black content
     * with alpha 0.6 gives a 60%-opaque black icon.
     */
    @JvmStatic @JvmName("Icon") @Composable
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)) =
        androidx.compose.material.Icon(painter, contentDescription, modifier, tint)

    /**
     * This is the indeterminate spinner: with no progress argument it keeps animating until it
     * leaves the composition.
     */
    @JvmStatic @JvmName("LoadingIndicator") @Composable
    fun LoadingIndicator(modifier: Modifier = Modifier, color: Color = MaterialTheme.colors.primary, strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth) =
        CircularProgressIndicator(modifier, color, strokeWidth)

    /**
     * While refreshing is true the indicator spins. Otherwise it follows the pull distance held in
     * state. With scale false it keeps its full size while being pulled in.
     */
    @OptIn(ExperimentalMaterialApi::class) @JvmStatic @JvmName("PullRefreshIndicator") @Composable
    fun PullRefreshIndicator(refreshing: Boolean, state: PullRefreshState, modifier: Modifier = Modifier, backgroundColor: Color = MaterialTheme.colors.surface, contentColor: Color = contentColorFor(backgroundColor), scale: Boolean = false) =
        androidx.compose.material.pullrefresh.PullRefreshIndicator(refreshing, state, modifier, backgroundColor, contentColor, scale)

    @OptIn(ExperimentalMaterialApi::class) @JvmStatic @Composable
    fun rememberPullRefreshState(refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState =
        androidx.compose.material.pullrefresh.rememberPullRefreshState(refreshing, onRefresh)

    /**
     * Updater wraps the composer, and Java cannot build one. set runs block on the current node
     * only while the node is being inserted or when value differs from the remembered one. For
     * example, setting the same text on two passes runs block once.
     */
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

    /**
     * The result is typed Any so that Java holds the boxed SkippableUpdater, with the composer
     * inside.
     */
    @JvmStatic
    fun skippableUpdater(composer: Composer): Any = SkippableUpdater<Any>(composer)

    @JvmStatic @JvmName("black")
    fun black(): Color = Color.Black

    /**
     * Only alpha changes. For example, black with 0.5 becomes half-transparent black, and the
     * colour channels stay as they were.
     */
    @JvmStatic @JvmName("copy")
    fun copy(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

    /**
     * It is typed nullable so that the result is the boxed TextAlign that Text's nullable
     * textAlign parameter takes.
     */
    @JvmStatic @JvmName("textAlignCenter")
    fun textAlignCenter(): TextAlign? = TextAlign.Center

    /**
     * start and end follow layout direction, so start is the right edge in right-to-left layouts.
     */
    @JvmStatic @JvmName("padding")
    fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp) = modifier.padding(start, top, end, bottom)

    /**
     * horizontal goes on both start and end, and vertical on top and bottom. For example, 16 and 8
     * give 16 dp at each side and 8 dp above and below.
     */
    @JvmStatic @JvmName("padding")
    fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp) = modifier.padding(horizontal, vertical)

    /**
     * Width and height are both set to size, as far as the incoming constraints allow.
     */
    @JvmStatic @JvmName("size")
    fun size(modifier: Modifier, size: Dp) = modifier.size(size)

    @JvmStatic @JvmName("height")
    fun height(modifier: Modifier, height: Dp) = modifier.height(height)

    /**
     * The colour is drawn clipped to shape. Padding chained after this call lies inside the
     * background.
     */
    @JvmStatic @JvmName("background")
    fun background(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)

    /**
     * If enabled is false, taps are ignored and onClick is never called. If indication is null, no
     * press effect is drawn.
     */
    @JvmStatic @JvmName("clickable")
    fun clickable(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit) =
        modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)

    /**
     * This links a start or end anchor to anchor, with margin between them.
     */
    @JvmStatic @JvmName("linkTo")
    fun linkTo(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Dp) = anchorable.linkTo(anchor, margin)

    /**
     * This is the vertical-axis counterpart, for top and bottom anchors.
     */
    @JvmStatic @JvmName("linkTo")
    fun linkTo(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Dp) = anchorable.linkTo(anchor, margin)

    /**
     * This gives a fixed size; for example, 40 makes the element exactly 40 dp along the dimension
     * it is set on.
     */
    @JvmStatic @JvmName("value")
    fun value(dp: Dp): Dimension = Dimension.value(dp)

    /**
     * The Java array is spread into the vararg, which is why margin must be passed by name. The
     * barrier sits margin below the lowest of the elements.
     */
    @JvmStatic @JvmName("createBottomBarrier")
    fun createBottomBarrier(scope: ConstraintLayoutBaseScope, elements: Array<LayoutReference>, margin: Dp) = scope.createBottomBarrier(*elements, margin = margin)
}
