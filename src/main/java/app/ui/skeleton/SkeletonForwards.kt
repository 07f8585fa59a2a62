/*
 * Static forwards let the Java skeleton components use Compose colours, text, text fields,
 * progress rings, modifiers and ConstraintLayout anchors. Each forward hands its arguments to the
 * library member and returns the result, and none keeps state. Colour and size constants are
 * exposed as getters, so Java reads them as long and float values and feeds them back into the
 * other forwards. For example, copy(getBlack(), 0.5f) can go straight into background.
 */
package app.ui.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Forwards for the Java code of the skeleton components to the Compose members Java can't call:
 * JVM names mangled by Dp, Color or TextUnit parameters or results, or overloads kept only for
 * binary compatibility (hidden). Each keeps the member's parameters and defaults; Java passes a Dp
 * as a float and a Color or TextUnit as a long.
 */
object SkeletonForwards {
    @JvmStatic @get:JvmName("getBlack") val black get() = Color.Black

    @JvmStatic @get:JvmName("getWhite") val white get() = Color.White

    @JvmStatic @get:JvmName("getRed") val red get() = Color.Red

    /**
     * If this is passed as text's color, Text falls back to the style's colour. If that is also
     * unspecified, it uses the ambient content colour.
     */
    @JvmStatic @get:JvmName("getUnspecified") val unspecified get() = Color.Unspecified

    /**
     * It is typed nullable so that Java gets the boxed TextAlign that text's nullable textAlign
     * parameter expects.
     */
    @JvmStatic @get:JvmName("getCenter") val center: TextAlign? get() = TextAlign.Center

    /**
     * The colour channels stay as they were. For example, red with 0.25 gives a quarter-opaque
     * red.
     */
    @JvmStatic @JvmName("copy") fun copy(color: Color, alpha: Float) = color.copy(alpha = alpha)

    /**
     * This compares the packed values, so two colours are equal only when the colour space and all
     * four channels match.
     */
    @JvmStatic @JvmName("equalsColor") fun equals(first: Color, second: Color) = first == second

    /**
     * This gives the readable channel form of the colour rather than the raw long that Java would
     * print.
     */
    @JvmStatic @JvmName("toStringColor") fun toString(color: Color) = color.toString()

    @JvmStatic @JvmName("equalsDp") fun equals(first: Dp, second: Dp) = first == second

    /**
     * For example, 16 dp prints as 16.0.dp.
     */
    @JvmStatic @JvmName("toStringDp") fun toString(dp: Dp) = dp.toString()

    /**
     * State is generic, so Java would see its value as a boxed Color object. This forward returns
     * it as a Color, which Java holds as a long. Reading value during composition subscribes the
     * caller to later changes.
     */
    @JvmStatic @JvmName("colorValue") fun colorValue(state: State<Color>) = state.value

    /**
     * If the style sets no colour, the result is Color.Unspecified.
     */
    @JvmStatic @JvmName("getColor") fun getColor(style: TextStyle) = style.color

    /**
     * The style sets only the colour; every other field is left unspecified.
     */
    @JvmStatic @JvmName("textStyle") fun textStyle(color: Color) = TextStyle(color = color)

    /**
     * This wraps the colour as a single-colour brush, the form basicTextField's cursorBrush takes.
     */
    @JvmStatic @JvmName("solidColor") fun solidColor(color: Color): Brush = SolidColor(color)

