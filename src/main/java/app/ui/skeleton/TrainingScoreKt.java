/*
 * Composes the AI training score. TrainingScore picks colours and a label from the score's
 * indicator, then chooses a card or banner style from the view type and passes both to
 * TrainingScoreBody. The body builds a ConstraintLayout holding a circular progress ring, a border
 * overlay, the percent text, a score label, a description and an arrow. Each of these is placed by
 * one of the constraint blocks in this package. The ring's value animates from a remembered state
 * that starts at 0, which a launched effect moves to the current progress.
 */
package app.ui.skeleton;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.constraintlayout.compose.ChainStyle;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutKt;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.LayoutReference;

import app.theme.AppColors;

import com.dalmedor.core.user.model.Indicator;
import com.dalmedor.proemailer.viewModels.InboxViewModel;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrainingScoreKt {
    /**
     * Shows the AI training score. Which style is shown depends on the view type and the
     * score's [Indicator].
     */
    public static final void TrainingScore(InboxViewModel.TrainingData trainingData, TrainingScoreScreen viewType,
            Function1<? super String, Unit> launchUrl, Composer composer, int changed) {
        // dirty starts as the caller's flags and gains one 3-bit field per parameter: bits 1-3 for
        // trainingData, bits 4-6 for viewType and bits 7-9 for launchUrl. A set bit 0 blocks
        // skipping.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(trainingData, "trainingData");
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        Intrinsics.checkNotNullParameter(launchUrl, "launchUrl");
        Composer restartComposer = composer.startRestartGroup(-904320826);
        // A zero field means the caller gave no information, so the composer compares the argument
        // with the stored one: 4 marks it different and 2 marks it the same. The next two checks
        // repeat this pattern shifted by 3 bits (32/16 and 256/128).
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(trainingData) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(viewType) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changed(launchUrl) ? 256 : 128;
        }
        // The mask 0x2db tests bit 0 plus the low and high bit of each field, and 146 requires bit
        // 0 clear with each field's low bit set, as in 2, 16 and 128. Example: dirty 0x92 passes
        // and may skip, while 0x94, with trainingData marked different, does not.
        if ((dirty & 0x2db) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            Indicator indicator = trainingData.getIndicator();
            // Indicator colour, label and background colour for the score level
            Triple colors;
            // Switching on the enum throws a NullPointerException for a null indicator, and the
            // default branch throws for any constant not listed.
            switch (indicator) {
                case LOW:
                    // The label is the constant's name, such as "LOW", which later becomes the
                    // format argument of the score text.
                    colors = new Triple<>(SkeletonForwards.getRed(), indicator.name(), AppColors.getScoreLowBackground());
                    break;
                case MEDIUM:
                    colors = new Triple<>(AppColors.getScoreMedium(), indicator.name(), AppColors.getScoreMediumBackground());
                    break;
                case HIGH:
                    colors = new Triple<>(AppColors.getScoreHigh(), indicator.name(), SkeletonForwards.getWhite());
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Triple holds boxed values, so the colours are unboxed back to long here.
            long indicatorColor = (Long) colors.getFirst();
            String indicatorLabel = (String) colors.getSecond();
            long backgroundColor = (Long) colors.getThird();
            // The style depends on the constant order in TrainingScoreScreen. Ordinal 0 (Inbox)
            // gives the banner, 1 (Settings) gives the card, and anything else emits an empty
            // group. Reordering the enum changes which screen gets which style.
            int ordinal = viewType.ordinal();
            // The sentinel that rememberedValue returns when nothing has been stored in the slot
            // yet.
            Object empty = Composer.Companion.getEmpty();
            Modifier.Companion modifier = Modifier.Companion;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // Other view types still emit an empty group under their own key, so the slot
                    // structure stays distinct and balanced.
                    restartComposer.startReplaceableGroup(-1434543802);
                    restartComposer.endReplaceableGroup();
                } else {
                    // Each style branch uses its own group key, so switching the view type
                    // replaces the group instead of reusing the other branch's slots.
                    restartComposer.startReplaceableGroup(-1434544550);
                    long borderColor = AppColors.getScoreTrack();
                    long textColor = SkeletonForwards.getBlack();
                    FontWeight fontWeight = FontWeight.Companion.getNormal();
                    // The body reads size, borderColor, textColor and fontWeight from
                    // ProgressData. The card builds it from 65, the score-track colour, black and
                    // normal weight.
                    ProgressData progressData = new ProgressData(65, borderColor, textColor, fontWeight);
                    // In the card, padding serves as both the outer inset and the gap between the
                    // ring and the label.
                    float padding = 14;
                    // Clipping first keeps the background and the click indication inside the
                    // rounded corners.
                    Modifier cardModifier = SkeletonForwards.background(ClipKt.clip(modifier, SkeletonForwards.roundedCornerShape(4)), SkeletonForwards.copy(textColor, 0.03F), RectangleShapeKt.getRectangleShape());
                    restartComposer.startReplaceableGroup(511388516);
                    // The non-short-circuit | makes both changed() calls run on every pass. Each
                    // call reads a slot, and skipping one would misalign the slots that follow.
                    boolean argsChanged = restartComposer.changed(launchUrl) | restartComposer.changed(trainingData);
                    Object onClick = restartComposer.rememberedValue();
                    // The click lambda is rebuilt only when launchUrl or trainingData differ or
                    // nothing is stored yet. Otherwise recomposition keeps the same instance.
                    if (argsChanged || onClick == empty) {
                        final class LaunchUrlOnCardClick extends Lambda implements Function0 {
                            @Override
                            public final Object invoke() {
                                // The URL parameter is read at click time from the captured
                                // trainingData.
                                String url = trainingData.getUrlQueryParam();
                                launchUrl.invoke(url);
                                return Unit.INSTANCE;
                            }

                            public LaunchUrlOnCardClick() {
                                super(0);
                            }
                        }
                        onClick = new LaunchUrlOnCardClick();
                        restartComposer.updateRememberedValue(onClick);
                    }
                    restartComposer.endReplaceableGroup();
                    // dirty & 0xe forwards trainingData's field, since it is the first parameter
                    // of both functions, and 0x6000 marks padding, a constant here, as static. The
                    // remaining fields stay 0, so the body compares them itself. A defaults value
                    // of 0 means the passed modifier is used as is.
                    TrainingScoreBody(trainingData, progressData, indicatorColor, indicatorLabel, padding,
                            SkeletonForwards.padding(SkeletonForwards.clickable(cardModifier, (Function0) onClick), padding), restartComposer,
                            dirty & 0xe | 0x6000, 0);
                    restartComposer.endReplaceableGroup();
                }
            } else {
                restartComposer.startReplaceableGroup(-1434545476);
                // HIGH scores show no banner. The group is still opened and closed so the slot
                // structure stays balanced.
                if (indicator != Indicator.HIGH) {
                    long borderColor = SkeletonForwards.getWhite();
                    FontWeight fontWeight = FontWeight.Companion.getMedium();
                    // The banner's ProgressData uses 57, a white border, the indicator colour for
                    // the percent text and medium weight.
                    ProgressData progressData = new ProgressData(57, borderColor, indicatorColor, fontWeight);
                    // Here padding is only the gap between the ring and the label; the banner's
                    // own insets are the literal values passed below.
                    float padding = 25;
                    // The banner is a plain rectangle filled with the indicator's background
                    // colour, with no rounded clip.
                    Modifier bannerModifier = SkeletonForwards.background(modifier, backgroundColor, RectangleShapeKt.getRectangleShape());
                    restartComposer.startReplaceableGroup(511388516);
                    boolean argsChanged = restartComposer.changed(launchUrl) | restartComposer.changed(trainingData);
                    Object onClick = restartComposer.rememberedValue();
                    if (argsChanged || onClick == empty) {
                        final class LaunchUrlOnClick extends Lambda implements Function0 {
                            @Override
                            public final Object invoke() {
                                String url = trainingData.getUrlQueryParam();
                                launchUrl.invoke(url);
                                return Unit.INSTANCE;
                            }

                            public LaunchUrlOnClick() {
                                super(0);
                            }
                        }
                        onClick = new LaunchUrlOnClick();
                        restartComposer.updateRememberedValue(onClick);
                    }
                    restartComposer.endReplaceableGroup();
                    // The background and click handling come before the two padding modifiers, so
                    // both cover the padded edges while the content is inset.
                    TrainingScoreBody(trainingData, progressData, indicatorColor, indicatorLabel, padding,
                            SkeletonForwards.padding(SkeletonForwards.padding(SkeletonForwards.clickable(bannerModifier, (Function0) onClick), 26, 0.0F), 0.0F, 14, 0.0F,
                                    29),
                            restartComposer, dirty & 0xe | 0x6000, 0);
                }
                restartComposer.endReplaceableGroup();
            }
        }
        // A null scope means the runtime will not restart this call, so no restart lambda is
        // registered.
        ScopeUpdateScope recomposeScope = restartComposer.endRestartGroup();
        if (recomposeScope != null) {
            final class RecomposeTrainingScore extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // The restart uses the original flags with bit 0 set, so it never passes the
                    // skip check and always rebuilds from the captured arguments.
                    int nextChanged = changed | 1;
                    TrainingScoreKt.TrainingScore(trainingData, viewType, launchUrl, nextComposer, nextChanged);
                    return Unit.INSTANCE;
                }

                public RecomposeTrainingScore() {
                    super(2);
                }
            }
            recomposeScope.updateScope(new RecomposeTrainingScore());
        }
    }

    public static final void TrainingScoreBody(InboxViewModel.TrainingData trainingData, ProgressData progressData,
            long color, String label, float padding, Modifier modifier, Composer composer, int changed, int defaults) {
        // The same flag scheme covers six parameters, from trainingData at bits 1-3 up to modifier
        // at bits 16-18. A set bit in defaults means that argument was left to its default.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1602729330);
        // A defaulted argument's field is filled with 6, shifted for each field, and that value
        // passes the skip check below as unchanged.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(trainingData) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(progressData) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changed(color) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.changed(label) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= restartComposer.changed(padding) ? 16384 : 8192;
        }
        // Only the modifier has a real default. Its bit is kept so the default can be applied
        // after the skip check.
        int modifierDefault = defaults & 0x20;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
            actualModifier = modifier;
        } else if ((0x70000 & changed) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 131072 : 65536;
        } else {
            actualModifier = modifier;
        }
        int finalDirty = dirty;
        // The mask 0x5b6db and the value 74898 extend the three-field check above to six fields.
        // The body is skipped only when bit 0 is clear, every field reads unchanged and the
        // composer allows skipping.
        if ((finalDirty & 0x5b6db) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                // The default is applied only when the body runs. The restart lambda forwards
                // defaults, so the next run applies it again.
                actualModifier = Modifier.Companion;
            }
            // The layout always takes the full available width.
            Modifier layoutModifier = SizeKt.fillMaxWidth(actualModifier, 1.0f);
            // Lays out the six children in the ConstraintLayout's scope.
            final class ScoreLayoutContent extends Lambda implements Function3 {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    Composer layoutComposer = (Composer) composerArg;
                    // Because & binds tighter than ^, this tests (changed & 0xb) == 2: bit 0 is
                    // clear and the scope's field reads unchanged, so the content can be skipped.
                    if ((((Number) changedArg).intValue() & 0xb ^ 2) == 0 && layoutComposer.getSkipping()) {
                        layoutComposer.skipToGroupEnd();
                    } else {
                        ConstraintLayoutScope scope = (ConstraintLayoutScope) scopeArg;
                        layoutComposer.startReplaceableGroup(-506308409);
                        // The references are created on the scope that owns them
                        ConstraintLayoutScope.ConstrainedLayoutReferences refs = scope.createRefs();
                        // component1 to component6 are bound, in this order, to the ring, its
                        // border, the percent text, the score label, the description and the
                        // arrow.
                        ConstrainedLayoutReference progressRef = refs.component1();
                        ConstrainedLayoutReference borderRef = refs.component2();
                        ConstrainedLayoutReference percentRef = refs.component3();
                        ConstrainedLayoutReference scoreLabelRef = refs.component4();
                        ConstrainedLayoutReference descriptionRef = refs.component5();
                        ConstrainedLayoutReference arrowRef = refs.component6();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        layoutComposer.startReplaceableGroup(1157296644);
                        // The border block depends only on progressRef, so it is rebuilt only when
                        // that reference differs.
                        boolean borderChanged = layoutComposer.changed(progressRef);
                        Object borderConstraints = layoutComposer.rememberedValue();
                        Object emptySlot = Composer.Companion.getEmpty();
                        if (borderChanged || borderConstraints == emptySlot) {
                            borderConstraints = new ScoreBarConstraints(progressRef);
                            layoutComposer.updateRememberedValue(borderConstraints);
                        }
                        layoutComposer.endReplaceableGroup();
                        Modifier borderModifier = scope.constrainAs(modifierCompanion, borderRef, (Function1) borderConstraints);
                        ProgressData style = progressData;
                        long borderColor = style.borderColor;
                        RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
                        Intrinsics.checkNotNullParameter(borderModifier, "$this$border");
                        Intrinsics.checkNotNullParameter(shape, "shape");
                        // The spacer has no size of its own; ScoreBarConstraints makes it cover
                        // the ring. It is emitted before the ring, so the ring draws over this
                        // circular border of 4.
                        SpacerKt.Spacer(SkeletonForwards.border(borderModifier, 4, borderColor, shape), layoutComposer, 0);
                        InboxViewModel.TrainingData data = trainingData;
                        // The overall progress divided by 100 becomes the value the ring animates
                        // towards.
                        float targetProgress = data.getOverallProgress() / 100;
                        layoutComposer.startReplaceableGroup(-492369756);
                        Object progressState = layoutComposer.rememberedValue();
                        // Remembered without keys, the state survives recompositions and starts at
                        // 0, so the first display animates the ring up from empty.
                        if (progressState == emptySlot) {
                            progressState = SnapshotStateKt.mutableStateOf(0.0F, SnapshotStateKt.structuralEqualityPolicy());
                            layoutComposer.updateRememberedValue(progressState);
                        }
                        layoutComposer.endReplaceableGroup();
                        MutableState animatedTarget = (MutableState) progressState;
                        // The transition targets the state's current value. When the effect below
                        // writes a new value, the transition animates from the old value to the
                        // new one.
                        Transition transition = TransitionKt.updateTransition(((Number) animatedTarget.getValue()).floatValue(), "Score", layoutComposer,
                                48, 0);
                        ScoreAnimationSpec spec = ScoreAnimationSpec.INSTANCE;
                        // The animated value is the transition's state itself.
                        final class ScoreTarget extends Lambda implements Function3 {
                            @Override
                            public final Object invoke(Object state, Object targetComposer, Object targetChanged) {
                                ((Composer) targetComposer).startReplaceableGroup(986022130);
                                ((Composer) targetComposer).endReplaceableGroup();
                                return state;
                            }

                            public ScoreTarget() {
                                super(3);
                            }
                        }
                        ConstraintLayoutScope layoutScope = scope;
                        // With ScoreAnimationSpec every change takes 2000 ms. The first display
                        // moves from 0 to the target, and a later update moves from the old target
                        // to the new one.
                        State scoreAnimation = TransitionKt.animateFloat(transition, spec, "Score", new ScoreTarget(), layoutComposer, 432, 0);
                        Float effectKey = targetProgress;
                        Float effectKeyCheck = targetProgress;
                        layoutComposer.startReplaceableGroup(511388516);
                        boolean stateChanged = layoutComposer.changed(animatedTarget);
                        // Both changed() calls run on every pass, and the effect object is rebuilt
                        // when either the state or the target differs.
                        boolean effectChanged = layoutComposer.changed(effectKeyCheck) | stateChanged;
                        Object effect = layoutComposer.rememberedValue();
                        if (effectChanged || effect == emptySlot) {
                            effect = new SetScoreEffect(targetProgress, animatedTarget, null);
                            layoutComposer.updateRememberedValue(effect);
                        }
                        layoutComposer.endReplaceableGroup();
                        // Keyed on the target, the effect relaunches only when the progress
                        // changes and then writes the new value into the state.
                        EffectsKt.LaunchedEffect(effectKey, (Function2) effect, layoutComposer, 0);
                        float progress = ((Number) scoreAnimation.getValue()).floatValue();
                        // The ring is pinned to the top-start corner and sized from ProgressData.
                        // The shared TopStartConstraints instance needs no remembering.
                        Modifier progressModifier = SkeletonForwards.size(
                                scope.constrainAs(modifierCompanion, progressRef, TopStartConstraints.INSTANCE), style.size);
                        long indicatorColor = color;
                        // Color is the third parameter here and in the progress indicator, so its
                        // 0x380 field carries over unchanged.
                        int colorChanged = finalDirty & 0x380;
                        SkeletonForwards.circularProgressIndicator(progress, progressModifier, indicatorColor, 0.0F, layoutComposer,
                                colorChanged, 8);
                        // The cast to int drops any fractional part, so the text is a whole number
                        // followed by %.
                        String percent = new StringBuilder().append((int) data.getOverallProgress()).append('%').toString();
                        long textColor = style.textColor;
                        long percentSize = TextUnitKt.getSp(16);
                        FontWeight fontWeight = style.fontWeight;
                        layoutComposer.startReplaceableGroup(1157296644);
                        // The percent block depends only on the ring's reference, and
                        // TitleConstraints centres the text over the ring.
                        boolean titleChanged = layoutComposer.changed(progressRef);
                        Object titleConstraints = layoutComposer.rememberedValue();
                        if (titleChanged || titleConstraints == emptySlot) {
                            titleConstraints = new TitleConstraints(progressRef);
                            layoutComposer.updateRememberedValue(titleConstraints);
                        }
                        layoutComposer.endReplaceableGroup();
                        SkeletonForwards.text(percent, scope.constrainAs(modifierCompanion, percentRef, (Function1) titleConstraints), textColor,
                                percentSize, null, fontWeight, null, 0L, null, SkeletonForwards.getCenter(), 0L, 0, false, 0, null,
                                null, layoutComposer, 3072, 0, 64976);
                        Object[] formatArgs = {label};
                        // The indicator label is the single format argument, and copyOf passes a
                        // copy of the argument array as the varargs.
                        String scoreText = StringResources_androidKt.stringResource(com.dalmedor.proemailer.R.string.ai_training_score_x,
                                        Arrays.copyOf(formatArgs, 1), layoutComposer, 0);
                        long labelSize = TextUnitKt.getSp(13);
                        FontWeight labelWeight = FontWeight.Companion.getSemiBold();
                        // Four inputs define the label block: the ring, the margin, the arrow and
                        // the description.
                        Object[] keys = new Object[4];
                        keys[0] = progressRef;
                        float labelMargin;
                        keys[1] = Float.valueOf(labelMargin = padding);
                        keys[2] = arrowRef;
                        keys[3] = descriptionRef;
                        layoutComposer.startReplaceableGroup(-568225417);
                        boolean keysChanged = false;
                        // The loop calls changed() on every key without stopping early, which
                        // keeps the slot reads in the same order on each pass.
                        for (int index = 0; index < 4; index++) {
                            keysChanged |= layoutComposer.changed(keys[index]);
                        }
                        Object labelConstraints = layoutComposer.rememberedValue();
                        if (keysChanged || labelConstraints == emptySlot) {
                            labelConstraints = new ProgressConstraints(progressRef, labelMargin, arrowRef, descriptionRef);
                            layoutComposer.updateRememberedValue(labelConstraints);
                        }
                        layoutComposer.endReplaceableGroup();
                        // The label is drawn in the indicator colour, and that colour's flag field
                        // is forwarded here just as it is for the ring.
                        SkeletonForwards.text(scoreText, scope.constrainAs(modifierCompanion, scoreLabelRef, (Function1) labelConstraints), color,
                                labelSize, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, null, null,
                                layoutComposer, colorChanged | 0x30c00, 0, 65488);
                        long hintColor = SkeletonForwards.copy(SkeletonForwards.getBlack(), 0.5F);
                        long hintSize = TextUnitKt.getSp(11);
                        layoutComposer.startReplaceableGroup(1157296644);
                        boolean descriptionChanged = layoutComposer.changed(scoreLabelRef);
                        Object descriptionConstraints = layoutComposer.rememberedValue();
                        if (descriptionChanged || descriptionConstraints == emptySlot) {
                            // The description follows the score label, so its block is keyed on
                            // scoreLabelRef.
                            descriptionConstraints = new DescriptionConstraints(scoreLabelRef);
                            layoutComposer.updateRememberedValue(descriptionConstraints);
                        }
                        layoutComposer.endReplaceableGroup();
                        SkeletonForwards.text("Train your AI to increase the accuracy of your Emails",
                                scope.constrainAs(modifierCompanion, descriptionRef, (Function1) descriptionConstraints), hintColor,
                                hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, layoutComposer, 3462,
                                0, 65520);
                        // Vertical chain of the score label and the description
                        LayoutReference[] chain = new LayoutReference[2];
                        chain[0] = scoreLabelRef;
                        chain[1] = descriptionRef;
                        ChainStyle chainStyle = ChainStyle.Companion.getPacked();
                        Intrinsics.checkNotNullParameter(chainStyle, "chainStyle");
                        // The packed style keeps the label and the description together as one
                        // block, separated only by the description's top margin of 3, between the
                        // ring's top and the parent's bottom.
                        layoutScope.createVerticalChain(chain, chainStyle);
                        // The arrow_up drawable is rotated by 90 degrees in the modifier below.
                        Painter arrow = PainterResources_androidKt.painterResource(com.dalmedor.proemailer.R.drawable.arrow_up, layoutComposer, 0);
                        layoutComposer.startReplaceableGroup(1157296644);
                        boolean arrowChanged = layoutComposer.changed(scoreLabelRef);
                        Object arrowConstraints = layoutComposer.rememberedValue();
                        if (arrowChanged || arrowConstraints == emptySlot) {
                            arrowConstraints = new ArrowConstraints(scoreLabelRef);
                            layoutComposer.updateRememberedValue(arrowConstraints);
                        }
                        layoutComposer.endReplaceableGroup();
                        SkeletonForwards.icon(arrow, null, RotateKt.rotate(scope.constrainAs(modifierCompanion, arrowRef, (Function1) arrowConstraints),
                                90.0F), SkeletonForwards.copy(SkeletonForwards.getBlack(), 0.4F), layoutComposer, 3128, 0);
                        layoutComposer.endReplaceableGroup();
                    }
                    return Unit.INSTANCE;
                }

                public ScoreLayoutContent() {
                    super(3);
                }
            }
            // The default optimization level, no change animation and no finished listener
            // (defaults bits 2, 4 and 8). The content is a plain lambda, not a restartable one:
            // the animated score it reads then recomposes the layout's own content, which resets
            // the scope's references before the content runs again.
            ConstraintLayoutKt.ConstraintLayout(layoutModifier, 0, null, null, new ScoreLayoutContent(), restartComposer,
                    0, 14);
        }
        ScopeUpdateScope recomposeScope = restartComposer.endRestartGroup();
        if (recomposeScope != null) {
            // Captures the modifier as it was resolved in this call, for use by the restart
            // lambda.
            Modifier finalModifier = actualModifier;
            final class RecomposeTrainingScoreBody extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // The restart passes the original flags with bit 0 set, which forces a full
                    // run, together with the same defaults.
                    TrainingScoreKt.TrainingScoreBody(trainingData, progressData, color, label, padding,
                            finalModifier, nextComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public RecomposeTrainingScoreBody() {
                    super(2);
                }
            }
            recomposeScope.updateScope(new RecomposeTrainingScoreBody());
        }
    }
}
