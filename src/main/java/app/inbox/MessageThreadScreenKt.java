package app.inbox;

import a0.h0_2;

import android.content.Context;

import androidx.compose.ui.platform.e0_2;
import androidx.compose.ui.platform.g2_2;
import androidx.compose.ui.platform.j1_2;
import androidx.compose.ui.platform.j1_2$a;
import androidx.compose.ui.platform.w0_2;

import c0.e1_2;
import c0.k4_2;

import com.dalmedor.proemailer.viewModels.ThreadMessagesViewModel;

import f0.a3_2;
import f0.d0_2;
import f0.d0_2$b;
import f0.h_2$a_2$a;
import f0.i1_2;
import f0.l0_2;
import f0.l2_2;
import f0.q1_2;
import f0.u0_2;
import f0.y1_2;
import f0.z2_2;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import state.a0_2;
import state.c0_2;

import l1.f_2$a_2$a;
import l1.f_2$a_2$b;
import l1.f_2$a_2$c;
import l1.f_2$a_2$e;
import l1.w_2$a;

import p1.y_2;

import r.h1_2;
import r.x_2;

import s.q2_2;
import s.w2;
import s.x2_2;

import uc.w_2;

import v.d_2$h;
import v.u1_2;
import v.v0_2;

import vf.b0_2;

import w1.u_2;

import z8.x0_2;

/**
 * Composable screen pieces for one message thread. ThreadScreen delegates to ThreadList, which
 * draws a TopBar followed by either a loading indicator or one MessageItem per message.
 */
