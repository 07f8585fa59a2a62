/*
 * Composes one inbox row for a MailThread inside a ConstraintLayout: a status icon, the sender
 * name, a date or time, a subject line, a body preview and a chevron. ThreadRow resolves its
 * Compose change bits and defaults, remembers two date formatters, then gives the layout a
 * ContentBlock lambda. That lambda creates six references and attaches a remembered constraint
 * lambda from this package to each. A constraint lambda is rebuilt only when its key references,
 * thread or mode change, and a RestartBlock lets Compose rerun the row on its own.
 */
package app.inbox;

import android.text.format.DateUtils;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutKt;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.core.text.HtmlCompat;

import app.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import mail.MailThread;

public final class ThreadRowKt {
    /**
     * The changed bits hold three bits per parameter: bits 1 to 3 for thread, 4 to 6 for modifier
     * and 7 to 9 for mode, with bit 0 forcing a rerun. In defaults, the flags 1, 2 and 4 mark a
     * defaulted thread, modifier and mode. A defaulted modifier becomes Modifier.Companion and a
     * defaulted mode becomes CLASSIC.
     */
    public static final void ThreadRow(final MailThread thread, final Modifier modifier, final DisplayMode displayMode, Composer parentComposer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(thread, "thread");
        // Paired with endRestartGroup after the layout call, which returns the scope used to rerun
        // this row by itself.
        Composer composer = parentComposer.startRestartGroup(1320167942);
        if ((defaults & 1) != 0) {
            // A defaulted thread is marked static (6); under the skip mask this reads the same as
            // unchanged (2).
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // composer.changed is called only when the caller left the thread bits at zero: true
            // gives 4, false gives 2.
            dirty = (composer.changed(thread) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        Modifier rowModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier gets 0x30, whose bit 4 keeps the row skippable just like an
            // unchanged modifier.
            dirty |= 0x30;
            rowModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            // Caller-supplied bits for the modifier are trusted as they are, so composer.changed
            // is not called for it.
            rowModifier = modifier;
            // 32 means changed and 16 means unchanged; only 16 (or the default's 0x30) passes the
            // skip check.
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            rowModifier = modifier;
        }
        int modeDefault = defaults & 4;
        DisplayMode mode;
        if (modeDefault != 0) {
            // A defaulted mode gets 0x180, whose bit 7 passes the skip check as unchanged does.
            dirty |= 0x180;
            mode = displayMode;
        } else if ((changed & 0x380) == 0) {
            mode = displayMode;
            // 256 means changed and 128 means unchanged; only the 128 bit lets the row skip.
            dirty |= composer.changed(displayMode) ? 256 : 128;
        } else {
            mode = displayMode;
        }
        // Nothing changed and skipping is allowed: reuse the previous composition
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            // Example: thread 2, modifier 16 and mode 128 give 146, which the mask 0x2db keeps as
            // 146, so the row is skipped. A changed thread gives 4|16|128 = 148, which masks to
            // 144, so the row recomposes.
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                // Defaults are applied only after the skip test, so that test sees the raw
                // arguments and their bits.
                rowModifier = Modifier.Companion;
            }
            if (modeDefault != 0) {
                mode = DisplayMode.CLASSIC;
            }
            // Remembered slots are read in a fixed order, the time formatter first and the date
            // formatter second. Adding or moving a remember call above them would change which
            // value each slot returns.
            Object timeFormatSlot = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            if (timeFormatSlot == emptySlot) {
                // HH is the 24-hour field, so 14:05 shows as 14:05.
                timeFormatSlot = new SimpleDateFormat("HH:mm", Locale.getDefault());
                // Stored once, so later compositions of this row reuse the same formatter instead
                // of building a new one.
                composer.updateRememberedValue(timeFormatSlot);
            }
            final SimpleDateFormat timeFormat = (SimpleDateFormat) timeFormatSlot;
            Object dateFormatSlot = composer.rememberedValue();
            if (dateFormatSlot == emptySlot) {
                // dd/MM/yyyy gives day first, with a zero-padded day and month and a four-digit
                // year.
                dateFormatSlot = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                composer.updateRememberedValue(dateFormatSlot);
            }
            final SimpleDateFormat dateFormat = (SimpleDateFormat) dateFormatSlot;
            // The row always fills the width it is given, on top of any modifier the caller
            // passed.
            Modifier filledModifier = SizeKt.fillMaxWidth(rowModifier, 1.0f);
            // Final copy of the resolved mode, so ContentBlock can capture it.
            final DisplayMode rowMode = mode;
            // ConstraintLayout content: it receives the layout scope, a composer and change bits,
            // and composes the six children of the row.
            final class ContentBlock extends Lambda implements Function3 {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    Composer layoutComposer = (Composer) composerArg;
                    // Only (changed & 0xb) == 2 allows skipping: 2 skips, 3 or 10 do not, and
                    // layoutComposer.getSkipping() must also be true.
                    if (((((Number) changedArg).intValue() & 0xb) ^ 2) == 0 && layoutComposer.getSkipping()) {
                        layoutComposer.skipToGroupEnd();
                    } else {
                        ConstraintLayoutScope scope = (ConstraintLayoutScope) scopeArg;
                        // This group spans every child call down to the matching end before the
                        // return, so all slots of the row body sit under one key.
                        layoutComposer.startReplaceableGroup(-1662174511);
                        // The scope keeps one references object, so later passes reuse the same
                        // references.
                        ConstraintLayoutScope.ConstrainedLayoutReferences refs = scope.createRefs();
                        // The component order fixes each reference's role: 1 icon, 2 name, 3 date,
                        // 4 subject, 5 body, 6 arrow. Every constraint lambda below depends on
                        // this mapping.
                        ConstrainedLayoutReference iconRef = refs.component1();
                        ConstrainedLayoutReference nameRef = refs.component2();
                        ConstrainedLayoutReference dateRef = refs.component3();
                        ConstrainedLayoutReference subjectRef = refs.component4();
                        ConstrainedLayoutReference bodyRef = refs.component5();
                        ConstrainedLayoutReference arrowRef = refs.component6();
                        Modifier.Companion companion = Modifier.Companion;
                        // Each constraint lambda sits in its own group. changed(key) both compares
                        // and stores the key, so it must run before rememberedValue on every pass.
                        layoutComposer.startReplaceableGroup(1157296644);
                        boolean iconChanged = layoutComposer.changed(nameRef);
                        Object iconConstraints = layoutComposer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (iconChanged || iconConstraints == empty) {
                            // The icon is constrained against the name, so its box fills the space
                            // from the row's start to the name's start and matches the name's
                            // height.
                            iconConstraints = new TopRowConstraints(nameRef);
                            layoutComposer.updateRememberedValue(iconConstraints);
                        }
                        layoutComposer.endReplaceableGroup();
                        Modifier iconModifier = scope.constrainAs(companion, iconRef, (Function1) iconConstraints);
                        final MailThread rowThread = thread;
                        // replied and read are read once per composition and captured by
                        // IconBoxContent.
                        boolean replied = rowThread.isReplied;
                        boolean read = rowThread.isRead;
                        // The status icon's box content.
                        final class IconBoxContent extends Lambda implements Function3 {
                            @Override
                            public final Object invoke(Object boxScope, Object boxComposerArg, Object boxChangedArg) {
                                Composer boxComposer = (Composer) boxComposerArg;
                                boxComposer.startReplaceableGroup(-1189304565);
                                // Replied takes precedence: a replied thread that is still unread
                                // shows only the replied icon, not the unread dot.
                                if (replied) {
                                    boxComposer.startReplaceableGroup(-993655569);
                                    Painter repliedIcon = PainterResources_androidKt.painterResource(com.dalmedor.proemailer.R.drawable.ic_replied, boxComposer, 0);
                                    MessageThreadForwards.Icon(repliedIcon, "Replied", null, 0L, boxComposer, 56, 12);
                                    boxComposer.endReplaceableGroup();
                                } else {
                                    if (!read) {
                                        // Unread marker
                                        boxComposer.startReplaceableGroup(-993655367);
                                        // A black circle of size 7 marks an unread thread that has
                                        // not been replied to.
                                        SpacerKt.Spacer(MessageThreadForwards.size(MessageThreadForwards.background(Modifier.Companion, MessageThreadForwards.black(), RoundedCornerShapeKt.getCircleShape()), 7), boxComposer, 0);
                                        boxComposer.endReplaceableGroup();
                                    } else {
                                        // Read and not replied shows nothing. The empty group
                                        // still gives each of the three states its own key, so
                                        // switching state replaces the previous content.
                                        boxComposer.startReplaceableGroup(-993655156);
                                        boxComposer.endReplaceableGroup();
                                    }
                                }
                                boxComposer.endReplaceableGroup();
                                return Unit.INSTANCE;
                            }

                            public IconBoxContent() {
                                super(3);
                            }
                        }
                        // Icon content is anchored at the top start of its constrained box, level
                        // with the top of the name.
                        BoxKt.Box(iconModifier, Alignment.Companion.getTopStart(), false, new IconBoxContent(), layoutComposer, 48, 0);
                        String name = rowThread.name;
                        FontWeight nameWeight = FontWeight.Companion.getSemiBold();
                        long nameSize = TextUnitKt.getSp(14);
                        long textColor = MessageThreadForwards.black();
                        layoutComposer.startReplaceableGroup(1157296644);
                        boolean nameChanged = layoutComposer.changed(dateRef);
                        Object nameConstraints = layoutComposer.rememberedValue();
                        if (nameChanged || nameConstraints == empty) {
                            // The name runs from 32 after the row's start to 10 before the date,
                            // fills that width and sits at the row's top.
                            nameConstraints = new DateConstraints(dateRef);
                            layoutComposer.updateRememberedValue(nameConstraints);
                        }
                        layoutComposer.endReplaceableGroup();
                        Modifier nameModifier = scope.constrainAs(companion, nameRef, (Function1) nameConstraints);
                        // Declared here but used only by the body's key loop further down.
                        boolean bodyChanged = false;
                        MessageThreadForwards.Text(name, nameModifier, textColor, nameSize, null, nameWeight, null, 0L, null, null, 0L, 2, false, 1, null, null, layoutComposer, 200064,
                                3120, 55248);
                        // This group wraps the date branch because only the yesterday case calls
                        // the composable stringResource. Keeping that slot inside the group stops
                        // it from shifting the remembered values that come after it.
                        layoutComposer.startReplaceableGroup(-746096835);
                        long timestamp = rowThread.timestamp;
                        // Today shows HH:mm. A timestamp that falls on today once a day is added
                        // shows the yesterday string. Anything older uses dd/MM/yyyy.
                        boolean today = DateUtils.isToday(timestamp);
                        Format shortFormat = timeFormat;
                        String dateText;
                        if (today) {
                            dateText = shortFormat.format(Long.valueOf(timestamp));
                        } else if (DateUtils.isToday(TimeUnit.DAYS.toMillis(1L) + timestamp)) {
                            // Uppercasing with Locale.ROOT keeps the result independent of the
                            // device locale's case rules.
                            dateText = StringResources_androidKt.stringResource(com.dalmedor.proemailer.R.string.yesterday, layoutComposer, 0).toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(dateText, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                        } else {
                            Long boxedTimestamp = timestamp;
                            // Format.format takes the boxed millis as a Number and formats that
                            // instant as a date.
                            dateText = dateFormat.format(boxedTimestamp);
                        }
                        layoutComposer.endReplaceableGroup();
                        DisplayMode aiMode = DisplayMode.AI_MODE;
                        DisplayMode currentMode = rowMode;
                        // AI mode replaces any of those with HH:mm, so older threads show a time
                        // with no day.
                        if (currentMode == aiMode) {
                            // The branch above has already run, so in this mode the yesterday
                            // string is still resolved before being replaced. The group's slots
                            // therefore stay the same in both modes.
                            dateText = shortFormat.format(Long.valueOf(timestamp));
                        }
                        long dateSize = TextUnitKt.getSp(12);
                        layoutComposer.startReplaceableGroup(1157296644);
                        boolean dateChanged = layoutComposer.changed(nameRef);
                        Object dateConstraints = layoutComposer.rememberedValue();
                        if (dateChanged || dateConstraints == empty) {
                            // The date sits right of the name, shares its top and bottom, and ends
                            // 32 before the row's end. That leaves the gap the chevron uses.
                            dateConstraints = new SenderConstraints(nameRef);
                            layoutComposer.updateRememberedValue(dateConstraints);
                        }
                        layoutComposer.endReplaceableGroup();
                        Modifier dateModifier = scope.constrainAs(companion, dateRef, (Function1) dateConstraints);
                        Intrinsics.checkNotNullExpressionValue(dateText, "if (inboxItemState == In\u2026) else formattedTimestamp");
                        MessageThreadForwards.Text(dateText, dateModifier, textColor, dateSize, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, layoutComposer, 3456,
                                0, 65520);
                        String subject = rowThread.subject;
                        Intrinsics.checkNotNullParameter(subject, "<this>");
                        // fromHtml turns HTML in the subject into styled text, and toString keeps
                        // only its characters, so tags and entities never reach the Text.
                        String subjectText = HtmlCompat.fromHtml(subject, 63).toString();
                        long subjectSize = TextUnitKt.getSp(12);
                        Object[] subjectKeys = new Object[4];
                        subjectKeys[0] = nameRef;
                        subjectKeys[1] = dateRef;
                        subjectKeys[2] = rowThread;
                        subjectKeys[3] = currentMode;
                        layoutComposer.startReplaceableGroup(-568225417);
                        boolean subjectChanged = false;
                        // The loop uses |= rather than a short-circuit so changed() runs on all
                        // four keys every time. Stopping early would skip storing the later keys
                        // and misalign this group's slots.
                        for (int i = 0; i < 4; i++) {
                            subjectChanged |= layoutComposer.changed(subjectKeys[i]);
                        }
                        Object subjectConstraints = layoutComposer.rememberedValue();
                        if (subjectChanged || subjectConstraints == empty) {
                            // The subject goes under the name, spanning from the name's start to
                            // the date's end. LabelConstraints hides it for an empty subject or AI
                            // mode, which is why thread and mode are among the keys.
                            subjectConstraints = new LabelConstraints(nameRef, dateRef, rowThread, currentMode);
                            layoutComposer.updateRememberedValue(subjectConstraints);
                        }
                        layoutComposer.endReplaceableGroup();
                        MessageThreadForwards.Text(subjectText, scope.constrainAs(companion, subjectRef, (Function1) subjectConstraints), textColor, subjectSize, null, null, null, 0L, null, null, 0L, 2,
                                false, 1, null, null, layoutComposer, 3456, 3120, 55280);
                        String body = rowThread.body;
                        Intrinsics.checkNotNullParameter(body, "<this>");
                        String bodyText = HtmlCompat.fromHtml(body, 63).toString();
                        long bodySize = TextUnitKt.getSp(12);
                        // In AI mode the weight is Medium whatever the read state. Otherwise read
                        // threads get Normal and unread ones Bold.
                        FontWeight bodyWeight = currentMode == aiMode ? FontWeight.Companion.getMedium() : read ? FontWeight.Companion.getNormal() : FontWeight.Companion.getBold();
                        long bodyColor = MessageThreadForwards.black();
                        // Mode is not a key here because SubjectConstraints reads only the
                        // thread's body and the three references.
                        Object[] bodyKeys = new Object[4];
                        bodyKeys[0] = subjectRef;
                        bodyKeys[1] = nameRef;
                        bodyKeys[2] = dateRef;
                        bodyKeys[3] = rowThread;
                        layoutComposer.startReplaceableGroup(-568225417);
                        for (int i = 0; i < 4; i++) {
                            bodyChanged |= layoutComposer.changed(bodyKeys[i]);
                        }
                        Object bodyConstraints = layoutComposer.rememberedValue();
                        if (bodyChanged || bodyConstraints == empty) {
                            // The body sits 4 below the subject across the same span and is hidden
                            // when the thread's body is empty.
                            bodyConstraints = new SubjectConstraints(subjectRef, nameRef, dateRef, rowThread);
                            layoutComposer.updateRememberedValue(bodyConstraints);
                        }
                        layoutComposer.endReplaceableGroup();
                        MessageThreadForwards.Text(bodyText, scope.constrainAs(companion, bodyRef, (Function1) bodyConstraints), bodyColor, bodySize, null, bodyWeight, null, 0L, null, null, 0L, 2,
                                false, 2, null, null, layoutComposer, 3456, 3120, 55248);
                        Painter arrowIcon = PainterResources_androidKt.painterResource(com.dalmedor.proemailer.R.drawable.ic_arrow_right_24, layoutComposer, 0);
                        long arrowTint = AppColors.getIconTint();
                        // The chevron is 10 square. Linked to the date's end and the row's end
                        // with no margins, it is centred in that 32 gap and centred vertically in
                        // the row.
                        Modifier arrowModifier = MessageThreadForwards.size(companion, 10);
                        layoutComposer.startReplaceableGroup(1157296644);
                        boolean arrowChanged = layoutComposer.changed(dateRef);
                        Object arrowConstraints = layoutComposer.rememberedValue();
                        if (arrowChanged || arrowConstraints == empty) {
                            // Only the date reference is a key, because ChevronConstraints
                            // otherwise uses only the parent.
                            arrowConstraints = new ChevronConstraints(dateRef);
                            layoutComposer.updateRememberedValue(arrowConstraints);
                        }
                        layoutComposer.endReplaceableGroup();
                        MessageThreadForwards.Icon(arrowIcon, "Open Thread", scope.constrainAs(arrowModifier, arrowRef, (Function1) arrowConstraints), arrowTint, layoutComposer, 3128, 0);
                        layoutComposer.endReplaceableGroup();
                    }
                    return Unit.INSTANCE;
                }

                public ContentBlock() {
                    super(3);
                }
            }
            // The default optimization level, no change animation and no finished listener
            // (defaults bits 2, 4 and 8). The content is a plain lambda, as in TrainingScoreBody: a
            // recomposition then always runs through the layout's content, which resets the
            // scope's references first.
            ConstraintLayoutKt.ConstraintLayout(filledModifier, 0, null, null, new ContentBlock(), composer, 0, 14);
        }
        // endRestartGroup returns null when nothing read in this call can trigger a recomposition.
        // Otherwise the scope gets a lambda that reruns ThreadRow alone.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Captures the resolved modifier and mode; because the original defaults are passed
            // again, the rerun resolves any defaulted argument the same way.
            final Modifier restartModifier = rowModifier;
            final DisplayMode restartMode = mode;
            final class RestartBlock extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // changed | 1 sets the force bit, so the rerun fails the skip check and always
                    // recomposes.
                    ThreadRowKt.ThreadRow(thread, restartModifier, restartMode, restartComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public RestartBlock() {
                    super(2);
                }
            }
            restartScope.updateScope(new RestartBlock());
        }
    }
}