    /**
     * Arguments are positional up to maxLines, so onTextLayout and style have to be passed by
     * name.
     */
    @JvmStatic @JvmName("text") @Composable fun text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null, textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, onTextLayout: (TextLayoutResult) -> Unit = {}, style: TextStyle = LocalTextStyle.current) = Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, onTextLayout = onTextLayout, style = style)

    /**
     * The default tint is the ambient content colour at the ambient content alpha.
     */
    @JvmStatic @JvmName("icon") @Composable fun icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)) = Icon(painter, contentDescription, modifier, tint)

    /**
     * This is the determinate ring. Progress 0 draws nothing, 0.25 draws a quarter and 1 the full
     * ring, and values outside 0 to 1 are clamped.
     */
    @JvmStatic @JvmName("circularProgressIndicator") @Composable fun circularProgressIndicator(progress: Float, modifier: Modifier = Modifier, color: Color = MaterialTheme.colors.primary, strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth) = CircularProgressIndicator(progress, modifier, color, strokeWidth)

    /**
     * Java must supply every setting except onTextLayout. The fixed 1 fills the minimum-line slot
     * that follows maxLines, so the field always shows at least one line.
     */
    @JvmStatic @JvmName("basicTextField") @Composable fun basicTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle, keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, singleLine: Boolean, maxLines: Int, visualTransformation: VisualTransformation, onTextLayout: (TextLayoutResult) -> Unit = {}, interactionSource: MutableInteractionSource, cursorBrush: Brush, decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit) = BasicTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, 1, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox)

    /**
     * colors and contentPadding are passed by name because the positional list ends at
     * trailingIcon. The default padding is the one for a field without a label, and it stays that
     * way even when label is given.
     */
    @OptIn(ExperimentalMaterialApi::class) @JvmStatic @JvmName("textFieldDecorationBox") @Composable fun textFieldDecorationBox(value: String, innerTextField: @Composable () -> Unit, enabled: Boolean, singleLine: Boolean, visualTransformation: VisualTransformation, interactionSource: InteractionSource, isError: Boolean = false, label: @Composable (() -> Unit)? = null, placeholder: @Composable (() -> Unit)? = null, leadingIcon: @Composable (() -> Unit)? = null, trailingIcon: @Composable (() -> Unit)? = null, colors: TextFieldColors = TextFieldDefaults.textFieldColors(), contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding()) = TextFieldDefaults.TextFieldDecorationBox(value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, isError, label, placeholder, leadingIcon, trailingIcon, colors = colors, contentPadding = contentPadding)

    @JvmStatic @JvmName("textFieldColors") @Composable fun textFieldColors() = TextFieldDefaults.textFieldColors()

    /**
     * These are Material's minimum text-field sizes, read by Java as float dp for defaultMinSize.
     */
    @JvmStatic @get:JvmName("getMinWidth") val minWidth get() = TextFieldDefaults.MinWidth

    @JvmStatic @get:JvmName("getMinHeight") val minHeight get() = TextFieldDefaults.MinHeight

    /**
     * This thickness and the unfocused one below feed indicatorLine's two thickness parameters.
     */
    @JvmStatic @get:JvmName("getFocusedBorderThickness") val focusedBorderThickness get() = TextFieldDefaults.FocusedBorderThickness

    @JvmStatic @get:JvmName("getUnfocusedBorderThickness") val unfocusedBorderThickness get() = TextFieldDefaults.UnfocusedBorderThickness

    /**
     * indicatorLine is an extension declared inside TextFieldDefaults, so it can only be reached
     * within with(TextFieldDefaults). It draws the bottom line in the colour colors gives for the
     * current enabled, error and focus state, and uses the focused thickness while focused.
     */
    @JvmStatic @JvmName("indicatorLine") fun indicatorLine(modifier: Modifier, enabled: Boolean, isError: Boolean, interactionSource: InteractionSource, colors: TextFieldColors, focusedIndicatorLineThickness: Dp, unfocusedIndicatorLineThickness: Dp) = with(TextFieldDefaults) { modifier.indicatorLine(enabled, isError, interactionSource, colors, focusedIndicatorLineThickness, unfocusedIndicatorLineThickness) }

    @JvmStatic @JvmName("paddingValues") fun paddingValues(start: Dp, top: Dp, end: Dp, bottom: Dp) = PaddingValues(start, top, end, bottom)

    @JvmStatic @JvmName("linkTo") fun linkTo(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Dp) = anchorable.linkTo(anchor, margin)

    @JvmStatic @JvmName("linkTo") fun linkTo(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Dp) = anchorable.linkTo(anchor, margin)

    @JvmStatic @JvmName("size") fun size(modifier: Modifier, size: Dp) = modifier.size(size)

    /**
     * The minimums apply only when the incoming constraints would otherwise leave the layout
     * unconstrained.
     */
    @JvmStatic @JvmName("defaultMinSize") fun defaultMinSize(modifier: Modifier, minWidth: Dp, minHeight: Dp) = modifier.defaultMinSize(minWidth, minHeight)

    @JvmStatic @JvmName("padding") fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp) = modifier.padding(start, top, end, bottom)

    @JvmStatic @JvmName("padding") fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp) = modifier.padding(horizontal, vertical)

    /**
     * This puts the same amount on all four sides.
     */
    @JvmStatic @JvmName("padding") fun padding(modifier: Modifier, all: Dp) = modifier.padding(all)

    @JvmStatic @JvmName("background") fun background(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)

    /**
     * The border is drawn along shape, width dp thick.
     */
    @JvmStatic @JvmName("border") fun border(modifier: Modifier, width: Dp, color: Color, shape: Shape) = modifier.border(width, color, shape)

    /**
     * All four corners get the same radius.
     */
    @JvmStatic @JvmName("roundedCornerShape") fun roundedCornerShape(size: Dp) = RoundedCornerShape(size)

    @JvmStatic fun clickable(modifier: Modifier, onClick: () -> Unit) = modifier.clickable(onClick = onClick)
}