public final class MessageThreadScreenKt {
    /**
     * Draws a single message card. A collapsed card shows the sender, the date, the optional
     * chevron and a snippet. An expanded card adds the recipients, the time, the body,
     * MessageDetails and a reply / reply-all / forward row. Bit 0x40 of defaults makes
     * isExpandable true and bit 0x80 makes isSelected false, whatever values were passed in. All
     * six object parameters are null-checked before anything is drawn.
     */
    public static final void MessageItem(mail2.MessageThread thread, q0.h_2 modifier, ed.a_2<tc.n> onReplyClick,
            ed.a_2<tc.n> onReplyAllClick, ed.a_2<tc.n> onForwardClick,
            ed.l_2<? super mail2.MessageThread, tc.n> onExpand, boolean isExpandable, boolean isSelected,
            f0.h_2 composer, int changed, int defaults) {
        fd.g_2.f(thread, "thread");
        fd.g_2.f(modifier, "modifier");
        fd.g_2.f(onReplyClick, "onReplyClick");
        fd.g_2.f(onReplyAllClick, "onReplyAllClick");
        fd.g_2.f(onForwardClick, "onForwardClick");
        fd.g_2.f(onExpand, "onExpand");
        f0.i_2 currentComposer = composer.q(352442245);
        if ((defaults & 0x40) != 0) {
            isExpandable = true;
        }
        if ((defaults & 0x80) != 0) {
            isSelected = false;
        }
        d0_2$b traceMarker = d0_2.a_5;
        // Each formatter is built only when its cached value equals emptySlot, so it is made once
        // and reused on later passes. Locale.getDefault() is read only at that moment, so a later
        // change of the default locale does not reach a card that already exists.
        Object cachedTimeFormat = currentComposer.c0();
        h_2$a_2$a emptySlot = f0.h_2.a_2.a;
        if (cachedTimeFormat == emptySlot) {
            // "hh" is the 1-12 hour field and the pattern has no am/pm marker. 13:05 and 01:05
            // both print as "01:05".
            cachedTimeFormat = new SimpleDateFormat("hh:mm", Locale.getDefault());
            currentComposer.H0(cachedTimeFormat);
        }
        SimpleDateFormat timeFormat = (SimpleDateFormat) cachedTimeFormat;
        Object cachedDateFormat = currentComposer.c0();
        if (cachedDateFormat == emptySlot) {
            // Day first, then month. A message from 3 March 2021 prints as "03/03/2021".
            cachedDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            currentComposer.H0(cachedDateFormat);
        }
        SimpleDateFormat dateFormat = (SimpleDateFormat) cachedDateFormat;
        Object cachedRequester = currentComposer.c0();
        if (cachedRequester == emptySlot) {
            cachedRequester = new y.f_2();
            currentComposer.H0(cachedRequester);
        }
        y.e bringIntoViewRequester = (y.e) cachedRequester;
        // The starting expansion is computed only when this value is first created. Later changes
        // to isExpandable or isSelected do not reset a card the user has already opened or closed.
        Object cachedExpanded = currentComposer.c0();
        if (cachedExpanded == emptySlot) {
            // Messages that cannot be collapsed, or that are selected, start expanded.
            cachedExpanded = androidx.activity.q_2.R(Boolean.valueOf(!isExpandable || isSelected));
            currentComposer.H0(cachedExpanded);
        }
        i1_2 expandedState = (i1_2) cachedExpanded;
        // The expanded value goes in with MessageItemEffect. That effect calls onExpand(thread)
        // only while expanded is true, so collapsing a card sends no callback.
        u0_2.c(isExpanded(expandedState), new MessageItemEffect(onExpand, thread, expandedState, null), currentComposer);
        currentComposer.e(773894976);
        currentComposer.e(-492369756);
        Object cachedScope = currentComposer.c0();
        if (cachedScope == emptySlot) {
            kotlinx.coroutines.internal.e scope = u0_2.g(currentComposer);
            l0_2 scopeHolder = new l0_2(scope);
            currentComposer.H0(scopeHolder);
            cachedScope = scopeHolder;
        }
        currentComposer.S(false);
        b0_2 coroutineScope = ((l0_2) cachedScope).w;
        currentComposer.S(false);
        // The chevron targets 270 degrees when expanded and 90 when collapsed, a half turn between
        // the two states.
        r.k_2 arrowRotation = r.e.a(isExpanded(expandedState) ? 270.0F : 90.0F, currentComposer);
        q0.h_2 requesterModifier = ((y.i_2) null).a(v.i1_2.c(modifier), bringIntoViewRequester);
        h1_2 sizeAnimationSpec = j9.b_2.g3(300, x_2.b, 2);
        // isSelected is copied into a local because the nested handler below captures it. Only a
        // selected card asks to be brought into view after its size changes.
        boolean scrollIntoView = isSelected;
        final class SizeChangeHandler extends fd.i_2 implements ed.p_2 {
            @Override
            public final Object invoke(Object previousSize, Object newSize) {
                long previous = ((g2.i_2) previousSize).a;
                long current = ((g2.i_2) newSize).a;
                // Each size change of a selected card launches a new BringIntoViewEffect on
                // coroutineScope. The previous and new sizes are read but not used.
                if (scrollIntoView) {
                    BringIntoViewEffect bringIntoView = new BringIntoViewEffect(bringIntoViewRequester, null);
                    t2.e.u(coroutineScope, null, 0, bringIntoView, 3);
                }
                return tc.n.a;
            }

            public SizeChangeHandler() {
                super(2);
            }
        }
        SizeChangeHandler sizeChangeHandler = new SizeChangeHandler();
        fd.g_2.f(requesterModifier, "<this>");
        q0.h_2 animatedModifier = q0.g_2.a(requesterModifier, j1_2.a_5, new q.j_2(sizeAnimationSpec, sizeChangeHandler));
        currentComposer.e(-492369756);
        Object cachedInteraction = currentComposer.c0();
        if (cachedInteraction == emptySlot) {
            cachedInteraction = new u.m_2();
            currentComposer.H0(cachedInteraction);
        }
        currentComposer.S(false);
        u.l_2 interactionSource = (u.l_2) cachedInteraction;
        currentComposer.e(1157296644);
        // The toggle lambda is rebuilt only when expandedState is a different object, so its
        // identity stays stable across ordinary passes.
        boolean expandedChanged = currentComposer.I(expandedState);
        Object cachedToggle = currentComposer.c0();
        if (expandedChanged || cachedToggle == emptySlot) {
            final class ToggleExpandAction extends fd.i_2 implements ed.a_2 {
                @Override
                public final Object E() {
                    i1_2<Boolean> expanded = expandedState;
                    expanded.setValue(!MessageThreadScreenKt.isExpanded(expanded));
                    return tc.n.a;
                }

                public ToggleExpandAction() {
                    super(0);
                }
            }
            cachedToggle = new ToggleExpandAction();
            currentComposer.H0(cachedToggle);
        }
        currentComposer.S(false);
        // The click handler is enabled only when isExpandable is true. A card that cannot be
        // collapsed ignores taps on its body.
        q0.h_2 clickableModifier = j9.b_2.K2(s.r_2.c(animatedModifier, interactionSource, null, isExpandable, null, (ed.a_2) cachedToggle, 24), 0.0F, 33, 0.0F, 0.0F, 13);
        currentComposer.e(-270267587);
        currentComposer.e(-3687241);
        Object cachedMeasurer = currentComposer.c0();
        if (cachedMeasurer == emptySlot) {
            cachedMeasurer = new a0_2();
            currentComposer.H0(cachedMeasurer);
        }
        currentComposer.S(false);
        a0_2 measurer = (a0_2) cachedMeasurer;
        currentComposer.e(-3687241);
        Object cachedLayoutScope = currentComposer.c0();
        if (cachedLayoutScope == emptySlot) {
            cachedLayoutScope = new k2.q_2();
            currentComposer.H0(cachedLayoutScope);
        }
        currentComposer.S(false);
        k2.q_2 layoutScope = (k2.q_2) cachedLayoutScope;
        currentComposer.e(-3687241);
        Object cachedRemeasureState = currentComposer.c0();
        if (cachedRemeasureState == emptySlot) {
            cachedRemeasureState = androidx.activity.q_2.R(Boolean.FALSE);
            currentComposer.H0(cachedRemeasureState);
        }
        currentComposer.S(false);
        // measureResult carries two things: the measure policy for the constraint layout, and a
        // callback to run when the helper set built inside the content changes.
        tc.g_2 measureResult = j9.b_2.N2(layoutScope, (i1_2) cachedRemeasureState, measurer, currentComposer);
        j1.b0_2 measurePolicy = (j1.b0_2) measureResult.w;
        ed.a_2 onHelpersChanged = (ed.a_2) measureResult.x;
        final class SemanticsApplier extends fd.i_2 implements ed.l_2 {
            @Override
            public final Object invoke(Object receiver) {
                y_2 semantics = (y_2) receiver;
                fd.g_2.f(semantics, "$this$semantics");
                c0_2.a(semantics, measurer);
                return tc.n.a;
            }

            public SemanticsApplier() {
                super(1);
            }
        }
        q0.h_2 semanticsModifier = x6.a_2.D0(clickableModifier, false, new SemanticsApplier());
        boolean selected = isSelected;
        boolean expandable = isExpandable;
        final class MessageContent extends fd.i_2 implements ed.p_2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                f0.h_2 innerComposer = (f0.h_2) composerArg;
                // When the changed bits equal 2 and the composer allows skipping, the content body
                // is not run again.
                if ((((Number) changedArg).intValue() & 11) == 2 && innerComposer.t()) {
                    innerComposer.y();
                } else {
                    k2.q_2 scope = layoutScope;
                    // The hash is saved before scope.d() runs. At the end of the block it is
                    // compared with the new one, and onHelpersChanged runs only if they differ.
                    int previousHelpersHashCode = scope.b;
                    scope.d();
                    innerComposer.e(-687002160);
                    k2.q_2.b_2 references = scope.e;
                    if (references == null) {
                        references = scope.new b_2();
                        scope.e = references;
                    }
                    k2.i_2 senderRef = scope.c();
                    k2.i_2 dateRef = scope.c();
                    k2.i_2 timeRef = scope.c();
                    k2.i_2 recipientsRef = scope.c();
                    k2.i_2 bodyRef = scope.c();
                    k2.i_2 contentRef = scope.c();
                    k2.i_2 dividerRef = scope.c();
                    k2.i_2 arrowRef = scope.c();
                    // The barrier covers sender, date, time, recipients and body. The content
                    // column is placed under whichever of these ends lowest, including when time,
                    // recipients or body are not drawn.
                    k2.i_2[] barrierRefs = {senderRef, dateRef, timeRef, recipientsRef, bodyRef};
                    float barrierMargin = 0;
                    int helperId = scope.d;
                    scope.d = helperId + 1;
                    scope.a.add(new k2.l_2(helperId, barrierMargin, barrierRefs));
                    // A constant, the five reference hashes and the margin are fed in this order.
                    // Changing the barrier list or its margin therefore changes the value compared
                    // against previousHelpersHashCode.
                    scope.a(15);
                    for (int index = 0; index < 5; index++) {
                        scope.a(barrierRefs[index].hashCode());
                    }
                    scope.a(Float.hashCode(barrierMargin));
                    // bottomBarrier refers to helperId, so it must be built after the helper
                    // carrying that id has been added to scope.a.
                    k2.k_2.a_2 bottomBarrier = new k2.k_2.a_2(0, helperId);
                    mail2.MessageThread message = thread;
                    String sender = message.sender;
                    u_2 boldWeight = u_2.C;
                    long headerSize = j9.b_2.Q1(14);
                    long textColor = v0.q_2.b;
                    q0.h_2.a_2 baseModifier = q0.h_2.a_2.w;
                    innerComposer.e(1157296644);
                    boolean dateChanged = innerComposer.I(dateRef);
                    Object senderConstraints = innerComposer.f();
                    h_2$a_2$a emptyContentSlot = f0.h_2.a_2.a;
                    if (dateChanged || senderConstraints == emptyContentSlot) {
                        senderConstraints = new SenderConstraints(dateRef);
                        innerComposer.C(senderConstraints);
                    }
                    innerComposer.G();
                    q0.h_2 senderModifier = k2.q_2.b(baseModifier, senderRef, (ed.l_2) senderConstraints);
                    k2.k_2 helperScope = scope;
                    k4_2.b(sender, senderModifier, textColor, headerSize, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, null, null, innerComposer, 200064, 0,
                            65488);
                    innerComposer.e(-1545151739);
                    // The chevron is drawn only for expandable cards. arrowRotation is still
                    // computed for every card.
                    if (expandable) {
                        y0.b_2 chevron = j9.b_2.L2(com.dalmedor.proemailer.R.drawable.chevron, innerComposer);
                        innerComposer.e(1157296644);
                        boolean senderChanged = innerComposer.I(senderRef);
                        Object arrowConstraints = innerComposer.f();
                        if (senderChanged || arrowConstraints == emptyContentSlot) {
                            arrowConstraints = new ArrowConstraints(senderRef);
                            innerComposer.C(arrowConstraints);
                        }
                        innerComposer.G();
                        e1_2.a(chevron, "toogle arrow",
                                x0_2.V0(k2.q_2.b(baseModifier, arrowRef, (ed.l_2) arrowConstraints), ((Number) ((z2_2) arrowRotation).getValue()).floatValue()),
                                textColor, innerComposer, 3128, 0);
                    }
                    innerComposer.G();
                    innerComposer.e(-1545151182);
                    i1_2 expanded = expandedState;
                    if (MessageThreadScreenKt.isExpanded(expanded)) {
                        String recipientsText = "To:".concat(w_2.K3(message.recipients, ",", null, null, null, 62));
                        u_2 recipientsWeight = u_2.B;
                        long recipientsSize = j9.b_2.Q1(12);
                        innerComposer.e(511388516);
                        // Both references are checked with a non-short-circuit "|", so both checks
                        // always run, even when the first one already reports a change.
                        boolean refsChanged = innerComposer.I(senderRef) | innerComposer.I(dateRef);
                        Object recipientConstraints = innerComposer.f();
                        if (refsChanged || recipientConstraints == emptyContentSlot) {
                            recipientConstraints = new RecipientConstraints(senderRef, dateRef);
                            innerComposer.C(recipientConstraints);
                        }
                        innerComposer.G();
                        k4_2.b(recipientsText, k2.q_2.b(baseModifier, recipientsRef, (ed.l_2) recipientConstraints), textColor, recipientsSize, null, recipientsWeight, null, 0L, null, null, 0L, 0,
                                false, 0, null, null, innerComposer, 200064, 0, 65488);
                    }
                    innerComposer.G();
                    long timestamp = message.timestamp;
                    // The date is shown in both states and the time only when expanded. Both use
                    // the same timestamp in milliseconds.
                    String dateText = dateFormat.format(Long.valueOf(timestamp));
                    u_2 regularWeight = u_2.B;
                    long detailSize = j9.b_2.Q1(12);
                    // dateRef is placed by TimeConstraints at the top end of the card. The time
                    // text below it is placed by DateConstraints.
                    q0.h_2 dateModifier = k2.q_2.b(baseModifier, dateRef, TimeConstraints.instance);
                    fd.g_2.e(dateText, "format(thread.timestamp)");
                    k4_2.b(dateText, dateModifier, textColor, detailSize, null, regularWeight, null, 0L, null, null, 0L, 0, false, 0, null, null, innerComposer, 200064,
                            0, 65488);
                    innerComposer.e(-1545150209);
                    if (MessageThreadScreenKt.isExpanded(expanded)) {
                        String timeText = timeFormat.format(Long.valueOf(timestamp));
                        long timeSize = j9.b_2.Q1(12);
                        innerComposer.e(1157296644);
                        boolean dateRefChanged = innerComposer.I(dateRef);
                        Object timeConstraints = innerComposer.f();
                        if (dateRefChanged || timeConstraints == emptyContentSlot) {
                            timeConstraints = new DateConstraints(dateRef);
                            innerComposer.C(timeConstraints);
                        }
                        innerComposer.G();
                        q0.h_2 timeModifier = k2.q_2.b(baseModifier, timeRef, (ed.l_2) timeConstraints);
                        fd.g_2.e(timeText, "format(thread.timestamp)");
                        k4_2.b(timeText, timeModifier, textColor, timeSize, null, regularWeight, null, 0L, null, null, 0L, 0, false, 0, null, null, innerComposer,
                                200064, 0, 65488);
                    }
                    innerComposer.G();
                    innerComposer.e(-1545149743);
                    if (MessageThreadScreenKt.isExpanded(expanded)) {
                        String body = message.body;
                        if (!uf.j_2.P(body)) {
                            String bodyText = i3.b_2.a(body, 63).toString();
                            long bodySize = j9.b_2.Q1(16);
                            innerComposer.e(1157296644);
                            boolean recipientsChanged = innerComposer.I(recipientsRef);
                            Object bodyConstraints = innerComposer.f();
                            if (recipientsChanged || bodyConstraints == emptyContentSlot) {
                                bodyConstraints = new BodyConstraints(recipientsRef);
                                innerComposer.C(bodyConstraints);
                            }
                            innerComposer.G();
                            k4_2.b(bodyText, k2.q_2.b(baseModifier, bodyRef, (ed.l_2) bodyConstraints), textColor, bodySize, null, regularWeight, null, 0L, null, null, 0L, 0,
                                    false, 0, null, null, innerComposer, 200064, 0, 65488);
                        }
                    }
                    innerComposer.G();
                    innerComposer.e(1157296644);
                    boolean barrierChanged = innerComposer.I(bottomBarrier);
                    Object contentConstraints = innerComposer.f();
                    if (barrierChanged || contentConstraints == emptyContentSlot) {
                        contentConstraints = new ToggleConstraints(bottomBarrier);
                        innerComposer.C(contentConstraints);
                    }
                    innerComposer.G();
                    q0.h_2 contentModifier = k2.q_2.b(baseModifier, contentRef, (ed.l_2) contentConstraints);
                    innerComposer.e(-483455358);
                    j1.b0_2 columnPolicy = v.l_2.a(v.d_2.b, q0.a_2.a_3.j, innerComposer);
                    innerComposer.e(-1323940314);
                    a3_2 densityLocal = w0_2.e_3;
                    g2.b_2 density = (g2.b_2) innerComposer.l(densityLocal);
                    a3_2 layoutDirectionLocal = w0_2.k_3;
                    g2.j_2 layoutDirection = (g2.j_2) innerComposer.l(layoutDirectionLocal);
                    a3_2 viewConfigurationLocal = w0_2.o_3;
                    g2_2 viewConfiguration = (g2_2) innerComposer.l(viewConfigurationLocal);
                    l1.f_2.o.getClass();
                    w_2$a nodeFactory = l1.f_2.a_2.b_4;
                    m0.a_2 columnContent = j1.q_2.b(contentModifier);
                    if (!(innerComposer.v() instanceof f0.d_2)) {
                        androidx.activity.q_2.L();
                        throw null;
                    }
                    innerComposer.s();
                    if (innerComposer.n()) {
                        innerComposer.z(nodeFactory);
                    } else {
                        innerComposer.B();
                    }
                    innerComposer.u();
                    f_2$a_2$c setMeasurePolicy = l1.f_2.a_2.e_3;
                    x6.a_2.E0(innerComposer, columnPolicy, setMeasurePolicy);
                    f_2$a_2$a setDensity = l1.f_2.a_2.d_4;
                    x6.a_2.E0(innerComposer, density, setDensity);
                    f_2$a_2$b setLayoutDirection = l1.f_2.a_2.f;
                    x6.a_2.E0(innerComposer, layoutDirection, setLayoutDirection);
                    f_2$a_2$e setViewConfiguration = l1.f_2.a_2.g;
                    x6.a_2.E0(innerComposer, viewConfiguration, setViewConfiguration);
                    innerComposer.h();
                    columnContent.invoke(new l2_2(innerComposer), innerComposer, Integer.valueOf(0));
                    innerComposer.e(2058660585);
                    innerComposer.e(-1163856341);
                    innerComposer.e(-342149990);
                    // MessageDetails and the snippet are mutually exclusive. A collapsed card
                    // shows only the snippet, in textColor adjusted with 0.6.
                    if (MessageThreadScreenKt.isExpanded(expanded)) {
                        innerComposer.e(632267289);
                        MessageDetailsKt.MessageDetails(message, null, innerComposer, 8, 2);
                        innerComposer.G();
                    } else {
                        innerComposer.e(632267323);
                        String snippet = message.snippet;
                        long snippetSize = j9.b_2.Q1(12);
                        long snippetColor = v0.q_2.b(textColor, 0.6F);
                        k4_2.b(snippet, j9.b_2.J2(v.i1_2.c(baseModifier), 33, 0.0F, 2), snippetColor, snippetSize, null, regularWeight, null, 0L, null, null, 0L, 2,
                                false, 2, null, null, innerComposer, 200112, 3120, 55248);
                        innerComposer.G();
                    }
                    innerComposer.e(-1545148167);
                    // The action row exists only while the card is expanded. Its three click
                    // targets call the callbacks passed to MessageItem.
                    if (MessageThreadScreenKt.isExpanded(expanded)) {
                        q0.h_2 rowModifier = j9.b_2.J2(j9.b_2.K2(v.i1_2.c(baseModifier), 0.0F, 32, 0.0F, 0.0F, 13), 33, 0.0F, 2);
                        innerComposer.e(693286680);
                        j1.b0_2 rowPolicy = v0_2.a(v.d_2.a, q0.a_2.a_3.g, innerComposer);
                        innerComposer.e(-1323940314);
                        g2.b_2 rowDensity = (g2.b_2) innerComposer.l(densityLocal);
                        g2.j_2 rowLayoutDirection = (g2.j_2) innerComposer.l(layoutDirectionLocal);
                        g2_2 rowViewConfiguration = (g2_2) innerComposer.l(viewConfigurationLocal);
                        m0.a_2 rowContent = j1.q_2.b(rowModifier);
                        if (!(innerComposer.v() instanceof f0.d_2)) {
                            androidx.activity.q_2.L();
                            throw null;
                        }
                        innerComposer.s();
                        if (innerComposer.n()) {
                            innerComposer.z(nodeFactory);
                        } else {
                            innerComposer.B();
                        }
                        innerComposer.u();
                        x6.a_2.E0(innerComposer, rowPolicy, setMeasurePolicy);
                        x6.a_2.E0(innerComposer, rowDensity, setDensity);
                        x6.a_2.E0(innerComposer, rowLayoutDirection, setLayoutDirection);
                        x6.a_2.E0(innerComposer, rowViewConfiguration, setViewConfiguration);
                        innerComposer.h();
                        rowContent.invoke(new l2_2(innerComposer), innerComposer, Integer.valueOf(0));
                        innerComposer.e(2058660585);
                        innerComposer.e(-678309503);
                        innerComposer.e(617733284);
                        String replyLabel = j9.b_2.b3(com.dalmedor.proemailer.R.string.reply, innerComposer);
                        // Locale.ROOT makes the uppercasing independent of the device language. In
                        // a Turkish locale, "reply" would otherwise become "REPLY" with a dotted
                        // capital I.
                        Locale locale = Locale.ROOT;
                        String replyText = replyLabel.toUpperCase(locale);
                        fd.g_2.e(replyText, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                        long replySize = j9.b_2.Q1(14);
                        innerComposer.e(-492369756);
                        // Each button keeps its own interaction source, cached by its position in
                        // this sequence. Keep the reply, reply-all and forward blocks in this
                        // order and unconditional inside the branch.
                        Object replyInteraction = innerComposer.f();
                        if (replyInteraction == emptyContentSlot) {
                            replyInteraction = new u.m_2();
                            innerComposer.C(replyInteraction);
                        }
                        innerComposer.G();
                        k4_2.b(replyText, s.r_2.c(baseModifier, (u.l_2) replyInteraction, null, false, null, onReplyClick, 28), textColor, replySize, null, boldWeight, null, 0L, null,
                                null, 0L, 0, false, 0, null, null, innerComposer, 200064, 0, 65488);
                        x0_2.j(v.x0_2.a(v.i1_2.c(baseModifier)), innerComposer, 0);
                        String replyAllText = j9.b_2.b3(com.dalmedor.proemailer.R.string.reply_all, innerComposer).toUpperCase(locale);
                        fd.g_2.e(replyAllText, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                        long replyAllSize = j9.b_2.Q1(14);
                        innerComposer.e(-492369756);
                        Object replyAllInteraction = innerComposer.f();
                        if (replyAllInteraction == emptyContentSlot) {
                            replyAllInteraction = new u.m_2();
                            innerComposer.C(replyAllInteraction);
                        }
                        innerComposer.G();
                        k4_2.b(replyAllText, s.r_2.c(baseModifier, (u.l_2) replyAllInteraction, null, false, null, onReplyAllClick, 28), textColor, replyAllSize, null, boldWeight, null, 0L, null,
                                null, 0L, 0, false, 0, null, null, innerComposer, 200064, 0, 65488);
                        x0_2.j(v.x0_2.a(v.i1_2.c(baseModifier)), innerComposer, 0);
                        String forwardText = j9.b_2.b3(com.dalmedor.proemailer.R.string.forward, innerComposer).toUpperCase(locale);
                        fd.g_2.e(forwardText, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                        long forwardSize = j9.b_2.Q1(14);
                        innerComposer.e(-492369756);
                        Object forwardInteraction = innerComposer.f();
                        if (forwardInteraction == emptyContentSlot) {
                            forwardInteraction = new u.m_2();
                            innerComposer.C(forwardInteraction);
                        }
                        innerComposer.G();
                        k4_2.b(forwardText, s.r_2.c(baseModifier, (u.l_2) forwardInteraction, null, false, null, onForwardClick, 28), textColor, forwardSize, null, boldWeight, null, 0L, null,
                                null, 0L, 0, false, 0, null, null, innerComposer, 200064, 0, 65488);
                        // These closing calls pair with the calls opened earlier in this branch.
                        // Adding or removing a step above needs a matching change here.
                        innerComposer.G();
                        innerComposer.G();
                        innerComposer.G();
                        innerComposer.H();
                        innerComposer.G();
                        innerComposer.G();
                    }
                    innerComposer.G();
                    innerComposer.G();
                    innerComposer.G();
                    innerComposer.G();
                    innerComposer.H();
                    innerComposer.G();
                    innerComposer.G();
                    // The divider uses textColor adjusted with 0.16. ActionsConstraints stretches
                    // it to full width, 1 high, and places it 16 below the content column.
                    q0.h_2 dividerModifier = x6.a_2.v(baseModifier, v0.q_2.b(textColor, 0.16F), v0.b0_2.a);
                    innerComposer.e(1157296644);
                    boolean contentRefChanged = innerComposer.I(contentRef);
                    Object dividerConstraints = innerComposer.f();
                    if (contentRefChanged || dividerConstraints == emptyContentSlot) {
                        dividerConstraints = new ActionsConstraints(contentRef);
                        innerComposer.C(dividerConstraints);
                    }
                    innerComposer.G();
                    x0_2.j(k2.q_2.b(dividerModifier, dividerRef, (ed.l_2) dividerConstraints), innerComposer, 0);
                    innerComposer.G();
                    // onHelpersChanged runs only when the barrier set hashed differently from the
                    // previous pass. This avoids a re-measure on every pass.
                    if (helperScope.b != previousHelpersHashCode) {
                        onHelpersChanged.E();
                    }
                }
                return tc.n.a;
            }

            public MessageContent() {
                super(2);
            }
        }
        j1.q_2.a(semanticsModifier, y8.r_2.H(currentComposer, -819894182, new MessageContent()), measurePolicy, currentComposer, 48, 0);
        currentComposer.S(false);
        // The restart lambda calls MessageItem again with the same callbacks and the same defaults
        // bits. Bits 0x40 and 0x80 therefore re-apply their defaults on every restart.
        y1_2 scopeUpdater = currentComposer.V();
        if (scopeUpdater != null) {
            final class MessageItemRecomposer extends fd.i_2 implements ed.p_2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    f0.h_2 recomposer = (f0.h_2) composerArg;
                    ((Number) changedArg).intValue();
                    MessageThreadScreenKt.MessageItem(thread, modifier, onReplyClick, onReplyAllClick, onForwardClick, onExpand, expandable, selected, recomposer, changed | 1, defaults);
                    return tc.n.a;
                }

                public MessageItemRecomposer() {
                    super(2);
                }
            }
            scopeUpdater.d = new MessageItemRecomposer();
        }
    }

    /**
     * Collects viewState and draws the TopBar. While loading it shows a centered indicator;
     * otherwise it shows a pull-to-refresh, scrollable column of MessageItem cards. Bit 2 of
     * defaults replaces threadId with "".
     */
    public static final void ThreadList(kotlinx.coroutines.flow.w0_2<ThreadMessagesViewModel.ThreadMessagesUiState> viewState, String threadId,
            ed.l_2<? super InboxEvent, tc.n> onAction, f0.h_2 composer, int changed, int defaults) {
        f0.i_2 currentComposer = composer.q(-241204024);
        String selectedThreadId = (defaults & 2) != 0 ? "" : threadId;
        d0_2$b traceMarker = d0_2.a_5;
        q0.h_2.a_2 baseModifier = q0.h_2.a_2.w;
        q0.h_2 fillModifier = v.i1_2.b(baseModifier);
        fd.g_2.f(fillModifier, "<this>");
        q0.h_2 screenModifier = q0.g_2.a(fillModifier, j1_2.a_5, new u1_2());
        currentComposer.e(-483455358);
        d_2$h verticalArrangement = v.d_2.b;
        q0.b_2.a_2 horizontalAlignment = q0.a_2.a_3.j;
        j1.b0_2 columnPolicy = v.l_2.a(verticalArrangement, horizontalAlignment, currentComposer);
        currentComposer.e(-1323940314);
        a3_2 densityLocal = w0_2.e_3;
        g2.b_2 density = (g2.b_2) currentComposer.l(densityLocal);
        a3_2 layoutDirectionLocal = w0_2.k_3;
        g2.j_2 layoutDirection = (g2.j_2) currentComposer.l(layoutDirectionLocal);
        a3_2 viewConfigurationLocal = w0_2.o_3;
        g2_2 viewConfiguration = (g2_2) currentComposer.l(viewConfigurationLocal);
        l1.f_2.o.getClass();
        w_2$a nodeFactory = l1.f_2.a_2.b_4;
        m0.a_2 columnContent = j1.q_2.b(screenModifier);
        f0.d_2 applier = currentComposer.a;
        if (!(applier instanceof f0.d_2)) {
            androidx.activity.q_2.L();
            throw null;
        }
        currentComposer.s();
        if (currentComposer.L) {
            currentComposer.z(nodeFactory);
        } else {
            currentComposer.B();
        }
        currentComposer.x = false;
        f_2$a_2$c setMeasurePolicy = l1.f_2.a_2.e_3;
        x6.a_2.E0(currentComposer, columnPolicy, setMeasurePolicy);
        f_2$a_2$a setDensity = l1.f_2.a_2.d_4;
        x6.a_2.E0(currentComposer, density, setDensity);
        f_2$a_2$b setLayoutDirection = l1.f_2.a_2.f;
        x6.a_2.E0(currentComposer, layoutDirection, setLayoutDirection);
        f_2$a_2$e setViewConfiguration = l1.f_2.a_2.g;
        q1_2.h(0, columnContent, androidx.datastore.preferences.protobuf.e.d(currentComposer, viewConfiguration, setViewConfiguration, currentComposer), currentComposer, 2058660585, -1163856341);
        currentComposer.e(88192786);
        currentComposer.e(-492369756);
        // The flow is read directly only once, to seed the collected state. Later values arrive
        // only through state.
        Object cachedInitialState = currentComposer.c0();
        h_2$a_2$a emptySlot = f0.h_2.a_2.a;
        if (cachedInitialState == emptySlot) {
            cachedInitialState = (ThreadMessagesViewModel.ThreadMessagesUiState) viewState.getValue();
            currentComposer.H0(cachedInitialState);
        }
        currentComposer.S(false);
        ThreadMessagesViewModel.ThreadMessagesUiState initialState = (ThreadMessagesViewModel.ThreadMessagesUiState) cachedInitialState;
        currentComposer.e(-492369756);
        // Only the viewState passed on the first pass is stored. A different flow passed later
        // keeps the first one being collected.
        Object cachedFlow = currentComposer.c0();
        kotlinx.coroutines.flow.w0_2<ThreadMessagesViewModel.ThreadMessagesUiState> stateFlow = viewState;
        if (cachedFlow == emptySlot) {
            currentComposer.H0(viewState);
            cachedFlow = stateFlow;
        }
        currentComposer.S(false);
        z2_2 state = androidx.activity.q_2.t((kotlinx.coroutines.flow.d_2) cachedFlow, initialState, null, currentComposer, 2);
        currentComposer.e(1755014468);
        String title;
        // While loading, the title is blank. Otherwise the count picks the plural form and is also
        // its format argument; for example, 3 messages uses quantity 3 with the argument 3.
        if (((ThreadMessagesViewModel.ThreadMessagesUiState) state.getValue()).isLoading) {
            title = "";
        } else {
            int size = ((ThreadMessagesViewModel.ThreadMessagesUiState) state.getValue()).messageThreadList.size();
            Object[] formatArgs = {((ThreadMessagesViewModel.ThreadMessagesUiState) state.getValue()).messageThreadList.size()};
            title = x6.a_2.C0(currentComposer).getQuantityString(com.dalmedor.proemailer.R.plurals.x_message, size, Arrays.copyOf(formatArgs, 1));
            fd.g_2.e(title, "resources.getQuantityStr\u2026g(id, count, *formatArgs)");
        }
        currentComposer.S(false);
        currentComposer.e(1157296644);
        // The back and action lambdas are rebuilt only when onAction changes. Between changes,
        // TopBar receives the same lambda objects.
        boolean backChanged = currentComposer.I(onAction);
        Object cachedBack = currentComposer.c0();
        if (backChanged || cachedBack == emptySlot) {
            final class BackClickAction extends fd.i_2 implements ed.a_2 {
                @Override
                public final Object E() {
                    onAction.invoke(InboxEvent.Back.INSTANCE);
                    return tc.n.a;
                }

                public BackClickAction() {
                    super(0);
                }
            }
            cachedBack = new BackClickAction();
            currentComposer.H0(cachedBack);
        }
        currentComposer.S(false);
        ed.a_2 backAction = (ed.a_2) cachedBack;
        currentComposer.e(1157296644);
        boolean actionChanged = currentComposer.I(onAction);
        Object cachedAction = currentComposer.c0();
        if (actionChanged || cachedAction == emptySlot) {
            final class ActionButtonClickAction extends fd.i_2 implements ed.a_2 {
                @Override
                public final Object E() {
                    onAction.invoke(InboxEvent.ActionClick.INSTANCE);
                    return tc.n.a;
                }

                public ActionButtonClickAction() {
                    super(0);
                }
            }
            cachedAction = new ActionButtonClickAction();
            currentComposer.H0(cachedAction);
        }
        currentComposer.S(false);
        // With a null button and defaults bit 2 set, TopBar uses DialogButton.NeutralButton. That
        // button shows empty action text in textColor.
        TopBar(title, null, backAction, (ed.a_2) cachedAction, currentComposer, 0, 2);
        if (!((ThreadMessagesViewModel.ThreadMessagesUiState) state.getValue()).isLoading) {
            currentComposer.e(1755015284);
            currentComposer.e(-1464256199);
            Object[] saverInputs = new Object[0];
            n0.n scrollSaver = x2_2.f;
            // The scroll position starts at 0 and goes through scrollSaver. The factory is rebuilt
            // only when initialScroll changes, which never happens here.
            Integer initialScroll = 0;
            currentComposer.e(1157296644);
            boolean initialChanged = currentComposer.I(initialScroll);
            Object cachedScrollFactory = currentComposer.c0();
            if (initialChanged || cachedScrollFactory == emptySlot) {
                cachedScrollFactory = new q2_2(0);
                currentComposer.H0(cachedScrollFactory);
            }
            currentComposer.S(false);
            x2_2 scrollState = (x2_2) x6.a_2.A0(saverInputs, scrollSaver, (ed.a_2) cachedScrollFactory, currentComposer, 4);
            currentComposer.S(false);
            boolean refreshing = ((ThreadMessagesViewModel.ThreadMessagesUiState) state.getValue()).isRefreshing;
            currentComposer.e(1157296644);
            boolean refreshChanged = currentComposer.I(onAction);
            Object cachedRefresh = currentComposer.c0();
            if (refreshChanged || cachedRefresh == emptySlot) {
                final class RefreshAction extends fd.i_2 implements ed.a_2 {
                    @Override
                    public final Object E() {
                        onAction.invoke(InboxEvent.Refresh.INSTANCE);
                        return tc.n.a;
                    }

                    public RefreshAction() {
                        super(0);
                    }
                }
                cachedRefresh = new RefreshAction();
                currentComposer.H0(cachedRefresh);
            }
            currentComposer.S(false);
            // Pulling to refresh sends InboxEvent.Refresh. The refreshing flag is re-read from
            // state on every pass.
            d0.o_2 pullRefreshState = androidx.activity.q_2.X(refreshing, (ed.a_2) cachedRefresh, currentComposer);
            q0.h_2 boxModifier = a1.b_2.Y(x6.a_2.F(v.i1_2.b(baseModifier)), pullRefreshState);
            currentComposer.e(733328855);
            j1.b0_2 boxPolicy = v.f_2.c(q0.a_2.a_3.a, false, currentComposer);
            currentComposer.e(-1323940314);
            g2.b_2 boxDensity = (g2.b_2) currentComposer.l(densityLocal);
            g2.j_2 boxLayoutDirection = (g2.j_2) currentComposer.l(layoutDirectionLocal);
            g2_2 boxViewConfiguration = (g2_2) currentComposer.l(viewConfigurationLocal);
            m0.a_2 boxContent = j1.q_2.b(boxModifier);
            if (!(applier instanceof f0.d_2)) {
                androidx.activity.q_2.L();
                throw null;
            }
            currentComposer.s();
            if (currentComposer.L) {
                currentComposer.z(nodeFactory);
            } else {
                currentComposer.B();
            }
            currentComposer.x = false;
            x6.a_2.E0(currentComposer, boxPolicy, setMeasurePolicy);
            x6.a_2.E0(currentComposer, boxDensity, setDensity);
            x6.a_2.E0(currentComposer, boxLayoutDirection, setLayoutDirection);
            x6.a_2.E0(currentComposer, boxViewConfiguration, setViewConfiguration);
            currentComposer.h();
            q1_2.h(0, boxContent, new l2_2<>(currentComposer), currentComposer, 2058660585, -2137368960);
            currentComposer.e(-619141464);
            // Scrolling is enabled only when the selected thread (if any) is in the list and there is more than one message.
            boolean selectionInList = true;
            // Examples: an empty selectedThreadId with 2 messages gives scrolling; an id matching
            // one of 5 messages gives scrolling; an id that matches none of them turns scrolling
            // off.
            if (!uf.j_2.P(selectedThreadId)) {
                selectionInList = false;
                List<mail2.MessageThread> messages = ((ThreadMessagesViewModel.ThreadMessagesUiState) state.getValue()).messageThreadList;
                for (mail2.MessageThread candidate : messages) {
                    if (fd.g_2.a(candidate.id, selectedThreadId)) {
                        selectionInList = true;
                        break;
                    }
                }
            }
            boolean scrollEnabled = selectionInList && ((ThreadMessagesViewModel.ThreadMessagesUiState) state.getValue()).messageThreadList.size() > 1;
            fd.g_2.f(scrollState, "state");
            q0.h_2 listModifier = v.i1_2.b(q0.g_2.a(baseModifier, j1_2.a_5, new w2(scrollState, null, scrollEnabled, true)));
            currentComposer.e(-483455358);
            j1.b0_2 listPolicy = v.l_2.a(v.d_2.b, horizontalAlignment, currentComposer);
            currentComposer.e(-1323940314);
            g2.b_2 listDensity = (g2.b_2) currentComposer.l(w0_2.e_3);
            g2.j_2 listLayoutDirection = (g2.j_2) currentComposer.l(w0_2.k_3);
            g2_2 listViewConfiguration = (g2_2) currentComposer.l(w0_2.o_3);
            l1.f_2.o.getClass();
            w_2$a listNodeFactory = l1.f_2.a_2.b_4;
            m0.a_2 listContent = j1.q_2.b(listModifier);
            if (!(applier instanceof f0.d_2)) {
                androidx.activity.q_2.L();
                throw null;
            }
            currentComposer.s();
            if (currentComposer.L) {
                currentComposer.z(listNodeFactory);
            } else {
                currentComposer.B();
            }
            currentComposer.x = false;
            x6.a_2.E0(currentComposer, listPolicy, l1.f_2.a_2.e_3);
            x6.a_2.E0(currentComposer, listDensity, l1.f_2.a_2.d_4);
            x6.a_2.E0(currentComposer, listLayoutDirection, l1.f_2.a_2.f);
            q1_2.h(0, listContent, androidx.datastore.preferences.protobuf.e.d(currentComposer, listViewConfiguration, l1.f_2.a_2.g, currentComposer), currentComposer, 2058660585,
                    -1163856341);
            currentComposer.e(565382258);
            currentComposer.e(363365538);
            // index is used only to find the last card. The negative check stops the loop if the
            // counter wraps past Integer.MAX_VALUE.
            int index = 0;
            for (mail2.MessageThread message : ((ThreadMessagesViewModel.ThreadMessagesUiState) state.getValue()).messageThreadList) {
                int nextIndex = index + 1;
                if (index < 0) {
                    j9.b_2.c3();
                    throw null;
                }
                // Each action captures this iteration's message, so the event always names the
                // card that was tapped.
                final class ReplyAction extends fd.i_2 implements ed.a_2 {
                    @Override
                    public final Object E() {
                        InboxEvent.Reply event = new InboxEvent.Reply(message);
                        onAction.invoke(event);
                        return tc.n.a;
                    }

                    public ReplyAction() {
                        super(0);
                    }
                }
                final class ReplyAllAction extends fd.i_2 implements ed.a_2 {
                    @Override
                    public final Object E() {
                        InboxEvent.ReplyAll event = new InboxEvent.ReplyAll(message);
                        onAction.invoke(event);
                        return tc.n.a;
                    }

                    public ReplyAllAction() {
                        super(0);
                    }
                }
                final class ForwardAction extends fd.i_2 implements ed.a_2 {
                    @Override
                    public final Object E() {
                        InboxEvent.Forward event = new InboxEvent.Forward(message);
                        onAction.invoke(event);
                        return tc.n.a;
                    }

                    public ForwardAction() {
                        super(0);
                    }
                }
                final class ExpandAction extends fd.i_2 implements ed.l_2 {
                    @Override
                    public final Object invoke(Object expandedMessage) {
                        fd.g_2.f((mail2.MessageThread) expandedMessage, "it");
                        InboxEvent.Expand event = new InboxEvent.Expand(message);
                        onAction.invoke(event);
                        return tc.n.a;
                    }

                    public ExpandAction() {
                        super(1);
                    }
                }
                // The last message in the list stays expanded and cannot be collapsed.
                MessageItem(message, baseModifier, new ReplyAction(), new ReplyAllAction(), new ForwardAction(), new ExpandAction(),
                        index != j9.b_2.J1(((ThreadMessagesViewModel.ThreadMessagesUiState) state.getValue()).messageThreadList), fd.g_2.a(message.id, selectedThreadId), currentComposer,
                        56, 0);
                index = nextIndex;
            }
            h0_2.i(currentComposer, false, false, false, false);
            currentComposer.S(true);
            currentComposer.S(false);
            currentComposer.S(false);
            // The indicator reads isRefreshing from the same state as the pull-refresh modifier,
            // so both show the same refresh status.
            boolean indicatorRefreshing = ((ThreadMessagesViewModel.ThreadMessagesUiState) state.getValue()).isRefreshing;
            q0.b_2 indicatorAlignment = q0.a_2.a_3.b;
            j1_2$a indicatorInspectorInfo = j1_2.a_5;
            d0.f_2.a(indicatorRefreshing, pullRefreshState, new v.e(indicatorAlignment), 0L, 0L, false, currentComposer, 64, 56);
            h0_2.i(currentComposer, false, false, false, true);
            currentComposer.S(false);
            currentComposer.S(false);
            currentComposer.S(false);
        } else {
            // Loading branch: the indicator sits between two equal spacers and the list is not
            // composed at all.
            currentComposer.e(1755014942);
            x0_2.j(v.n.a(baseModifier), currentComposer, 0);
            long indicatorColor = v0.q_2.b;
            q0.h_2 indicatorSize = v.i1_2.f(baseModifier, 28);
            q0.b_2.a_2 spinnerAlignment = q0.a_2.a_3.k;
            fd.g_2.f(indicatorSize, "<this>");
            app.ui.skeleton.LoadingIndicatorKt.LoadingIndicator(indicatorSize.S(new v.s_2(spinnerAlignment)), indicatorColor, 0.0F, currentComposer, 48, 4);
            x0_2.j(v.n.a(baseModifier), currentComposer, 0);
            currentComposer.S(false);
        }
        h0_2.i(currentComposer, false, false, false, true);
        currentComposer.S(false);
        currentComposer.S(false);
        d0_2$b endTraceMarker = d0_2.a_5;
        y1_2 scopeUpdater = currentComposer.V();
        if (scopeUpdater != null) {
            final class ThreadListRecomposer extends fd.i_2 implements ed.p_2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    f0.h_2 recomposer = (f0.h_2) composerArg;
                    ((Number) changedArg).intValue();
                    MessageThreadScreenKt.ThreadList(viewState, selectedThreadId, onAction, recomposer, changed | 1, defaults);
                    return tc.n.a;
                }

                public ThreadListRecomposer() {
                    super(2);
                }
            }
            scopeUpdater.d = new ThreadListRecomposer();
        }
    }

    /**
     * Entry point for the thread screen. Bit 2 of defaults replaces threadId with "". Everything
     * else is forwarded to ThreadList with its own defaults set to 0.
     */
    public static final void ThreadScreen(kotlinx.coroutines.flow.w0_2<ThreadMessagesViewModel.ThreadMessagesUiState> viewState, String threadId,
            ed.l_2<? super InboxEvent, tc.n> onAction, f0.h_2 composer, int changed, int defaults) {
        fd.g_2.f(viewState, "viewState");
        fd.g_2.f(onAction, "onAction");
        f0.i_2 currentComposer = composer.q(-1730309122);
        if ((defaults & 2) != 0) {
            threadId = "";
        }
        d0_2$b traceMarker = d0_2.a_5;
        // Only the changed bits for threadId (0x70) and onAction (0x380) are passed on. The bit
        // for viewState is replaced with 8.
        ThreadList(viewState, threadId, onAction, currentComposer, changed & 0x70 | 8 | changed & 0x380, 0);
        y1_2 scopeUpdater = currentComposer.V();
        if (scopeUpdater != null) {
            String selectedThreadId = threadId;
            final class ThreadScreenRecomposer extends fd.i_2 implements ed.p_2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    f0.h_2 recomposer = (f0.h_2) composerArg;
                    ((Number) changedArg).intValue();
                    MessageThreadScreenKt.ThreadScreen(viewState, selectedThreadId, onAction, recomposer, changed | 1, defaults);
                    return tc.n.a;
                }

                public ThreadScreenRecomposer() {
                    super(2);
                }
            }
            scopeUpdater.d = new ThreadScreenRecomposer();
        }
    }

    /**
     * Draws back text on the left, the title in the middle and the action text on the right,
     * inside a padded box, followed by a thin full-width divider. Bits 1, 2, 4 and 8 of defaults
     * cover title, actionButton, onBackClick and onActionBtnClick.
     */
    public static final void TopBar(String title, DialogButton actionButton, ed.a_2<tc.n> onBackClick, ed.a_2<tc.n> onActionBtnClick,
            f0.h_2 composer, int changed, int defaults) {
        // Each parameter has a 3-bit slot in dirty: title 0xe, button 0x70, back 0x380, action
        // 0x1c00. In each slot, 4 (or 32, 256, 2048) means changed and 2 (or 16, 128, 1024) means
        // unchanged.
        int dirty = changed;
        fd.g_2.f(title, "title");
        fd.g_2.f(onBackClick, "onBackClick");
        fd.g_2.f(onActionBtnClick, "onActionBtnClick");
        f0.i_2 currentComposer = composer.q(322290075);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (currentComposer.I(title) ? 4 : 2) | changed;
        }
        int buttonDefaulted = defaults & 2;
        DialogButton button;
        if (buttonDefaulted != 0) {
            dirty |= 0x30;
            button = actionButton;
        } else if ((changed & 0x70) == 0) {
            button = actionButton;
            dirty |= currentComposer.I(actionButton) ? 32 : 16;
        } else {
            button = actionButton;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= currentComposer.I(onBackClick) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= currentComposer.I(onActionBtnClick) ? 2048 : 1024;
        }
        // 0x16db selects the changed and unchanged bits of all four slots. 1170 is 2 + 16 + 128 +
        // 1024, which means every parameter reported unchanged, so drawing can be skipped.
        if ((dirty & 0x16db) == 1170 && currentComposer.t()) {
            currentComposer.y();
        } else {
            // A defaulted button becomes NeutralButton. Only that value is used for colour, text
            // and the restart lambda.
            button = buttonDefaulted != 0 ? DialogButton.NeutralButton.INSTANCE : button;
            d0_2$b traceMarker = d0_2.a_5;
            q0.h_2 baseModifier = q0.h_2.a_2.w;
            q0.h_2 columnModifier = v.i1_2.c(baseModifier);
            currentComposer.e(-483455358);
            j1.b0_2 columnPolicy = v.l_2.a(v.d_2.b, q0.a_2.a_3.j, currentComposer);
            currentComposer.e(-1323940314);
            a3_2 densityLocal = w0_2.e_3;
            g2.b_2 density = (g2.b_2) currentComposer.l(densityLocal);
            a3_2 layoutDirectionLocal = w0_2.k_3;
            g2.j_2 layoutDirection = (g2.j_2) currentComposer.l(layoutDirectionLocal);
            a3_2 viewConfigurationLocal = w0_2.o_3;
            g2_2 viewConfiguration = (g2_2) currentComposer.l(viewConfigurationLocal);
            l1.f_2.o.getClass();
            w_2$a nodeFactory = l1.f_2.a_2.b_4;
            m0.a_2 columnContent = j1.q_2.b(columnModifier);
            f0.d_2 applier = currentComposer.a;
            boolean hasApplier = applier instanceof f0.d_2;
            String actionText = null;
            if (!hasApplier) {
                androidx.activity.q_2.L();
                throw null;
            }
            currentComposer.s();
            if (currentComposer.L) {
                currentComposer.z(nodeFactory);
            } else {
                currentComposer.B();
            }
            currentComposer.x = false;
            f_2$a_2$c setMeasurePolicy = l1.f_2.a_2.e_3;
            x6.a_2.E0(currentComposer, columnPolicy, setMeasurePolicy);
            f_2$a_2$a setDensity = l1.f_2.a_2.d_4;
            x6.a_2.E0(currentComposer, density, setDensity);
            f_2$a_2$b setLayoutDirection = l1.f_2.a_2.f;
            x6.a_2.E0(currentComposer, layoutDirection, setLayoutDirection);
            f_2$a_2$e setViewConfiguration = l1.f_2.a_2.g;
            q1_2.h(0, columnContent, androidx.datastore.preferences.protobuf.e.d(currentComposer, viewConfiguration, setViewConfiguration, currentComposer), currentComposer, 2058660585, -1163856341);
            currentComposer.e(-2046694683);
            q0.h_2 barModifier = v.i1_2.c(baseModifier);
            // 33 is the side padding used for the bar content and the action text. topPadding 16
            // appears again above the divider.
            float horizontalPadding = 33;
            float topPadding = 16;
            q0.h_2 paddedModifier = j9.b_2.K2(barModifier, horizontalPadding, topPadding, horizontalPadding, 0.0F, 8);
            currentComposer.e(733328855);
            j1.b0_2 boxPolicy = v.f_2.c(q0.a_2.a_3.a, false, currentComposer);
            currentComposer.e(-1323940314);
            g2.b_2 boxDensity = (g2.b_2) currentComposer.l(densityLocal);
            g2.j_2 boxLayoutDirection = (g2.j_2) currentComposer.l(layoutDirectionLocal);
            g2_2 boxViewConfiguration = (g2_2) currentComposer.l(viewConfigurationLocal);
            m0.a_2 boxContent = j1.q_2.b(paddedModifier);
            if (!(applier instanceof f0.d_2)) {
                androidx.activity.q_2.L();
                throw null;
            }
            currentComposer.s();
            if (currentComposer.L) {
                currentComposer.z(nodeFactory);
            } else {
                currentComposer.B();
            }
            currentComposer.x = false;
            x6.a_2.E0(currentComposer, boxPolicy, setMeasurePolicy);
            x6.a_2.E0(currentComposer, boxDensity, setDensity);
            x6.a_2.E0(currentComposer, boxLayoutDirection, setLayoutDirection);
            x6.a_2.E0(currentComposer, boxViewConfiguration, setViewConfiguration);
            currentComposer.h();
            q1_2.h(0, boxContent, new l2_2<>(currentComposer), currentComposer, 2058660585, -2137368960);
            currentComposer.e(276457887);
            String backText = j9.b_2.b3(com.dalmedor.proemailer.R.string.back, currentComposer).toUpperCase(Locale.ROOT);
            fd.g_2.e(backText, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            u_2 boldWeight = u_2.C;
            long textSize = j9.b_2.Q1(14);
            long textColor = v0.q_2.b;
            q0.b_2 backAlignment = q0.a_2.a_3.c;
            j1_2$a backInspectorInfo = j1_2.a_5;
            v.e backAlign = new v.e(backAlignment);
            baseModifier.S(backAlign);
            currentComposer.e(-492369756);
            Object cachedBackInteraction = currentComposer.c0();
            h_2$a_2$a emptySlot = f0.h_2.a_2.a;
            if (cachedBackInteraction == emptySlot) {
                cachedBackInteraction = new u.m_2();
                currentComposer.H0(cachedBackInteraction);
            }
            currentComposer.S(false);
            k4_2.b(backText, s.r_2.c(backAlign, (u.l_2) cachedBackInteraction, null, false, null, onBackClick, 28), textColor, textSize, null, boldWeight, null, 0L, null, null, 0L, 0,
                    false, 0, null, null, currentComposer, 200064, 0, 65488);
            long titleSize = j9.b_2.Q1(14);
            q0.b_2 titleAlignment = q0.a_2.a_3.d;
            j1_2$a titleInspectorInfo = j1_2.a_5;
            v.e titleAlign = new v.e(titleAlignment);
            baseModifier.S(titleAlign);
            // dirty & 0xe passes the title's changed bits down to the text, so an unchanged title
            // can be skipped there.
            k4_2.b(title, titleAlign, textColor, titleSize, null, boldWeight, null, 0L, null, new d2.h_2(3), 0L, 0, false, 0, null, null, currentComposer,
                    dirty & 0xe | 0x30d80, 0, 64976);
            // Negative and positive buttons take their colour from colorResources. Any other
            // button uses textColor.
            boolean isNegative = button instanceof DialogButton.NegativeButton;
            o1.a_2 colorResources = o1.a_2.a;
            long actionColor;
            if (isNegative) {
                currentComposer.e(84489930);
                ((DialogButton.NegativeButton) button).getClass();
                actionColor = colorResources.a((Context) currentComposer.l(e0_2.b_4), 0);
                currentComposer.S(false);
            } else if (button instanceof DialogButton.PositiveButton) {
                currentComposer.e(84490029);
                ((DialogButton.PositiveButton) button).getClass();
                actionColor = colorResources.a((Context) currentComposer.l(e0_2.b_4), 0);
                currentComposer.S(false);
            } else {
                currentComposer.e(84490106);
                currentComposer.S(false);
                actionColor = textColor;
            }
            if (isNegative) {
                ((DialogButton.NegativeButton) button).getClass();
            } else if (button instanceof DialogButton.PositiveButton) {
                ((DialogButton.PositiveButton) button).getClass();
            } else {
                // Only the neutral case sets actionText, and it sets it to "".
                actionText = "";
            }
            long actionSize = j9.b_2.Q1(14);
            q0.h_2 endPadding = j9.b_2.K2(baseModifier, 0.0F, 0.0F, horizontalPadding, 0.0F, 11);
            q0.b_2 actionAlignment = q0.a_2.a_3.e;
            fd.g_2.f(endPadding, "<this>");
            j1_2$a actionInspectorInfo = j1_2.a_5;
            q0.h_2 actionModifier = endPadding.S(new v.e(actionAlignment));
            currentComposer.e(-492369756);
            Object cachedActionInteraction = currentComposer.c0();
            if (cachedActionInteraction == emptySlot) {
                cachedActionInteraction = new u.m_2();
                currentComposer.H0(cachedActionInteraction);
            }
            currentComposer.S(false);
            k4_2.b(actionText, s.r_2.c(actionModifier, (u.l_2) cachedActionInteraction, null, false, null, onActionBtnClick, 28), actionColor, actionSize, null, boldWeight, null, 0L, null, null, 0L,
                    0, false, 0, null, null, currentComposer, 199680, 0, 65488);
            h0_2.i(currentComposer, false, false, false, true);
            currentComposer.S(false);
            currentComposer.S(false);
            // A 1-high, full-width divider in textColor adjusted with 0.16, placed topPadding
            // below the bar.
            x0_2.j(x6.a_2.w(v.i1_2.d(v.i1_2.c(j9.b_2.K2(baseModifier, 0.0F, topPadding, 0.0F, 0.0F, 13)), 1), v0.q_2.b(textColor, 0.16F)), currentComposer, 0);
            currentComposer.S(false);
            currentComposer.S(false);
            currentComposer.S(false);
            currentComposer.S(true);
            currentComposer.S(false);
            currentComposer.S(false);
            d0_2$b endTraceMarker = d0_2.a_5;
        }
        y1_2 scopeUpdater = currentComposer.V();
        if (scopeUpdater != null) {
            DialogButton recomposeButton = button;
            final class TopBarRecomposer extends fd.i_2 implements ed.p_2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    f0.h_2 recomposer = (f0.h_2) composerArg;
                    ((Number) changedArg).intValue();
                    // The restart passes the already resolved button and the original defaults, so
                    // bit 2 again forces NeutralButton.
                    MessageThreadScreenKt.TopBar(title, recomposeButton, onBackClick, onActionBtnClick, recomposer, changed | 1, defaults);
                    return tc.n.a;
                }

                public TopBarRecomposer() {
                    super(2);
                }
            }
            scopeUpdater.d = new TopBarRecomposer();
        }
    }

    /**
     * Unboxes the stored Boolean. The state must never hold null.
     */
    public static final boolean isExpanded(i1_2<Boolean> expanded) {
        return expanded.getValue().booleanValue();
    }
}
