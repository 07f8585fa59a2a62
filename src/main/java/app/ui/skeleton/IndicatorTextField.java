package app.ui.skeleton;

import a0.KeyboardActions;
import a0.KeyboardOptions;

import androidx.compose.ui.platform.j1_2;

import c0.TextFieldDefaults;
import c0.TextKt;
import c0.f2_2;
import c0.g2_2;
import c0.o3_2;
import c0.r3_2;

import ed.Function1;
import ed.Function2;
import ed.Function3;

import f0.Composer;
import f0.ComposerImpl;
import f0.y1_2;

import fd.Intrinsics;

import q0.Modifier;

import r1.TextStyle;

import tc.Unit;

import u.MutableInteractionSource;
import u.m_2;

import v.i1_2;
import v.q0_2;
import v.r0_2;

import v0.Color;
import v0.g0_2;
import v0.j0_2;

import y1.VisualTransformation;

public final class IndicatorTextField {

    /**
     * Wraps a0.e.a with an indicator-line modifier and a decoration box from TextFieldDefaults.
     * Flags for the first ten arguments travel in changed and for the next ten in changed1, three
     * bits per argument; the masks 14, 112 and 896 step by a factor of 8. Bit n of defaults marks
     * argument n as omitted.
     */
    public static final void showIndicatorField(final String value, final Function1<? super String, Unit> onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function2<? super Composer, ? super Integer, Unit> label, Function2<? super Composer, ? super Integer, Unit> placeholder, Function2<? super Composer, ? super Integer, Unit> leadingIcon, Function2<? super Composer, ? super Integer, Unit> trailingIcon, boolean isError, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, MutableInteractionSource interactionSource, g0_2 shape, o3_2 colors, q0_2 contentPadding, Composer composer, final int changed, final int changed1, final int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        Modifier modifier2;
        TextStyle textStyle2;
        Function2<? super Composer, ? super Integer, Unit> label2;
        Function2<? super Composer, ? super Integer, Unit> placeholder2;
        Function2<? super Composer, ? super Integer, Unit> leadingIcon2;
        Function2<? super Composer, ? super Integer, Unit> trailingIcon2;
        VisualTransformation visualTransformation2;
        KeyboardOptions keyboardOptions2;
        KeyboardActions keyboardActions2;
        MutableInteractionSource interactionSource2;
        g0_2 shape2;
        o3_2 colors2;
        q0_2 contentPadding2;
        // value and onValueChange have no defaults and must not be null.
        Intrinsics.f(value, "value");
        Intrinsics.f(onValueChange, "onValueChange");
        ComposerImpl composerImpl = composer.q(468937716);
        // Collect which arguments changed since the last composition.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.I(value) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.I(onValueChange) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.I(modifier) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.c(enabled) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= composerImpl.c(readOnly) ? 16384 : 8192;
        }
        if ((changed & 458752) == 0) {
            // An omitted textStyle gets 65536, the same as when composerImpl.I returns false,
            // instead of a fixed marker. Its default comes from composerImpl.l rather than a
            // literal. keyboardOptions, keyboardActions, shape and colors follow the same rule.
            dirty |= ((defaults & 32) == 0 && composerImpl.I(textStyle)) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= composerImpl.I(label) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 29360128) == 0) {
            dirty |= composerImpl.I(placeholder) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 234881024) == 0) {
            dirty |= composerImpl.I(leadingIcon) ? 67108864 : 33554432;
        }
        if ((defaults & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            dirty |= composerImpl.I(trailingIcon) ? 536870912 : 268435456;
        }
        if ((defaults & 1024) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 14) == 0) {
            dirty1 = changed1 | (composerImpl.c(isError) ? 4 : 2);
        }
        if ((defaults & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 112) == 0) {
            dirty1 |= composerImpl.I(visualTransformation) ? 32 : 16;
        }
        if ((changed1 & 896) == 0) {
            dirty1 |= (defaults & 4096) == 0 && composerImpl.I(keyboardOptions) ? 256 : 128;
        }
        if ((changed1 & 7168) == 0) {
            dirty1 |= (defaults & 8192) == 0 && composerImpl.I(keyboardActions) ? 2048 : 1024;
        }
        if ((defaults & 16384) != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 57344) == 0) {
            dirty1 |= composerImpl.c(singleLine) ? 16384 : 8192;
        }
        if ((defaults & 32768) != 0) {
            dirty1 |= 196608;
        } else if ((changed1 & 458752) == 0) {
            dirty1 |= composerImpl.i(maxLines) ? 131072 : 65536;
        }
        if ((defaults & 65536) != 0) {
            dirty1 |= 1572864;
        } else if ((changed1 & 3670016) == 0) {
            dirty1 |= composerImpl.I(interactionSource) ? 1048576 : 524288;
        }
        if ((changed1 & 29360128) == 0) {
            dirty1 |= ((defaults & 131072) == 0 && composerImpl.I(shape)) ? 8388608 : 4194304;
        }
        if ((changed1 & 234881024) == 0) {
            dirty1 |= ((defaults & 262144) == 0 && composerImpl.I(colors)) ? 67108864 : 33554432;
        }
        if ((defaults & 524288) != 0) {
            dirty1 |= 805306368;
        } else if ((changed1 & 1879048192) == 0) {
            dirty1 |= composerImpl.I(contentPadding) ? 536870912 : 268435456;
        }
        // Both words are tested against the same pattern at once. The body is skipped only when
        // both match and composerImpl.t() holds; the incoming arguments are then kept unchanged.
        if ((dirty & 1533916891) == 306783378 && (1533916891 & dirty1) == 306783378 && composerImpl.t()) {
            composerImpl.y();
            modifier2 = modifier;
            textStyle2 = textStyle;
            label2 = label;
            placeholder2 = placeholder;
            leadingIcon2 = leadingIcon;
            trailingIcon2 = trailingIcon;
            visualTransformation2 = visualTransformation;
            keyboardOptions2 = keyboardOptions;
            keyboardActions2 = keyboardActions;
            interactionSource2 = interactionSource;
            shape2 = shape;
            colors2 = colors;
            contentPadding2 = contentPadding;
        } else {
            composerImpl.u0();
            // Bit 0 of changed is set by the restart lambda below, which passes values that are
            // already resolved. On this path the defaults are not applied again and the passed
            // values are kept.
            if ((changed & 1) != 0 && !composerImpl.Z()) {
                composerImpl.y();
                if ((defaults & 32) != 0) {
                    // -458753 is ~458752 and clears the textStyle slot. The masks below clear
                    // keyboardOptions, keyboardActions, shape and colors the same way, as the
                    // defaults branch does when it computes them.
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
                modifier2 = modifier;
                textStyle2 = textStyle;
                label2 = label;
                placeholder2 = placeholder;
                leadingIcon2 = leadingIcon;
                trailingIcon2 = trailingIcon;
                visualTransformation2 = visualTransformation;
                keyboardOptions2 = keyboardOptions;
                keyboardActions2 = keyboardActions;
                interactionSource2 = interactionSource;
                shape2 = shape;
                contentPadding2 = contentPadding;
                colors2 = colors;
            } else {
                // Defaults are Modifier.Companion.w, enabled true, readOnly false, no label,
                // placeholder or icons, and isError false.
                modifier2 = (defaults & 4) != 0 ? Modifier.Companion.w : modifier;
                if ((defaults & 8) != 0) {
                    enabled = true;
                }
                readOnly = (defaults & 16) != 0 ? false : readOnly;
                if ((defaults & 32) != 0) {
                    textStyle2 = (TextStyle) composerImpl.l(TextKt.a_5);
                    dirty &= -458753;
                } else {
                    textStyle2 = textStyle;
                }
                trailingIcon2 = null;
                label2 = (defaults & 64) != 0 ? null : label;
                placeholder2 = (defaults & 128) != 0 ? null : placeholder;
                leadingIcon2 = (defaults & 256) != 0 ? null : leadingIcon;
                if ((defaults & 512) == 0) {
                    trailingIcon2 = trailingIcon;
                }
                if ((defaults & 1024) != 0) {
                    isError = false;
                }
                if ((defaults & 2048) != 0) {
                    visualTransformation2 = VisualTransformation.Companion.a.b;
                } else {
                    visualTransformation2 = visualTransformation;
                }
                if ((defaults & 4096) != 0) {
                    keyboardOptions2 = KeyboardOptions.e_3;
                    dirty1 &= -897;
                } else {
                    keyboardOptions2 = keyboardOptions;
                }
                if ((defaults & 8192) != 0) {
                    keyboardActions2 = new KeyboardActions(0);
                    dirty1 &= -7169;
                } else {
                    keyboardActions2 = keyboardActions;
                }
                if ((defaults & 16384) != 0) {
                    singleLine = false;
                }
                // An omitted maxLines means no line limit.
                maxLines = (defaults & 32768) != 0 ? Integer.MAX_VALUE : maxLines;
                if ((defaults & 65536) != 0) {
                    // A default interaction source is built only when the read value equals
                    // Composer.Companion.a, and is then handed to H0. Later passes that read it
                    // back reuse the same m_2.
                    composerImpl.e(-492369756);
                    Object remembered = composerImpl.c0();
                    if (remembered == Composer.Companion.a) {
                        remembered = new m_2();
                        composerImpl.H0(remembered);
                    }
                    composerImpl.S(false);
                    interactionSource2 = (MutableInteractionSource) remembered;
                } else {
                    interactionSource2 = interactionSource;
                }
                if ((defaults & 131072) != 0) {
                    z.a_2 shapes = ((f2_2) composerImpl.l(g2_2.a_5)).a;
                    z.b_2 corner = ((z.c_2) null).a;
                    shape2 = shapes.b(shapes.a, shapes.b, corner, corner);
                    dirty1 &= -29360129;
                } else {
                    shape2 = shape;
                }
                if ((defaults & 262144) != 0) {
                    colors2 = TextFieldDefaults.b(0L, 0L, 0L, 0L, 0L, composerImpl, 2097151);
                    dirty1 &= -234881025;
                } else {
                    colors2 = colors;
                }
                if ((defaults & 524288) != 0) {
                    // The default padding is zero on all four sides.
                    float f = 0;
                    contentPadding2 = new r0_2(f, f, f, f);
                } else {
                    contentPadding2 = contentPadding;
                }
            }
            composerImpl.T();
            composerImpl.e(-69680887);
            long styleColor = textStyle2.b();
            // Fall back to the colors' text color when the style leaves it unspecified.
            long j = styleColor != Color.g ? styleColor : ((Color) colors2.j(enabled, composerImpl).getValue()).a;
            composerImpl.S(false);
            // textStyle2 is kept and only its color is replaced with j.
            TextStyle c = textStyle2.c(new TextStyle(j, 0L, null, null, null, 0L, null, null, 0L, 262142));
            Modifier v2 = x6.a_2.v(modifier2, ((Color) colors2.c(composerImpl).getValue()).a, shape2);
            float f2 = TextFieldDefaults.e;
            float f3 = TextFieldDefaults.d;
            Intrinsics.f(v2, "$this$indicatorLine");
            Intrinsics.f(interactionSource2, "interactionSource");
            // r3_2 captures enabled, isError, interactionSource2 and colors2, so the line uses the
            // same state as the decoration box.
            Modifier fieldModifier = i1_2.a(q0.g_2.a(v2, j1_2.a_5, new r3_2(enabled, isError, interactionSource2, colors2, f2, f3)), TextFieldDefaults.c, TextFieldDefaults.b);
            // The cursor color comes from colors2.e with isError, so it follows isError.
            j0_2 cursorBrush = new j0_2(((Color) colors2.e(isError, composerImpl).getValue()).a);
            // The lambda needs final copies because the locals above are assigned on several
            // paths.
            final boolean boxEnabled = enabled;
            final boolean boxSingleLine = singleLine;
            final VisualTransformation boxVisualTransformation = visualTransformation2;
            final MutableInteractionSource boxInteractionSource = interactionSource2;
            final boolean boxIsError = isError;
            final Function2<? super Composer, ? super Integer, Unit> boxLabel = label2;
            final Function2<? super Composer, ? super Integer, Unit> boxPlaceholder = placeholder2;
            final Function2<? super Composer, ? super Integer, Unit> boxLeadingIcon = leadingIcon2;
            final Function2<? super Composer, ? super Integer, Unit> boxTrailingIcon = trailingIcon2;
            final o3_2 boxColors = colors2;
            final q0_2 boxContentPadding = contentPadding2;
            final int boxDirty = dirty;
            final int boxDirty1 = dirty1;
            m0.a_2 decorationBox = y8.r_2.H(composerImpl, 1042767371, new Function3() {
                @Override
                public final Object invoke(Object textFieldArg, Object composerArg, Object changedArg) {
                    Function2 innerTextField = (Function2) textFieldArg;
                    Composer composer2 = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    Intrinsics.f(innerTextField, "innerTextField");
                    int innerDirty = (intValue & 14) == 0 ? intValue | (composer2.I(innerTextField) ? 4 : 2) : intValue;
                    if ((innerDirty & 91) == 18 && composer2.t()) {
                        composer2.y();
                    } else {
                        int dirty1Shr3 = boxDirty1 >> 3;
                        int dirtyShl3 = boxDirty << 3;
                        int dirty1Shr21 = boxDirty1 >> 21;
                        // Each outer slot moves to its argument's position in
                        // TextFieldDefaults.a.a. value (mask 14) stays put, innerTextField moves
                        // up by 3 into 112, enabled drops from 7168 to 896, and singleLine drops
                        // from 57344 to 7168.
                        TextFieldDefaults.a.a(value, innerTextField, boxEnabled, boxSingleLine, boxVisualTransformation, boxInteractionSource, boxIsError, boxLabel, boxPlaceholder, boxLeadingIcon, boxTrailingIcon, boxColors, boxContentPadding, composer2,
                                (dirty1Shr3 & 458752)
                                | ((boxDirty & 14) | ((innerDirty << 3) & 112) | ((boxDirty >> 3) & 896) | (dirty1Shr3 & 7168) | ((boxDirty1 << 9) & 57344))
                                | ((boxDirty1 << 18) & 3670016) | (29360128 & dirtyShl3) | (234881024 & dirtyShl3) | (dirtyShl3 & 1879048192),
                                ((boxDirty >> 27) & 14) | 3072 | (dirty1Shr21 & 112) | (dirty1Shr21 & 896), 0);
                    }
                    return Unit.a;
                }
            });
            // Shifting by 12 moves dirty1 up four slots. keyboardOptions goes from 896 to 3670016
            // and keyboardActions from 7168 to 29360128; singleLine and maxLines follow. This
            // matches their 7th to 10th positions in a0.e.a.
            int i14 = dirty1 << 12;
            // The modifier and textStyle slots are left out because fieldModifier and c are new
            // objects. In the second word, visualTransformation moves 112 >> 3 = 14 and
            // interactionSource moves 3670016 >> 12 = 896.
            a0.e.a(value, onValueChange, fieldModifier, enabled, readOnly, c, keyboardOptions2, keyboardActions2, singleLine, maxLines, visualTransformation2, null, interactionSource2, cursorBrush, decorationBox, composerImpl,
                    (dirty & 14) | (dirty & 112) | (dirty & 7168) | (dirty & 57344) | (i14 & 3670016) | (i14 & 29360128)
                    | (i14 & 234881024) | (i14 & 1879048192), ((dirty1 >> 3) & 14) | 24576 | ((dirty1 >> 12) & 896), 2048);
        }
        // Restart passes the resolved values with changed | 1. Unless composerImpl.Z() holds, the
        // defaults branch is then skipped and omitted arguments keep the values chosen on this
        // pass.
        y1_2 scope = composerImpl.V();
        if (scope != null) {
            final Modifier modifier3 = modifier2;
            final boolean restartEnabled = enabled;
            final boolean restartReadOnly = readOnly;
            final TextStyle textStyle4 = textStyle2;
            final Function2<? super Composer, ? super Integer, Unit> restartLabel = label2;
            final Function2<? super Composer, ? super Integer, Unit> restartPlaceholder = placeholder2;
            final Function2<? super Composer, ? super Integer, Unit> restartLeadingIcon = leadingIcon2;
            final Function2<? super Composer, ? super Integer, Unit> restartTrailingIcon = trailingIcon2;
            final boolean restartIsError = isError;
            final VisualTransformation visualTransformation3 = visualTransformation2;
            final KeyboardOptions keyboardOptions4 = keyboardOptions2;
            final KeyboardActions keyboardActions4 = keyboardActions2;
            final boolean restartSingleLine = singleLine;
            final int restartMaxLines = maxLines;
            final MutableInteractionSource interactionSource4 = interactionSource2;
            final g0_2 restartShape = shape2;
            final o3_2 restartColors = colors2;
            final q0_2 restartContentPadding = contentPadding2;
            // Re-run this composable with the same arguments when the scope is invalidated.
            scope.d = new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer composer2 = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    IndicatorTextField.showIndicatorField(value, onValueChange, modifier3, restartEnabled, restartReadOnly, textStyle4, restartLabel, restartPlaceholder, restartLeadingIcon, restartTrailingIcon, restartIsError, visualTransformation3, keyboardOptions4, keyboardActions4, restartSingleLine, restartMaxLines, interactionSource4, restartShape, restartColors, restartContentPadding, composer2, changed | 1, changed1, defaults);
                    return Unit.a;
                }
            };
        }
    }
}
