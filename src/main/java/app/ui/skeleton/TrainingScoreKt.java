package app.ui.skeleton;

import androidx.compose.ui.platform.j1_2;

import c0.e1_2;
import c0.k4_2;

import com.dalmedor.core.user.model.Indicator;
import com.dalmedor.proemailer.viewModels.InboxViewModel;

import ed.l_2;
import ed.p_2;

import f0.d0_2;
import f0.d0_2$b;
import f0.h_2;
import f0.h_2$a_2$a;
import f0.i_2;
import f0.u0_2;
import f0.y1_2;

import java.util.Arrays;

import state.a0_2;
import state.c0_2;
import state.m_2;

import p1.y_2;

import r.g1_2;
import r.k1_2;
import r.y0_2;

import s.r_2;

import tc.k_2;
import tc.n;

import v.i1_2;

import v0.b0_2;
import v0.j0_2;
import v0.q_2;

import w1.u_2;

import z8.x0_2;

public final class TrainingScoreKt {
    /**
     * Shows the AI training score. Which style is shown depends on the view type and the
     * score's [Indicator].
     */
    public static final void TrainingScore(InboxViewModel.TrainingData trainingData, BaseFragment viewType,
            l_2<? super String, n> launchUrl, h_2 composer, int changed) {
        // Each parameter owns a 3-bit field of changed (0xe, 0x70, 0x380). A zero field means the
        // caller did not know, so the value is compared here and recorded as 4/32/256 if different
        // or 2/16/128 if the same.
        int dirty = changed;
        fd.g_2.f(trainingData, "trainingData");
        fd.g_2.f(viewType, "viewType");
        fd.g_2.f(launchUrl, "launchUrl");
        i_2 restartComposer = composer.q(-904320826);
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.I(trainingData) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= restartComposer.I(viewType) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= restartComposer.I(launchUrl) ? 256 : 128;
        }
        // Skips only when all three fields read "same" (146 = 2 | 16 | 128), bit 0 is clear and
        // the composer allows skipping. The restart lambda sets bit 0, so a restart is never
        // skipped.
        if ((dirty & 0x2db) == 146 && restartComposer.t()) {
            restartComposer.y();
        } else {
            d0_2$b composerMarker = d0_2.a_5;
            Indicator indicator = trainingData.indicator;
            // Indicator colour, label and background colour for the score level
            k_2 colors;
            // A null indicator throws NullPointerException here. The default branch is reached
            // only by an enum constant not listed above.
            switch (indicator) {
                case LOW:
                    colors = new k_2<>(new q_2(q_2.d), indicator.name(), new q_2(ac.a_2.e));
                    break;
                case MEDIUM:
                    colors = new k_2<>(new q_2(ac.a_2.c), indicator.name(), new q_2(ac.a_2.f));
                    break;
                case HIGH:
                    colors = new k_2<>(new q_2(ac.a_2.d), indicator.name(), new q_2(q_2.c));
                    break;
                default:
                    throw new q4.c_2(3);
            }
            long indicatorColor = ((q_2) colors.w).a;
            String indicatorLabel = (String) colors.x;
            long backgroundColor = ((q_2) colors.y).a;
            // The style depends on the constant order in BaseFragment. Ordinal 0 gives the banner,
            // 1 gives the card, and anything else emits an empty group. Reordering the enum
            // changes which screen gets which style.
            int ordinal = viewType.ordinal();
            h_2$a_2$a empty = h_2.a_2.a;
            q0.h_2.a_2 modifier = q0.h_2.a_2.w;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // The empty group keeps the start/end group calls balanced for the third
                    // branch.
                    restartComposer.e(-1434543802);
                    restartComposer.S(false);
                } else {
                    restartComposer.e(-1434544550);
                    long borderColor = ac.a_2.g;
                    long textColor = q_2.b;
                    u_2 fontWeight = u_2.A;
                    // Card style: a progress size of 65, fixed text colour and weight, and 14 as
                    // the gap before the label.
                    ProgressData progressData = new ProgressData(65, borderColor, textColor, fontWeight);
                    float padding = 14;
                    q0.h_2 cardModifier = x6.a_2.w(x6.a_2.E(modifier, ((z.g_2) null).a(4)), q_2.b(textColor, 0.03F));
                    // The click lambda is remembered and rebuilt only when launchUrl or
                    // trainingData changes. This way it never opens the url of an older score.
                    restartComposer.e(511388516);
                    boolean argsChanged = restartComposer.I(launchUrl) | restartComposer.I(trainingData);
                    Object onClick = restartComposer.c0();
                    if (argsChanged || onClick == empty) {
                        final class LaunchUrlOnCardClick extends fd.i_2 implements ed.a_2 {
                            @Override
                            public final Object E() {
                                String url = trainingData.url;
                                launchUrl.invoke(url);
                                return n.a;
                            }

                            public LaunchUrlOnCardClick() {
                                super(0);
                            }
                        }
                        onClick = new LaunchUrlOnCardClick();
                        restartComposer.H0(onClick);
                    }
                    restartComposer.S(false);
                    // Forwards trainingData's changed field unchanged. 0x6000 sets padding's field
                    // (bits 13–14) to the static value, so the body never compares it.
                    TrainingScoreBody(trainingData, progressData, indicatorColor, indicatorLabel, padding,
                            j9.b_2.I2(r_2.d(cardModifier, (ed.a_2) onClick), padding), restartComposer,
                            dirty & 0xe | 0x6000, 0);
                    restartComposer.S(false);
                }
            } else {
                restartComposer.e(-1434545476);
                // The banner view shows nothing for a HIGH score, but the group is still opened
                // and closed below.
                if (indicator != Indicator.HIGH) {
                    long borderColor = q_2.c;
                    u_2 fontWeight = u_2.B;
                    // Banner style: a progress size of 57, text in the indicator colour, and 25 as
                    // the gap before the label.
                    ProgressData progressData = new ProgressData(57, borderColor, indicatorColor, fontWeight);
                    float padding = 25;
                    q0.h_2 bannerModifier = x6.a_2.v(modifier, backgroundColor, b0_2.a);
                    restartComposer.e(511388516);
                    boolean argsChanged = restartComposer.I(launchUrl) | restartComposer.I(trainingData);
                    Object onClick = restartComposer.c0();
                    if (argsChanged || onClick == empty) {
                        final class LaunchUrlOnClick extends fd.i_2 implements ed.a_2 {
                            @Override
                            public final Object E() {
                                String url = trainingData.url;
                                launchUrl.invoke(url);
                                return n.a;
                            }

                            public LaunchUrlOnClick() {
                                super(0);
                            }
                        }
                        onClick = new LaunchUrlOnClick();
                        restartComposer.H0(onClick);
                    }
                    restartComposer.S(false);
                    TrainingScoreBody(trainingData, progressData, indicatorColor, indicatorLabel, padding,
                            j9.b_2.K2(j9.b_2.J2(r_2.d(bannerModifier, (ed.a_2) onClick), 26, 0.0F, 2), 0.0F, 14, 0.0F,
                                    29, 5),
                            restartComposer, dirty & 0xe | 0x6000, 0);
                }
                restartComposer.S(false);
            }
        }
        // Registers a restart that calls this method again with the same arguments and bit 0
        // forced on.
        y1_2 recomposeScope = restartComposer.V();
        if (recomposeScope != null) {
            final class RecomposeTrainingScore extends fd.i_2 implements p_2 {
                @Override
                public final Object invoke(Object o1, Object o2) {
                    h_2 nextComposer = (h_2) o1;
                    ((Number) o2).intValue();
                    int nextChanged = changed | 1;
                    TrainingScoreKt.TrainingScore(trainingData, viewType, launchUrl, nextComposer, nextChanged);
                    return n.a;
                }

                public RecomposeTrainingScore() {
                    super(2);
                }
            }
            recomposeScope.d = new RecomposeTrainingScore();
        }
    }

    /**
     * Lays out the progress bar, its border, the percent text, the score label, the description
     * and the arrow with reference-based constraints. The label and description are chained
     * vertically.
     */
    public static final void TrainingScoreBody(InboxViewModel.TrainingData trainingData, ProgressData progressData,
            long color, String label, float padding, q0.h_2 modifier, h_2 composer, int changed, int defaults) {
        int dirty = changed;
        i_2 restartComposer = composer.q(1602729330);
        // Each bit of defaults marks one parameter as defaulted, and its changed field is set to
        // static. Only the modifier (0x20) gets an actual default value, at the start of the else
        // branch below.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.I(trainingData) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.I(progressData) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.j(color) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.I(label) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= restartComposer.g(padding) ? 16384 : 8192;
        }
        int modifierDefault = defaults & 0x20;
        q0.h_2 actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
            actualModifier = modifier;
        } else if ((0x70000 & changed) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.I(modifier) ? 131072 : 65536;
        } else {
            actualModifier = modifier;
        }
        int finalDirty = dirty;
        // 74898 = 0x12492 means all six fields read "same" and bit 0 is clear. Only then may the
        // body be skipped.
        if ((finalDirty & 0x5b6db) == 74898 && restartComposer.t()) {
            restartComposer.y();
        } else {
            if (modifierDefault != 0) {
                actualModifier = q0.h_2.a_2.w;
            }
            d0_2$b composerMarker = d0_2.a_5;
            q0.h_2 layoutModifier = i1_2.c(actualModifier);
            // The measurer, the constraint scope and a remeasure flag that starts false are each
            // created once at this position and reused on every recomposition. New instances would
            // drop the layout state.
            restartComposer.e(-270267587);
            restartComposer.e(-3687241);
            Object measurerSlot = restartComposer.c0();
            h_2$a_2$a empty = h_2.a_2.a;
            if (measurerSlot == empty) {
                measurerSlot = new a0_2();
                restartComposer.H0(measurerSlot);
            }
            restartComposer.S(false);
            a0_2 measurer = (a0_2) measurerSlot;
            restartComposer.e(-3687241);
            Object scopeSlot = restartComposer.c0();
            if (scopeSlot == empty) {
                scopeSlot = new k2.q_2();
                restartComposer.H0(scopeSlot);
            }
            restartComposer.S(false);
            k2.q_2 constraintScope = (k2.q_2) scopeSlot;
            restartComposer.e(-3687241);
            Object remeasureSlot = restartComposer.c0();
            if (remeasureSlot == empty) {
                remeasureSlot = androidx.activity.q_2.R(Boolean.FALSE);
                restartComposer.H0(remeasureSlot);
            }
            restartComposer.S(false);
            // Yields the measure policy and a callback. The content calls the callback when its
            // helper hash changes.
            tc.g_2 measurePair = j9.b_2.N2(constraintScope, (f0.i1_2) remeasureSlot, measurer, restartComposer);
            j1.b0_2 measurePolicy = (j1.b0_2) measurePair.w;
            ed.a_2 onHelpersChanged = (ed.a_2) measurePair.x;
            final class MeasurerSemantics extends fd.i_2 implements l_2 {
                @Override
                public final Object invoke(Object o3) {
                    y_2 semantics = (y_2) o3;
                    fd.g_2.f(semantics, "$this$semantics");
                    c0_2.a(semantics, measurer);
                    return n.a;
                }

                public MeasurerSemantics() {
                    super(1);
                }
            }
            final class ScoreLayoutContent extends fd.i_2 implements p_2 {
                @Override
                public final Object invoke(Object o3, Object o4) {
                    h_2 content = (h_2) o3;
                    if ((((Number) o4).intValue() & 0xb ^ 2) == 0 && content.t()) {
                        content.y();
                    } else {
                        k2.q_2 scope = constraintScope;
                        // The helper hash is read before the scope is rebuilt, so the check at the
                        // end can tell whether this pass changed the helpers.
                        int helpersHash = scope.b;
                        scope.d();
                        content.e(-506308409);
                        k2.q_2.b_2 refs = scope.e;
                        if (refs == null) {
                            refs = scope.new b_2();
                            scope.e = refs;
                        }
                        // The references are created on the scope that owns them
                        k2.q_2 refsScope = scope;
                        k2.i_2 progressRef = refsScope.c();
                        k2.i_2 borderRef = refsScope.c();
                        k2.i_2 percentRef = refsScope.c();
                        k2.i_2 scoreLabelRef = refsScope.c();
                        k2.i_2 descriptionRef = refsScope.c();
                        k2.i_2 arrowRef = refsScope.c();
                        q0.h_2.a_2 modifierCompanion = q0.h_2.a_2.w;
                        // Each constraint lambda is remembered and rebuilt only when the reference
                        // it captures changes.
                        content.e(1157296644);
                        boolean borderChanged = content.I(progressRef);
                        Object borderConstraints = content.f();
                        h_2$a_2$a emptySlot = h_2.a_2.a;
                        if (borderChanged || borderConstraints == emptySlot) {
                            borderConstraints = new ScoreBarConstraints(progressRef);
                            content.C(borderConstraints);
                        }
                        content.G();
                        q0.h_2 borderModifier = k2.q_2.b(modifierCompanion, borderRef, (l_2) borderConstraints);
                        ProgressData style = progressData;
                        long borderColor = style.borderColor;
                        z.f_2 shape = ((z.g_2) null).a;
                        fd.g_2.f(borderModifier, "$this$border");
                        fd.g_2.f(shape, "shape");
                        j0_2 brush = new j0_2(borderColor);
                        x0_2.j(q0.g_2.a(borderModifier, j1_2.a_5, new s.i_2(4, brush, shape)), content, 0);
                        InboxViewModel.TrainingData data = trainingData;
                        // Progress is the score divided by 100. The same score, cast to int, is
                        // used for the percent text below.
                        float targetProgress = data.score / 100;
                        content.e(-492369756);
                        // The animation target starts at 0 and is remembered. The effect below
                        // later sets it to the real score, so the bar animates up from 0 instead
                        // of starting full.
                        Object progressState = content.f();
                        if (progressState == emptySlot) {
                            progressState = androidx.activity.q_2.R(0.0F);
                            content.C(progressState);
                        }
                        content.G();
                        f0.i1_2 animatedTarget = (f0.i1_2) progressState;
                        y0_2 transition = g1_2.c(((Number) animatedTarget.getValue()).floatValue(), "Score", content,
                                48, 0);
                        ScoreAnimationSpec spec = ScoreAnimationSpec.INSTANCE;
                        content.e(-1338768149);
                        r.j1_2 converter = k1_2.a_5;
                        content.e(-142660079);
                        float initial = ((Number) transition.b()).floatValue();
                        content.e(986022130);
                        d0_2$b marker = d0_2.a_5;
                        content.G();
                        Float initialValue = initial;
                        float target = ((Number) transition.d()).floatValue();
                        content.e(986022130);
                        content.G();
                        Float targetValue = target;
                        // Every transition segment uses ScoreAnimationSpec.
                        r.y_2 animationSpec = (r.y_2) spec.invoke(transition.c(), content, 0);
                        k2.k_2 layoutScope = scope;
                        y0_2.d_2 scoreAnimation = g1_2.b(transition, initialValue, targetValue, animationSpec,
                                converter, "Score", content);
                        content.G();
                        content.G();
                        Float effectKey = targetProgress;
                        Float effectKeyCheck = targetProgress;
                        // The effect object is rebuilt when the target or the state changes. The
                        // effect is keyed on targetProgress, so a new score runs it again and
                        // animates from the current value.
                        content.e(511388516);
                        boolean stateChanged = content.I(animatedTarget);
                        boolean effectChanged = content.I(effectKeyCheck) | stateChanged;
                        Object effect = content.f();
                        if (effectChanged || effect == emptySlot) {
                            effect = new SetScoreEffect(targetProgress, animatedTarget, null);
                            content.C(effect);
                        }
                        content.G();
                        u0_2.c(effectKey, (p_2) effect, content);
                        float progress = ((Number) scoreAnimation.getValue()).floatValue();
                        q0.h_2 progressModifier = i1_2.f(
                                k2.q_2.b(modifierCompanion, progressRef, TopStartConstraints.INSTANCE), style.size);
                        long indicatorColor = color;
                        // Color is the third parameter here and in ScoreProgress, so its 0x380
                        // field carries over unchanged.
                        int colorChanged = finalDirty & 0x380;
                        ScoreProgressKt.ScoreProgress(progress, progressModifier, indicatorColor, 0.0F, content,
                                colorChanged, 8);
                        // The int cast truncates, so a fractional score shows only its whole part
                        // before '%'.
                        String percent = androidx.activity.e.c(new StringBuilder(), (int) data.score, '%');
                        long textColor = style.textColor;
                        long percentSize = j9.b_2.Q1(16);
                        u_2 fontWeight = style.fontWeight;
                        content.e(1157296644);
                        boolean titleChanged = content.I(progressRef);
                        Object titleConstraints = content.f();
                        if (titleChanged || titleConstraints == emptySlot) {
                            titleConstraints = new TitleConstraints(progressRef);
                            content.C(titleConstraints);
                        }
                        content.G();
                        k4_2.b(percent, k2.q_2.b(modifierCompanion, percentRef, (l_2) titleConstraints), textColor,
                                percentSize, null, fontWeight, null, 0L, null, new d2.h_2(3), 0L, 0, false, 0, null,
                                null, content, 3072, 0, 64976);
                        Object[] formatArgs = {label};
                        // The label is inserted into the ai_training_score_x string resource.
                        String scoreText = x6.a_2.C0(content)
                                .getString(com.dalmedor.proemailer.R.string.ai_training_score_x,
                                        Arrays.copyOf(formatArgs, 1));
                        fd.g_2.e(scoreText, "resources.getString(id, *formatArgs)");
                        long labelSize = j9.b_2.Q1(13);
                        u_2 labelWeight = u_2.C;
                        // Padding is one of the keys, so the label constraints are rebuilt when
                        // the gap changes (14 for the card, 25 for the banner).
                        Object[] keys = new Object[4];
                        keys[0] = progressRef;
                        float offset;
                        keys[1] = new g2.d_2(offset = padding);
                        keys[2] = arrowRef;
                        keys[3] = descriptionRef;
                        content.e(-568225417);
                        boolean keysChanged = false;
                        for (int index = 0; index < 4; index++) {
                            keysChanged |= content.I(keys[index]);
                        }
                        Object labelConstraints = content.f();
                        if (keysChanged || labelConstraints == emptySlot) {
                            labelConstraints = new ProgressConstraints(progressRef, offset, arrowRef, descriptionRef);
                            content.C(labelConstraints);
                        }
                        content.G();
                        k4_2.b(scoreText, k2.q_2.b(modifierCompanion, scoreLabelRef, (l_2) labelConstraints), color,
                                labelSize, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, null, null,
                                content, colorChanged | 0x30c00, 0, 65488);
                        long hintColor = q_2.b(q_2.b, 0.5F);
                        long hintSize = j9.b_2.Q1(11);
                        content.e(1157296644);
                        boolean descriptionChanged = content.I(scoreLabelRef);
                        Object descriptionConstraints = content.f();
                        if (descriptionChanged || descriptionConstraints == emptySlot) {
                            descriptionConstraints = new DescriptionConstraints(scoreLabelRef);
                            content.C(descriptionConstraints);
                        }
                        content.G();
                        k4_2.b("Train your AI to increase the accuracy of your Emails",
                                k2.q_2.b(modifierCompanion, descriptionRef, (l_2) descriptionConstraints), hintColor,
                                hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, content, 3462,
                                0, 65520);
                        // Vertical chain of the score label and the description
                        k2.i_2[] chain = new k2.i_2[2];
                        chain[0] = scoreLabelRef;
                        chain[1] = descriptionRef;
                        k2.d_2 chainStyle = k2.d_2.c;
                        fd.g_2.f(chainStyle, "chainStyle");
                        int chainId = layoutScope.d;
                        layoutScope.d = chainId + 1;
                        layoutScope.a.add(new m_2(chainId, chain, chainStyle));
                        layoutScope.a(17);
                        for (int index = 0; index < 2; index++) {
                            layoutScope.a(chain[index].hashCode());
                        }
                        layoutScope.a(chainStyle.hashCode());
                        fd.g_2.f(chainId, "id");
                        y0.b_2 arrow = j9.b_2.L2(com.dalmedor.proemailer.R.drawable.arrow_up, content);
                        content.e(1157296644);
                        boolean arrowChanged = content.I(scoreLabelRef);
                        Object arrowConstraints = content.f();
                        if (arrowChanged || arrowConstraints == emptySlot) {
                            arrowConstraints = new ArrowConstraints(scoreLabelRef);
                            content.C(arrowConstraints);
                        }
                        content.G();
                        e1_2.a(arrow, null, x0_2.V0(k2.q_2.b(modifierCompanion, arrowRef, (l_2) arrowConstraints),
                                90.0F), q_2.b(q_2.b, 0.4F), content, 3128, 0);
                        content.G();
                        // The callback runs only when this pass changed the helper hash, so an
                        // unchanged layout causes no extra measure work.
                        if (layoutScope.b != helpersHash) {
                            onHelpersChanged.E();
                        }
                    }
                    return n.a;
                }

                public ScoreLayoutContent() {
                    super(2);
                }
            }
            // The semantics block hands the measurer to c0_2.a. The content lambda is built once
            // per group key.
            j1.q_2.a(x6.a_2.D0(layoutModifier, false, new MeasurerSemantics()),
                    y8.r_2.H(restartComposer, -819894182, new ScoreLayoutContent()), measurePolicy, restartComposer,
                    48, 0);
            restartComposer.S(false);
        }
        y1_2 recomposeScope = restartComposer.V();
        if (recomposeScope != null) {
            // The restart passes the same defaults bits, so a defaulted modifier is resolved again
            // rather than carried over.
            q0.h_2 finalModifier = actualModifier;
            final class RecomposeTrainingScoreBody extends fd.i_2 implements p_2 {
                @Override
                public final Object invoke(Object o3, Object o4) {
                    h_2 nextComposer = (h_2) o3;
                    ((Number) o4).intValue();
                    TrainingScoreKt.TrainingScoreBody(trainingData, progressData, color, label, padding,
                            finalModifier, nextComposer, changed | 1, defaults);
                    return n.a;
                }

                public RecomposeTrainingScoreBody() {
                    super(2);
                }
            }
            recomposeScope.d = new RecomposeTrainingScoreBody();
        }
    }
}
