/*
 * Builds an editable text field in Jetpack Compose by passing the caller's text, callback and
 * options to SkeletonForwards.basicTextField. Each call first records one three-bit change slot
 * per argument in two words, dirty and dirty1. When every slot reads unchanged and the composer
 * allows skipping, the body is skipped. Otherwise omitted arguments are resolved between
 * startDefaults and endDefaults, then the text style, a chained modifier, a cursor brush and a
 * decoration lambda are built for that call. The code ends by registering a restart lambda that
 * calls the method again with the resolved values.
 */
package app.ui.skeleton;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the static composable below; it has no fields and no instance state.
 */
public final class IndicatorTextField {

    /**
     * Wraps BasicTextField with an indicator-line modifier and a decoration box from
     * TextFieldDefaults.
     * Flags for the first ten arguments travel in changed and for the next ten in changed1, three
     * bits per argument; the masks 14, 112 and 896 step by a factor of 8. Bit n of defaults marks
     * argument n as omitted.
     */
    public static final void showIndicatorField(final String value, final Function1<? super String, Unit> onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function2<? super Composer, ? super Integer, Unit> label, Function2<? super Composer, ? super Integer, Unit> placeholder, Function2<? super Composer, ? super Integer, Unit> leadingIcon, Function2<? super Composer, ? super Integer, Unit> trailingIcon, boolean isError, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, PaddingValues contentPadding, Composer composer, final int changed, final int changed1, final int defaults) {
        // dirty and dirty1 start as the caller's flags, and each block below fills only a slot the
        // caller left at zero.
        int dirty = changed;
        int dirty1 = changed1;
        // Every resolved local is assigned on each of the three paths (skip, restart, defaults)
        // before any later read.
        Modifier resolvedModifier;
        TextStyle resolvedTextStyle;
        Function2<? super Composer, ? super Integer, Unit> resolvedLabel;
        Function2<? super Composer, ? super Integer, Unit> resolvedPlaceholder;
        Function2<? super Composer, ? super Integer, Unit> resolvedLeadingIcon;
        Function2<? super Composer, ? super Integer, Unit> resolvedTrailingIcon;
        VisualTransformation resolvedVisualTransformation;
        KeyboardOptions resolvedKeyboardOptions;
        KeyboardActions resolvedKeyboardActions;
        MutableInteractionSource resolvedInteractionSource;
        Shape resolvedShape;
        TextFieldColors resolvedColors;
        PaddingValues resolvedContentPadding;
        // Fails fast on a null value or onValueChange before any group is opened on the composer.
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        // Opens the restart group that endRestartGroup closes near the end; every path between
        // them must keep group starts and ends balanced.
        Composer currentComposer = composer.startRestartGroup(468937716);
        // Collect which arguments changed since the last composition.
        if ((defaults & 1) != 0) {
            // An omitted argument gets slot value 6 (binary 110 in mask 14), so it never triggers
            // a comparison; for example defaults = 1 makes dirty = changed | 6.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            // Slot value 4 means the value differs from the stored one and 2 means it is the same;
            // this comparison is made only when the caller's slot is zero.
            dirty = (currentComposer.changed(value) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            // 48 is 6 shifted left by 3, the omitted marker in the second slot; each later marker
            // is 6 shifted by three more bits.
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= currentComposer.changed(onValueChange) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= currentComposer.changed(modifier) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= currentComposer.changed(enabled) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= currentComposer.changed(readOnly) ? 16384 : 8192;
        }
        if ((changed & 458752) == 0) {
            // An omitted textStyle gets 65536, the same as when currentComposer.changed returns
            // false, instead of a fixed marker. Its default comes from currentComposer.consume rather
            // than a literal. keyboardOptions, keyboardActions, shape and colors follow the same rule.
            dirty |= ((defaults & 32) == 0 && currentComposer.changed(textStyle)) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= currentComposer.changed(label) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 29360128) == 0) {
            dirty |= currentComposer.changed(placeholder) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 234881024) == 0) {
            dirty |= currentComposer.changed(leadingIcon) ? 67108864 : 33554432;
        }
        if ((defaults & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            dirty |= currentComposer.changed(trailingIcon) ? 536870912 : 268435456;
        }
        if ((defaults & 1024) != 0) {
            // dirty1 is assigned rather than or-ed here because this is the first slot of the
            // second word; after this point changed1 is not read again except in the restart call.
            dirty1 = changed1 | 6;
        } else if ((changed1 & 14) == 0) {
            dirty1 = changed1 | (currentComposer.changed(isError) ? 4 : 2);
        }
        if ((defaults & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 112) == 0) {
            dirty1 |= currentComposer.changed(visualTransformation) ? 32 : 16;
        }
        if ((changed1 & 896) == 0) {
            // Unlike the blocks with a fixed marker, an omitted keyboardOptions ends up as 128
            // here, the same as an unchanged value.
            dirty1 |= (defaults & 4096) == 0 && currentComposer.changed(keyboardOptions) ? 256 : 128;
        }
        if ((changed1 & 7168) == 0) {
            dirty1 |= (defaults & 8192) == 0 && currentComposer.changed(keyboardActions) ? 2048 : 1024;
        }
        if ((defaults & 16384) != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 57344) == 0) {
            dirty1 |= currentComposer.changed(singleLine) ? 16384 : 8192;
        }
        if ((defaults & 32768) != 0) {
            dirty1 |= 196608;
        } else if ((changed1 & 458752) == 0) {
            dirty1 |= currentComposer.changed(maxLines) ? 131072 : 65536;
        }
        if ((defaults & 65536) != 0) {
            dirty1 |= 1572864;
        } else if ((changed1 & 3670016) == 0) {
            dirty1 |= currentComposer.changed(interactionSource) ? 1048576 : 524288;
        }
        if ((changed1 & 29360128) == 0) {
            dirty1 |= ((defaults & 131072) == 0 && currentComposer.changed(shape)) ? 8388608 : 4194304;
        }
        if ((changed1 & 234881024) == 0) {
            dirty1 |= ((defaults & 262144) == 0 && currentComposer.changed(colors)) ? 67108864 : 33554432;
        }
        if ((defaults & 524288) != 0) {
            dirty1 |= 805306368;
        } else if ((changed1 & 1879048192) == 0) {
            dirty1 |= currentComposer.changed(contentPadding) ? 536870912 : 268435456;
        }
        // Both words are tested against the same pattern at once. The body is skipped only when
        // both match and currentComposer.getSkipping() holds; the incoming arguments are then kept
        // unchanged.
        if ((dirty & 1533916891) == 306783378 && (1533916891 & dirty1) == 306783378 && currentComposer.getSkipping()) {
            // The mask keeps bit 0 plus the low and high bit of each slot, and the pattern puts 2
            // in all ten slots. A slot of 2 or 6 passes (6 masked by 101 gives 001) but 4 fails,
            // and bit 0 must be clear.
            currentComposer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedTextStyle = textStyle;
            resolvedLabel = label;
            resolvedPlaceholder = placeholder;
            resolvedLeadingIcon = leadingIcon;
            resolvedTrailingIcon = trailingIcon;
            resolvedVisualTransformation = visualTransformation;
            resolvedKeyboardOptions = keyboardOptions;
            resolvedKeyboardActions = keyboardActions;
            resolvedInteractionSource = interactionSource;
            resolvedShape = shape;
            resolvedColors = colors;
            resolvedContentPadding = contentPadding;
        } else {
            // startDefaults and endDefaults bracket the default computation, so the composer can
            // report whether the values computed there are still valid.
            currentComposer.startDefaults();
            // Bit 0 of changed is set only by the restart lambda below, which passes values that
            // were already resolved, so on that pass the defaults need not be recomputed.
            if ((changed & 1) != 0 && !currentComposer.getDefaultsInvalid()) {
                currentComposer.skipToGroupEnd();
                // These five slots belong to defaults that are read from the composer, not fixed;
                // clearing a slot to zero leaves no change flag for a callee, which then has to
                // compare the value itself.
                if ((defaults & 32) != 0) {
                    dirty &= -458753;
                }
                if ((defaults & 4096) != 0) {
                    dirty1 &= -897;
                }
                if ((defaults & 8192) != 0) {
                    dirty1 &= -7169;
                }
                if ((defaults & 131072) != 0) {
                    dirty1 &= -29360129;
                }
                if ((defaults & 262144) != 0) {
                    dirty1 &= -234881025;
                }
                resolvedModifier = modifier;
                resolvedTextStyle = textStyle;
                resolvedLabel = label;
                resolvedPlaceholder = placeholder;
                resolvedLeadingIcon = leadingIcon;
                resolvedTrailingIcon = trailingIcon;
                resolvedVisualTransformation = visualTransformation;
                resolvedKeyboardOptions = keyboardOptions;
                resolvedKeyboardActions = keyboardActions;
                resolvedInteractionSource = interactionSource;
                resolvedShape = shape;
                resolvedContentPadding = contentPadding;
                resolvedColors = colors;
            } else {
                // Defaults are Modifier.Companion, enabled true, readOnly false, no label,
                // placeholder or icons, and isError false.
                resolvedModifier = (defaults & 4) != 0 ? Modifier.Companion : modifier;
                if ((defaults & 8) != 0) {
                    enabled = true;
                }
                readOnly = (defaults & 16) != 0 ? false : readOnly;
                if ((defaults & 32) != 0) {
                    // Reads the text style from the composition local, so an omitted textStyle
                    // follows the ambient style of the enclosing tree.
                    resolvedTextStyle = (TextStyle) currentComposer.consume(TextKt.getLocalTextStyle());
                    // -458753 is the complement of 458752, so only the textStyle slot is cleared
                    // and every other bit stays.
                    dirty &= -458753;
                } else {
                    resolvedTextStyle = textStyle;
                }
                // Starts at null and is replaced only when bit 512 shows the trailing icon was
                // passed.
                resolvedTrailingIcon = null;
                resolvedLabel = (defaults & 64) != 0 ? null : label;
                resolvedPlaceholder = (defaults & 128) != 0 ? null : placeholder;
                resolvedLeadingIcon = (defaults & 256) != 0 ? null : leadingIcon;
                if ((defaults & 512) == 0) {
                    resolvedTrailingIcon = trailingIcon;
                }
                if ((defaults & 1024) != 0) {
                    isError = false;
                }
                if ((defaults & 2048) != 0) {
                    resolvedVisualTransformation = VisualTransformation.Companion.getNone();
                } else {
                    resolvedVisualTransformation = visualTransformation;
                }
                if ((defaults & 4096) != 0) {
                    resolvedKeyboardOptions = KeyboardOptions.Companion.getDefault();
                    dirty1 &= -897;
                } else {
                    resolvedKeyboardOptions = keyboardOptions;
                }
                if ((defaults & 8192) != 0) {
                    resolvedKeyboardActions = KeyboardActions.Companion.getDefault();
                    dirty1 &= -7169;
                } else {
                    resolvedKeyboardActions = keyboardActions;
                }
                if ((defaults & 16384) != 0) {
                    singleLine = false;
                }
                // Integer.MAX_VALUE places no practical cap on the number of lines.
                maxLines = (defaults & 32768) != 0 ? Integer.MAX_VALUE : maxLines;
                if ((defaults & 65536) != 0) {
                    // A default interaction source is built only when the read value equals
                    // Composer.Companion.getEmpty(), and is then remembered. Later passes that read
                    // it back reuse the same source.
                    currentComposer.startReplaceableGroup(-492369756);
                    Object remembered = currentComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = InteractionSourceKt.MutableInteractionSource();
                        currentComposer.updateRememberedValue(remembered);
                    }
                    // The replaceable group brackets the remembered slot, so that slot exists only
                    // on passes where interactionSource is omitted.
                    currentComposer.endReplaceableGroup();
                    resolvedInteractionSource = (MutableInteractionSource) remembered;
                } else {
                    resolvedInteractionSource = interactionSource;
                }
                if ((defaults & 131072) != 0) {
                    // The shape default comes from TextFieldDefaults; its slot is cleared next, as
                    // with the other composer-read defaults.
                    resolvedShape = TextFieldDefaults.INSTANCE.getTextFieldShape(currentComposer, 6);
                    dirty1 &= -29360129;
                } else {
                    resolvedShape = shape;
                }
                if ((defaults & 262144) != 0) {
                    // Colors default to whatever SkeletonForwards.textFieldColors returns for the
                    // current composer; resolvedColors later supplies the text, background, cursor
                    // and indicator colors.
                    resolvedColors = SkeletonForwards.textFieldColors(currentComposer, 0);
                    dirty1 &= -234881025;
                } else {
                    resolvedColors = colors;
                }
                if ((defaults & 524288) != 0) {
                    // All four sides get zero padding, so an omitted contentPadding adds no inset
                    // around the inner field.
                    float zero = 0;
                    resolvedContentPadding = SkeletonForwards.paddingValues(zero, zero, zero, zero);
                } else {
                    resolvedContentPadding = contentPadding;
                }
            }
            // Closes the defaults group opened above; every resolved local has been assigned by
            // this point on both branches.
            currentComposer.endDefaults();
            // resolvedColors.textColor is a composable call made only when the style color is
            // unspecified, so it sits in its own replaceable group to keep the slot layout stable
            // across passes that take the other branch.
            currentComposer.startReplaceableGroup(-69680887);
            long styleColor = SkeletonForwards.getColor(resolvedTextStyle);
            // Fall back to the colors' text color when the style leaves it unspecified.
            long textColor = styleColor != SkeletonForwards.getUnspecified() ? styleColor : SkeletonForwards.colorValue(resolvedColors.textColor(enabled, currentComposer, 0));
            currentComposer.endReplaceableGroup();
            // resolvedTextStyle is kept and only its color is replaced with textColor.
            TextStyle mergedStyle = resolvedTextStyle.merge(SkeletonForwards.textStyle(textColor));
            // The modifier chain is built in a fixed order: first the background in the colors'
            // background color, clipped to resolvedShape, then the indicator line, then a minimum
            // size.
            Modifier backgroundModifier = SkeletonForwards.background(resolvedModifier, SkeletonForwards.colorValue(resolvedColors.backgroundColor(enabled, currentComposer, 0)), resolvedShape);
            // Both thicknesses are passed to indicatorLine, which receives the focused and the
            // unfocused value.
            float focusedThickness = SkeletonForwards.getFocusedBorderThickness();
            float unfocusedThickness = SkeletonForwards.getUnfocusedBorderThickness();
            // Checks the receiver and the source that indicatorLine needs;
            // resolvedInteractionSource is non-null here unless a caller passed null explicitly.
            Intrinsics.checkNotNullParameter(backgroundModifier, "$this$indicatorLine");
            Intrinsics.checkNotNullParameter(resolvedInteractionSource, "interactionSource");
            // The indicator line takes enabled, isError, resolvedInteractionSource and resolvedColors, so the
            // line uses the same state as the decoration box.
            Modifier fieldModifier = SkeletonForwards.defaultMinSize(SkeletonForwards.indicatorLine(backgroundModifier, enabled, isError, resolvedInteractionSource, resolvedColors, focusedThickness, unfocusedThickness), SkeletonForwards.getMinWidth(), SkeletonForwards.getMinHeight());
            // The cursor color comes from resolvedColors.cursorColor with isError, so it follows isError.
            Brush cursorBrush = SkeletonForwards.solidColor(SkeletonForwards.colorValue(resolvedColors.cursorColor(isError, currentComposer, 0)));
            // Java lambdas and anonymous classes can capture only effectively final locals, and
            // enabled, singleLine, isError and others are reassigned above, so final copies are
            // taken for the decoration lambda.
            final boolean boxEnabled = enabled;
            final boolean boxSingleLine = singleLine;
            final VisualTransformation boxVisualTransformation = resolvedVisualTransformation;
            final MutableInteractionSource boxInteractionSource = resolvedInteractionSource;
            final boolean boxIsError = isError;
            final Function2<? super Composer, ? super Integer, Unit> boxLabel = resolvedLabel;
            final Function2<? super Composer, ? super Integer, Unit> boxPlaceholder = resolvedPlaceholder;
            final Function2<? super Composer, ? super Integer, Unit> boxLeadingIcon = resolvedLeadingIcon;
            final Function2<? super Composer, ? super Integer, Unit> boxTrailingIcon = resolvedTrailingIcon;
            final TextFieldColors boxColors = resolvedColors;
            final PaddingValues boxContentPadding = resolvedContentPadding;
            // Both dirty words are captured so the lambda can shift their slots into the
            // decoration box's own argument positions.
            final int boxDirty = dirty;
            final int boxDirty1 = dirty1;
            // The decoration box is wrapped as a composable lambda under a fixed key, so it keeps
            // its identity across recompositions; basicTextField receives it and calls it with the
            // inner text field.
            ComposableLambda decorationBox = ComposableLambdaKt.composableLambda(currentComposer, 1042767371, true, new Function3() {
                @Override
                public final Object invoke(Object textFieldArg, Object composerArg, Object changedArg) {
                    Function2 innerTextField = (Function2) textFieldArg;
                    Composer boxComposer = (Composer) composerArg;
                    int changedValue = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
                    // Only innerTextField is compared; a caller slot that is already set is
                    // trusted as it stands.
                    int innerDirty = (changedValue & 14) == 0 ? changedValue | (boxComposer.changed(innerTextField) ? 4 : 2) : changedValue;
                    // 91 keeps bit 0 and the low and high bit of the first two slots, and 18 puts
                    // 2 in each, so the box is skipped only when neither slot reports a change.
                    if ((innerDirty & 91) == 18 && boxComposer.getSkipping()) {
                        boxComposer.skipToGroupEnd();
                    } else {
                        // Shifting dirty1 right by 3 moves interactionSource from 3670016 to
                        // 458752, its sixth position, and singleLine down one slot; isError is
                        // moved separately by shifting left 18, from 14 to 3670016.
                        int dirty1Shr3 = boxDirty1 >> 3;
                        // Shifting left by 3 moves label, placeholder and leadingIcon up one slot
                        // each, for example label from 3670016 to 29360128, matching positions 8
                        // to 10.
                        int dirtyShl3 = boxDirty << 3;
                        // Shifting dirty1 right by 21 brings colors from 234881024 to 112 and
                        // contentPadding from 1879048192 to 896 in the second word; trailingIcon
                        // reaches 14 through boxDirty >> 27.
                        int dirty1Shr21 = boxDirty1 >> 21;
                        // Each outer slot moves to its argument's position in
                        // TextFieldDecorationBox. value (mask 14) stays put, innerTextField moves
                        // up by 3 into 112, enabled drops from 7168 to 896, and singleLine drops
                        // from 57344 to 7168.
                        SkeletonForwards.textFieldDecorationBox(value, innerTextField, boxEnabled, boxSingleLine, boxVisualTransformation, boxInteractionSource, boxIsError, boxLabel, boxPlaceholder, boxLeadingIcon, boxTrailingIcon, boxColors, boxContentPadding, boxComposer,
                                (dirty1Shr3 & 458752)
                                | ((boxDirty & 14) | ((innerDirty << 3) & 112) | ((boxDirty >> 3) & 896) | (dirty1Shr3 & 7168) | ((boxDirty1 << 9) & 57344))
                                | ((boxDirty1 << 18) & 3670016) | (29360128 & dirtyShl3) | (234881024 & dirtyShl3) | (dirtyShl3 & 1879048192),
                                ((boxDirty >> 27) & 14) | 3072 | (dirty1Shr21 & 112) | (dirty1Shr21 & 896), 0);
                    }
                    // The lambda's return value is ignored by its callers, so Unit is all it
                    // returns.
                    return Unit.INSTANCE;
                }
            });
            // Shifting by 12 moves dirty1 up four slots. keyboardOptions goes from 896 to 3670016
            // and keyboardActions from 7168 to 29360128; singleLine and maxLines follow. This
            // matches their 7th to 10th positions in BasicTextField.
            int dirty1Shl12 = dirty1 << 12;
            // The modifier and textStyle slots are left out because fieldModifier and mergedStyle are new
            // objects. In the second word, visualTransformation moves 112 >> 3 = 14 and
            // interactionSource moves 3670016 >> 12 = 896.
            SkeletonForwards.basicTextField(value, onValueChange, fieldModifier, enabled, readOnly, mergedStyle, resolvedKeyboardOptions, resolvedKeyboardActions, singleLine, maxLines, resolvedVisualTransformation, null, resolvedInteractionSource, cursorBrush, (Function3) decorationBox, currentComposer,
                    (dirty & 14) | (dirty & 112) | (dirty & 7168) | (dirty & 57344) | (dirty1Shl12 & 3670016) | (dirty1Shl12 & 29360128)
                    | (dirty1Shl12 & 234881024) | (dirty1Shl12 & 1879048192), ((dirty1 >> 3) & 14) | 24576 | ((dirty1 >> 12) & 896), 2048);
        }
        // Restart passes the resolved values with changed | 1. Unless currentComposer.getDefaultsInvalid()
        // holds, the defaults branch is then skipped and omitted arguments keep the values chosen
        // on this pass.
        ScopeUpdateScope scope = currentComposer.endRestartGroup();
        // With no scope returned there is nothing to register, and no restart lambda is created.
        if (scope != null) {
            // The restart captures hold the resolved values rather than the raw arguments, so a
            // restart with bit 0 set reuses what this pass chose, including the remembered
            // interaction source.
            final Modifier restartModifier = resolvedModifier;
            final boolean restartEnabled = enabled;
            final boolean restartReadOnly = readOnly;
            final TextStyle restartTextStyle = resolvedTextStyle;
            final Function2<? super Composer, ? super Integer, Unit> restartLabel = resolvedLabel;
            final Function2<? super Composer, ? super Integer, Unit> restartPlaceholder = resolvedPlaceholder;
            final Function2<? super Composer, ? super Integer, Unit> restartLeadingIcon = resolvedLeadingIcon;
            final Function2<? super Composer, ? super Integer, Unit> restartTrailingIcon = resolvedTrailingIcon;
            final boolean restartIsError = isError;
            final VisualTransformation restartVisualTransformation = resolvedVisualTransformation;
            final KeyboardOptions restartKeyboardOptions = resolvedKeyboardOptions;
            final KeyboardActions restartKeyboardActions = resolvedKeyboardActions;
            final boolean restartSingleLine = singleLine;
            final int restartMaxLines = maxLines;
            final MutableInteractionSource restartInteractionSource = resolvedInteractionSource;
            final Shape restartShape = resolvedShape;
            final TextFieldColors restartColors = resolvedColors;
            final PaddingValues restartContentPadding = resolvedContentPadding;
            // Re-run this composable with the same arguments when the scope is invalidated.
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    // The incoming changed value is read and discarded; the flags passed on come
                    // from the captured changed, changed1 and defaults.
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // changed1 and defaults go back unchanged, so the omitted markers for the
                    // second word are rebuilt from defaults on the next pass, as they were here.
                    IndicatorTextField.showIndicatorField(value, onValueChange, restartModifier, restartEnabled, restartReadOnly, restartTextStyle, restartLabel, restartPlaceholder, restartLeadingIcon, restartTrailingIcon, restartIsError, restartVisualTransformation, restartKeyboardOptions, restartKeyboardActions, restartSingleLine, restartMaxLines, restartInteractionSource, restartShape, restartColors, restartContentPadding, restartComposer, changed | 1, changed1, defaults);
                    // Returning Unit completes the Function2 contract for the restart scope.
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
