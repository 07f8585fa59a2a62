package app.inbox;

import android.text.format.DateUtils;

import androidx.compose.ui.platform.g2_2;
import androidx.compose.ui.platform.w0_2;

import c0.e1_2;
import c0.k4_2;

import ed.Function1;
import ed.Function2;

import f0.d0_2;
import f0.d0_2$b;
import f0.h_2$a_2$a;
import f0.l2_2;
import f0.y1_2;

import fd.Intrinsics;
import fd.Lambda;

import j1.b0_2;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import state.a0_2;
import state.c0_2;

import l1.w_2$a;

import p1.y_2;

import v.i1_2;

import w1.u_2;

import mail2.MailThread;

import z8.x0_2;

/**
 * Renders one mail thread as a row: a status marker, sender name, date, subject, body preview and
 * a chevron, each positioned by a constraint lambda tied to a shared reference.
 */
public final class ThreadRowKt {
    /**
     * changed holds three bits per parameter: thread in 0xe, modifier in 0x70, displayMode in
     * 0x380. In defaults, bits 1, 2 and 4 mark thread, modifier and displayMode as defaulted.
     * thread must be non-null.
     */
    public static final void ThreadRow(final MailThread thread, final q0.h_2 modifier, final DisplayMode displayMode, f0.h_2 parentComposer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(thread, "thread");
        f0.i_2 composer = parentComposer.q(1320167942);
        if ((defaults & 1) != 0) {
            // 6 & 0x2db leaves 2, the same value an unchanged thread gives, so a defaulted thread
            // never blocks skipping.
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // composer.I is called only when the caller left the thread bits at zero: true gives
            // 4, false gives 2.
            dirty = (composer.I(thread) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        q0.h_2 rowModifier;
        if (modifierDefault != 0) {
            // 0x30 & 0x2db leaves 16, the unchanged value for the modifier.
            dirty |= 0x30;
            rowModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            rowModifier = modifier;
            dirty |= composer.I(modifier) ? 32 : 16;
        } else {
            rowModifier = modifier;
        }
        int modeDefault = defaults & 4;
        DisplayMode mode;
        if (modeDefault != 0) {
            // 0x180 & 0x2db leaves 128, the unchanged value for the mode.
            dirty |= 0x180;
            mode = displayMode;
        } else if ((changed & 0x380) == 0) {
            mode = displayMode;
            dirty |= composer.I(displayMode) ? 256 : 128;
        } else {
            mode = displayMode;
        }
        // Nothing changed and skipping is allowed: reuse the previous composition
        if ((dirty & 0x2db) == 146 && composer.t()) {
            composer.y();
        } else {
            // Defaults are applied only on this path. On the skip path rowModifier and mode keep
            // the passed values, and the restart passes defaults again so they are re-applied.
            if (modifierDefault != 0) {
                rowModifier = q0.h_2.a_2.w;
            }
            if (modeDefault != 0) {
                mode = DisplayMode.CLASSIC;
            }
            d0_2$b runtimeMarker = d0_2.a_5;
            // Each formatter is created only when its slot comes back empty and is reused by later
            // compositions.
            Object timeFormatSlot = composer.c0();
            h_2$a_2$a emptySlot = f0.h_2.a_2.a;
            if (timeFormatSlot == emptySlot) {
                // hh is the 12-hour field and the pattern has no AM/PM marker, so 14:05 shows as
                // 02:05.
                timeFormatSlot = new SimpleDateFormat("hh:mm", Locale.getDefault());
                composer.H0(timeFormatSlot);
            }
            final SimpleDateFormat timeFormat = (SimpleDateFormat) timeFormatSlot;
            Object dateFormatSlot = composer.c0();
            if (dateFormatSlot == emptySlot) {
                // Day first, then month, then a four-digit year.
                dateFormatSlot = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                composer.H0(dateFormatSlot);
            }
            final SimpleDateFormat dateFormat = (SimpleDateFormat) dateFormatSlot;
            q0.h_2 filledModifier = i1_2.c(rowModifier);
            composer.e(-270267587);
            composer.e(-3687241);
            Object measurerSlot = composer.c0();
            if (measurerSlot == emptySlot) {
                measurerSlot = new a0_2();
                composer.H0(measurerSlot);
            }
            composer.S(false);
            final a0_2 measurer = (a0_2) measurerSlot;
            composer.e(-3687241);
            Object scopeSlot = composer.c0();
            if (scopeSlot == emptySlot) {
                scopeSlot = new k2.q_2();
                composer.H0(scopeSlot);
            }
            composer.S(false);
            final k2.q_2 layoutScope = (k2.q_2) scopeSlot;
            composer.e(-3687241);
            Object remeasureSlot = composer.c0();
            if (remeasureSlot == emptySlot) {
                remeasureSlot = androidx.activity.q_2.R(Boolean.FALSE);
                composer.H0(remeasureSlot);
            }
            composer.S(false);
            // Yields the measure policy and a callback. ContentBlock runs the callback when
            // scope.b differs after the children are built.
            tc.Pair measureResult = j9.b_2.N2(layoutScope, (f0.i1_2) remeasureSlot, measurer, composer);
            b0_2 measurePolicy = (b0_2) measureResult.first;
            final ed.a_2 onHelpersChanged = (ed.a_2) measureResult.second;
            final DisplayMode rowMode = mode;
            final class SemanticsBlock extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object receiver) {
                    y_2 semantics = (y_2) receiver;
                    Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                    c0_2.a(semantics, measurer);
                    return tc.Unit.INSTANCE;
                }

                public SemanticsBlock() {
                    super(1);
                }
            }
            // Builds the six children. Each constraint lambda is stored and rebuilt only when one
            // of its keys changes or its slot is empty.
            final class ContentBlock extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    f0.h_2 content = (f0.h_2) composerArg;
                    // Only (changed & 0xb) == 2 allows skipping: 2 skips, 3 or 10 do not, and
                    // content.t() must also be true.
                    if (((((Number) changedArg).intValue() & 0xb) ^ 2) == 0 && content.t()) {
                        content.y();
                    } else {
                        k2.q_2 scope = layoutScope;
                        // Recorded before d() and compared at the end; a different value triggers
                        // onHelpersChanged.
                        int helpersHashCode = scope.b;
                        scope.d();
                        content.e(-1662174511);
                        k2.q_2.b_2 refs = scope.e;
                        // Created once and kept in scope.e, so later passes reuse the same object.
                        if (refs == null) {
                            refs = scope.new b_2();
                            scope.e = refs;
                        }
                        k2.q_2 refScope = refs.this$0;
                        k2.i_2 iconRef = refScope.c();
                        k2.i_2 nameRef = refScope.c();
                        k2.i_2 dateRef = refScope.c();
                        k2.i_2 subjectRef = refScope.c();
                        k2.i_2 bodyRef = refScope.c();
                        k2.i_2 arrowRef = refScope.c();
                        q0.h_2.a_2 companion = q0.h_2.a_2.w;
                        content.e(1157296644);
                        boolean iconChanged = content.I(nameRef);
                        Object iconConstraints = content.f();
                        h_2$a_2$a empty = f0.h_2.a_2.a;
                        // TopRowConstraints reads only nameRef, so nameRef is its only key.
                        if (iconChanged || iconConstraints == empty) {
                            iconConstraints = new TopRowConstraints(nameRef);
                            content.C(iconConstraints);
                        }
                        content.G();
                        q0.h_2 iconModifier = k2.q_2.b(companion, iconRef, (Function1) iconConstraints);
                        content.e(733328855);
                        b0_2 boxPolicy = v.f_2.c(q0.a_2.a_3.a, false, content);
                        content.e(-1323940314);
                        g2.b_2 density = (g2.b_2) content.l(w0_2.e_3);
                        g2.j_2 layoutDirection = (g2.j_2) content.l(w0_2.k_3);
                        g2_2 viewConfiguration = (g2_2) content.l(w0_2.o_3);
                        l1.f_2.o.getClass();
                        w_2$a nodeFactory = l1.f_2.a_2.b_4;
                        m0.a_2 boxContent = j1.q_2.b(iconModifier);
                        if (!(content.v() instanceof f0.d_2)) {
                            androidx.activity.q_2.L();
                            throw null;
                        }
                        content.s();
                        if (content.n()) {
                            content.z(nodeFactory);
                        } else {
                            content.B();
                        }
                        content.u();
                        x6.a_2.E0(content, boxPolicy, l1.f_2.a_2.e_3);
                        x6.a_2.E0(content, density, l1.f_2.a_2.d_4);
                        x6.a_2.E0(content, layoutDirection, l1.f_2.a_2.f);
                        x6.a_2.E0(content, viewConfiguration, l1.f_2.a_2.g);
                        content.h();
                        boxContent.invoke(new l2_2(content), content, Integer.valueOf(0));
                        content.e(2058660585);
                        content.e(-2137368960);
                        content.e(-1189304565);
                        MailThread rowThread = thread;
                        boolean replied = rowThread.isReplied;
                        boolean read = rowThread.isRead;
                        k2.k_2 layoutState;
                        // A replied thread shows the replied icon whether read or not. An unread,
                        // unreplied thread shows the marker, and a read one shows nothing.
                        if (replied) {
                            content.e(-993655569);
                            y0.b_2 repliedIcon = j9.b_2.L2(com.dalmedor.proemailer.R.drawable.ic_replied, content);
                            layoutState = scope;
                            e1_2.a(repliedIcon, "Replied", null, 0L, content, 56, 12);
                            content.G();
                        } else {
                            layoutState = scope;
                            if (!read) {
                                // Unread marker
                                content.e(-993655367);
                                x0_2.j(i1_2.f(x6.a_2.v(companion, v0.q_2.b, ((z.g_2) null).a), 7), content, 0);
                                content.G();
                            } else {
                                content.e(-993655156);
                                content.G();
                            }
                        }
                        content.G();
                        content.G();
                        content.G();
                        content.H();
                        content.G();
                        content.G();
                        String name = rowThread.name;
                        u_2 nameWeight = u_2.C;
                        long nameSize = j9.b_2.Q1(14);
                        long textColor = v0.q_2.b;
                        content.e(1157296644);
                        boolean nameChanged = content.I(dateRef);
                        Object nameConstraints = content.f();
                        // The name's constraints (DateConstraints) read only dateRef, so that is
                        // the only key.
                        if (nameChanged || nameConstraints == empty) {
                            nameConstraints = new DateConstraints(dateRef);
                            content.C(nameConstraints);
                        }
                        content.G();
                        q0.h_2 nameModifier = k2.q_2.b(companion, nameRef, (Function1) nameConstraints);
                        boolean bodyChanged = false;
                        k4_2.b(name, nameModifier, textColor, nameSize, null, nameWeight, null, 0L, null, null, 0L, 2, false, 1, null, null, content, 200064,
                                3120, 55248);
                        content.e(-746096835);
                        long timestamp = rowThread.timestamp;
                        // Today shows hh:mm. A timestamp that falls on today once a day is added
                        // shows the yesterday string. Anything older uses dd/MM/yyyy.
                        boolean today = DateUtils.isToday(timestamp);
                        Format shortFormat = timeFormat;
                        String dateText;
                        if (today) {
                            dateText = shortFormat.format(Long.valueOf(timestamp));
                        } else if (DateUtils.isToday(TimeUnit.DAYS.toMillis(1L) + timestamp)) {
                            // Locale.ROOT keeps the upper-casing independent of the device
                            // language.
                            dateText = j9.b_2.b3(com.dalmedor.proemailer.R.string.yesterday, content).toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(dateText, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                        } else {
                            Long boxedTimestamp = timestamp;
                            dateText = dateFormat.format(boxedTimestamp);
                        }
                        content.G();
                        DisplayMode aiMode = DisplayMode.AI_MODE;
                        DisplayMode currentMode = rowMode;
                        // AI mode replaces any of those with hh:mm, so older threads show a time
                        // with no day.
                        if (currentMode == aiMode) {
                            dateText = shortFormat.format(Long.valueOf(timestamp));
                        }
                        long dateSize = j9.b_2.Q1(12);
                        content.e(1157296644);
                        boolean dateChanged = content.I(nameRef);
                        Object dateConstraints = content.f();
                        // The date's constraints (SenderConstraints) depend only on nameRef.
                        if (dateChanged || dateConstraints == empty) {
                            dateConstraints = new SenderConstraints(nameRef);
                            content.C(dateConstraints);
                        }
                        content.G();
                        q0.h_2 dateModifier = k2.q_2.b(companion, dateRef, (Function1) dateConstraints);
                        Intrinsics.checkNotNullExpressionValue(dateText, "if (inboxItemState == In\u2026) else formattedTimestamp");
                        k4_2.b(dateText, dateModifier, textColor, dateSize, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, content, 3456,
                                0, 65520);
                        String subject = rowThread.subject;
                        Intrinsics.checkNotNullParameter(subject, "<this>");
                        String subjectText = i3.b_2.a(subject, 63).toString();
                        long subjectSize = j9.b_2.Q1(12);
                        // thread and mode are keys because LabelConstraints reads thread.subject
                        // and the mode. Without them, a row reused for another thread or mode
                        // keeps the old lambda.
                        Object[] subjectKeys = new Object[4];
                        subjectKeys[0] = nameRef;
                        subjectKeys[1] = dateRef;
                        subjectKeys[2] = rowThread;
                        subjectKeys[3] = currentMode;
                        content.e(-568225417);
                        boolean subjectChanged = false;
                        for (int i = 0; i < 4; i++) {
                            subjectChanged |= content.I(subjectKeys[i]);
                        }
                        Object subjectConstraints = content.f();
                        if (subjectChanged || subjectConstraints == empty) {
                            subjectConstraints = new LabelConstraints(nameRef, dateRef, rowThread, currentMode);
                            content.C(subjectConstraints);
                        }
                        content.G();
                        k4_2.b(subjectText, k2.q_2.b(companion, subjectRef, (Function1) subjectConstraints), textColor, subjectSize, null, null, null, 0L, null, null, 0L, 2,
                                false, 1, null, null, content, 3456, 3120, 55280);
                        String body = rowThread.body;
                        Intrinsics.checkNotNullParameter(body, "<this>");
                        String bodyText = i3.b_2.a(body, 63).toString();
                        long bodySize = j9.b_2.Q1(12);
                        // In AI mode the weight is u_2.B whatever the read state. Otherwise read
                        // threads get u_2.A and unread ones u_2.D.
                        u_2 bodyWeight = currentMode == aiMode ? u_2.B : read ? u_2.A : u_2.D;
                        long bodyColor = v0.q_2.b;
                        // The keys match what SubjectConstraints reads. The mode is left out
                        // because that lambda does not use it.
                        Object[] bodyKeys = new Object[4];
                        bodyKeys[0] = subjectRef;
                        bodyKeys[1] = nameRef;
                        bodyKeys[2] = dateRef;
                        bodyKeys[3] = rowThread;
                        content.e(-568225417);
                        for (int i = 0; i < 4; i++) {
                            bodyChanged |= content.I(bodyKeys[i]);
                        }
                        Object bodyConstraints = content.f();
                        if (bodyChanged || bodyConstraints == empty) {
                            bodyConstraints = new SubjectConstraints(subjectRef, nameRef, dateRef, rowThread);
                            content.C(bodyConstraints);
                        }
                        content.G();
                        k4_2.b(bodyText, k2.q_2.b(companion, bodyRef, (Function1) bodyConstraints), bodyColor, bodySize, null, bodyWeight, null, 0L, null, null, 0L, 2,
                                false, 2, null, null, content, 3456, 3120, 55248);
                        y0.b_2 arrowIcon = j9.b_2.L2(com.dalmedor.proemailer.R.drawable.ic_arrow_right_24, content);
                        long arrowTint = ac.ThemeColors.iconTint;
                        q0.h_2 arrowModifier = i1_2.f(companion, 10);
                        content.e(1157296644);
                        boolean arrowChanged = content.I(dateRef);
                        Object arrowConstraints = content.f();
                        // The chevron's constraints depend only on dateRef.
                        if (arrowChanged || arrowConstraints == empty) {
                            arrowConstraints = new ChevronConstraints(dateRef);
                            content.C(arrowConstraints);
                        }
                        content.G();
                        e1_2.a(arrowIcon, "Open Thread", k2.q_2.b(arrowModifier, arrowRef, (Function1) arrowConstraints), arrowTint, content, 3128, 0);
                        content.G();
                        // layoutState is the same object as scope, since both branches above
                        // assign it.
                        if (layoutState.b != helpersHashCode) {
                            onHelpersChanged.E();
                        }
                    }
                    return tc.Unit.INSTANCE;
                }

                public ContentBlock() {
                    super(2);
                }
            }
            j1.q_2.a(x6.a_2.D0(filledModifier, false, new SemanticsBlock()), y8.r_2.H(composer, -819894182, new ContentBlock()), measurePolicy, composer, 48, 0);
            composer.S(false);
        }
        y1_2 restartScope = composer.V();
        // A restart is registered only when a scope is returned; it reruns ThreadRow with the same
        // thread, modifier and mode.
        if (restartScope != null) {
            final q0.h_2 restartModifier = rowModifier;
            final DisplayMode restartMode = mode;
            final class RestartBlock extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    f0.h_2 restartComposer = (f0.h_2) composerArg;
                    ((Number) changedArg).intValue();
                    // changed | 1 sets bit 0, which the skip check masks in, so a restart always
                    // rebuilds the row.
                    ThreadRowKt.ThreadRow(thread, restartModifier, restartMode, restartComposer, changed | 1, defaults);
                    return tc.Unit.INSTANCE;
                }

                public RestartBlock() {
                    super(2);
                }
            }
            restartScope.d = new RestartBlock();
        }
    }
}
