/*
 * Builds the message-thread screen with Jetpack Compose. ThreadScreen forwards to ThreadList,
 * which collects the view-model state and draws TopBar; once loading ends, it adds a
 * pull-to-refresh scrolling column with one MessageItem card per message. Each MessageItem keeps
 * its own expanded flag in composition state and lays out its parts with the constraint lambdas in
 * this package. It reports expansion, reply, reply-all and forward through callbacks, which
 * ThreadList turns into InboxEvent values sent to onAction. Layout nodes are emitted by hand, so
 * every start group and startReusableNode must be matched by its end call in reverse order, and
 * remembered values are read back by slot position.
 */
package app.inbox;

import androidx.compose.animation.AnimationModifierKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.relocation.BringIntoViewRequesterKt;
import androidx.compose.material.pullrefresh.PullRefreshKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import androidx.constraintlayout.compose.ConstraintLayoutKt;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.core.text.HtmlCompat;

import com.dalmedor.proemailer.viewModels.ThreadMessagesViewModel;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import mail.ThreadMessage;

public final class MessageThreadScreenKt {
    /**
     * Draws a single message card. A collapsed card shows the sender, the date, the optional
     * chevron and a snippet. An expanded card adds the recipients, the time, the subject,
     * ThreadBody and a reply / reply-all / forward row. Bit 0x40 of defaults makes
     * isExpandable true and bit 0x80 makes isSelected false, whatever values were passed in. All
     * six object parameters are null-checked before anything is drawn.
     */
    public static final void MessageItem(ThreadMessage thread, Modifier modifier, Function0<Unit> onReplyClick,
            Function0<Unit> onReplyAllClick, Function0<Unit> onForwardClick,
            Function1<? super ThreadMessage, Unit> onExpand, boolean isExpandable, boolean isSelected,
            Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onReplyClick, "onReplyClick");
        Intrinsics.checkNotNullParameter(onReplyAllClick, "onReplyAllClick");
        Intrinsics.checkNotNullParameter(onForwardClick, "onForwardClick");
        Intrinsics.checkNotNullParameter(onExpand, "onExpand");
        // Opens this card's restart group. The scope returned when it closes lets the card
        // recompose on its own when state it read changes, without its parent.
        Composer currentComposer = composer.startRestartGroup(352442245);
        if ((defaults & 0x40) != 0) {
            isExpandable = true;
        }
        if ((defaults & 0x80) != 0) {
            isSelected = false;
        }
        // The first pass finds the empty sentinel and builds the formatter; later passes get the
        // same object back. It keeps the default locale of that first pass, so a later locale
        // change does not rebuild it.
        Object cachedTimeFormat = currentComposer.rememberedValue();
        Object emptySlot = Composer.Companion.getEmpty();
        if (cachedTimeFormat == emptySlot) {
            // "HH" is the 0-23 hour field, so 13:05 and 01:05 print apart.
            cachedTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            currentComposer.updateRememberedValue(cachedTimeFormat);
        }
        SimpleDateFormat timeFormat = (SimpleDateFormat) cachedTimeFormat;
        // Day, month and four-digit year separated by slashes, shown on every card, open or
        // closed.
        Object cachedDateFormat = currentComposer.rememberedValue();
        if (cachedDateFormat == emptySlot) {
            cachedDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            currentComposer.updateRememberedValue(cachedDateFormat);
        }
        SimpleDateFormat dateFormat = (SimpleDateFormat) cachedDateFormat;
        // Kept across passes so the requester attached to the card's modifier is the same one
        // SizeChangeHandler later asks to bring the card into view.
        Object cachedRequester = currentComposer.rememberedValue();
        if (cachedRequester == emptySlot) {
            cachedRequester = BringIntoViewRequesterKt.BringIntoViewRequester();
            currentComposer.updateRememberedValue(cachedRequester);
        }
        BringIntoViewRequester bringIntoViewRequester = (BringIntoViewRequester) cachedRequester;
        // The flag is remembered without keys, so isExpandable and isSelected only set its first
        // value; a card that turns selected on a later pass keeps whatever open or closed state it
        // already had.
        Object cachedExpanded = currentComposer.rememberedValue();
        if (cachedExpanded == emptySlot) {
            // Messages that cannot be collapsed, or that are selected, start expanded.
            cachedExpanded = SnapshotStateKt.mutableStateOf(Boolean.valueOf(!isExpandable || isSelected), SnapshotStateKt.structuralEqualityPolicy());
            currentComposer.updateRememberedValue(cachedExpanded);
        }
        MutableState expandedState = (MutableState) cachedExpanded;
        // Keyed on the current flag: each toggle cancels the running effect and launches a new
        // MessageItemEffect. It also runs on the first pass, so a card that starts open, such as
        // the selected one or the last one, reports onExpand straight away.
        EffectsKt.LaunchedEffect(Boolean.valueOf(isExpanded(expandedState)), new MessageItemEffect(onExpand, thread, expandedState, null), currentComposer, 0);
        // Coroutine scope tied to this card's place in the composition; jobs started from
        // SizeChangeHandler are cancelled when the card leaves it.
        CoroutineScope coroutineScope = EffectsKt.rememberCoroutineScope(null, currentComposer, 0, 1);
        // Chevron angle, 270 when open and 90 when closed, animated between the two whenever the
        // flag flips. The value is read when the icon is drawn inside MessageContent, so the
        // rotation updates every frame of the animation.
        State arrowRotation = AnimateAsStateKt.animateFloatAsState(isExpanded(expandedState) ? 270.0F : 90.0F, null, 0.0F, null, null, currentComposer, 0, 30);
        // The requester sits on the full-width card, so a bring-into-view request covers the whole
        // card rather than one child.
        Modifier requesterModifier = BringIntoViewRequesterKt.bringIntoViewRequester(SizeKt.fillMaxWidth(modifier, 1.0F), bringIntoViewRequester);
        // Tween of 300 ms with no delay and linear-out-slow-in easing, used for the card's size
        // change on open and close.
        TweenSpec sizeAnimationSpec = AnimationSpecKt.tween(300, 0, EasingKt.getLinearOutSlowInEasing());
        // Local copy of a parameter that was reassigned above, because the local class below can
        // only capture effectively final values.
        boolean scrollIntoView = isSelected;
        // Runs when animateContentSize finishes a size change. Only a selected card asks to be
        // brought into view, so after the selected card opens or closes it is scrolled back into
        // sight; for other cards this does nothing.
        final class SizeChangeHandler extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object previousSize, Object newSize) {
                IntSize previous = (IntSize) previousSize;
                IntSize current = (IntSize) newSize;
                if (scrollIntoView) {
                    BringIntoViewEffect bringIntoView = new BringIntoViewEffect(bringIntoViewRequester, null);
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, bringIntoView);
                }
                return Unit.INSTANCE;
            }

            public SizeChangeHandler() {
                super(2);
            }
        }
        SizeChangeHandler sizeChangeHandler = new SizeChangeHandler();
        // Modifier order: full width, then the requester, then the size animation; the click
        // handling and top padding are added after it below.
        Modifier animatedModifier = AnimationModifierKt.animateContentSize(requesterModifier, sizeAnimationSpec, sizeChangeHandler);
        // The interaction source is remembered in its own group and reused, so press state
        // survives recomposition.
        currentComposer.startReplaceableGroup(-492369756);
        Object cachedInteraction = currentComposer.rememberedValue();
        if (cachedInteraction == emptySlot) {
            cachedInteraction = InteractionSourceKt.MutableInteractionSource();
            currentComposer.updateRememberedValue(cachedInteraction);
        }
        currentComposer.endReplaceableGroup();
        MutableInteractionSource interactionSource = (MutableInteractionSource) cachedInteraction;
        // The toggle lambda is rebuilt only when the expanded state object differs from the one
        // seen on the last pass. That object is itself remembered, so one lambda serves the card
        // for its whole lifetime.
        currentComposer.startReplaceableGroup(1157296644);
        boolean expandedChanged = currentComposer.changed(expandedState);
        Object cachedToggle = currentComposer.rememberedValue();
        if (expandedChanged || cachedToggle == emptySlot) {
            final class ToggleExpandAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    MutableState<Boolean> expanded = expandedState;
                    // Flipping the flag changes the LaunchedEffect key and the chevron target, and
                    // switches which parts MessageContent draws on the next pass.
                    expanded.setValue(!MessageThreadScreenKt.isExpanded(expanded));
                    return Unit.INSTANCE;
                }

                public ToggleExpandAction() {
                    super(0);
                }
            }
            cachedToggle = new ToggleExpandAction();
            currentComposer.updateRememberedValue(cachedToggle);
        }
        currentComposer.endReplaceableGroup();
        // Taps toggle the card only when it is expandable, so the last card in ThreadList ignores
        // them. The clickable sits outside the 33 of top padding, so that padded band also reacts
        // to taps.
        Modifier clickableModifier = MessageThreadForwards.padding(MessageThreadForwards.clickable(animatedModifier, interactionSource, null, isExpandable, null, null, (Function0) cachedToggle), 0.0F, 33, 0.0F, 0.0F);
        // Same reason as above: these hold the values after the defaults bits were applied, and
        // the content and recomposer lambdas capture them.
        boolean selected = isSelected;
        boolean expandable = isExpandable;
        // Content of the ConstraintLayout. When the changed check passes and the composer is
        // skipping, the whole body is skipped; otherwise every header part, the content column and
        // the divider are emitted again.
        final class MessageContent extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                Composer innerComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    ConstraintLayoutScope scope = (ConstraintLayoutScope) scopeArg;
                    innerComposer.startReplaceableGroup(-687002160);
                    ConstraintLayoutScope.ConstrainedLayoutReferences references = scope.createRefs();
                    // Eight references are made in a fixed order on every pass. Each cached
                    // constraint lambda below is keyed through changed() on the references it
                    // links to, and is rebuilt only when one of them differs from the last pass.
                    ConstrainedLayoutReference senderRef = scope.createRef();
                    ConstrainedLayoutReference dateRef = scope.createRef();
                    ConstrainedLayoutReference timeRef = scope.createRef();
                    ConstrainedLayoutReference recipientsRef = scope.createRef();
                    ConstrainedLayoutReference subjectRef = scope.createRef();
                    ConstrainedLayoutReference contentRef = scope.createRef();
                    ConstrainedLayoutReference dividerRef = scope.createRef();
                    ConstrainedLayoutReference arrowRef = scope.createRef();
                    // The barrier covers sender, date, time, recipients and subject. The content
                    // column is placed under whichever of these ends lowest, including when time,
                    // recipients or subject are not drawn.
                    ConstrainedLayoutReference[] barrierRefs = {senderRef, dateRef, timeRef, recipientsRef, subjectRef};
                    float barrierMargin = 0;
                    // The barrier's own margin is 0, so the content column's top margin is the
                    // only gap under the lowest header part.
                    ConstraintLayoutBaseScope.HorizontalAnchor bottomBarrier = MessageThreadForwards.createBottomBarrier(scope, barrierRefs, barrierMargin);
                    ThreadMessage message = thread;
                    // Header style: display name at 14 sp, medium weight, in the colour from
                    // MessageThreadForwards.black(), which every text on the card reuses.
                    String sender = message.displayName;
                    FontWeight mediumWeight = FontWeight.Companion.getMedium();
                    long headerSize = TextUnitKt.getSp(14);
                    long textColor = MessageThreadForwards.black();
                    Modifier.Companion baseModifier = Modifier.Companion;
                    innerComposer.startReplaceableGroup(1157296644);
                    boolean dateChanged = innerComposer.changed(dateRef);
                    Object senderConstraints = innerComposer.rememberedValue();
                    Object emptyContentSlot = Composer.Companion.getEmpty();
                    // SenderConstraints receives the date reference, so this lambda is rebuilt
                    // whenever that reference changes.
                    if (dateChanged || senderConstraints == emptyContentSlot) {
                        senderConstraints = new SenderConstraints(dateRef, true);
                        innerComposer.updateRememberedValue(senderConstraints);
                    }
                    innerComposer.endReplaceableGroup();
                    Modifier senderModifier = scope.constrainAs(baseModifier, senderRef, (Function1) senderConstraints);
                    MessageThreadForwards.Text(sender, senderModifier, textColor, headerSize, null, mediumWeight, null, 0L, null, null, 0L, 0, false, 0, null, null, innerComposer, 200064, 0,
                            65488);
                    // Each optional part is wrapped in its own replaceable group, so showing or
                    // hiding it does not shift the slots of the parts after it.
                    innerComposer.startReplaceableGroup(-1545151739);
                    if (expandable) {
                        // The chevron is drawn only on expandable cards. ArrowConstraints places
                        // it before the sender name, and it is rotated to the animated angle.
                        Painter chevron = PainterResources_androidKt.painterResource(com.dalmedor.proemailer.R.drawable.chevron, innerComposer, 0);
                        innerComposer.startReplaceableGroup(1157296644);
                        boolean senderChanged = innerComposer.changed(senderRef);
                        Object arrowConstraints = innerComposer.rememberedValue();
                        if (senderChanged || arrowConstraints == emptyContentSlot) {
                            arrowConstraints = new ArrowConstraints(senderRef);
                            innerComposer.updateRememberedValue(arrowConstraints);
                        }
                        innerComposer.endReplaceableGroup();
                        MessageThreadForwards.Icon(chevron, "toogle arrow",
                                RotateKt.rotate(scope.constrainAs(baseModifier, arrowRef, (Function1) arrowConstraints), ((Number) arrowRotation.getValue()).floatValue()),
                                textColor, innerComposer, 3128, 0);
                    }
                    innerComposer.endReplaceableGroup();
                    innerComposer.startReplaceableGroup(-1545151182);
                    MutableState expanded = expandedState;
                    if (MessageThreadScreenKt.isExpanded(expanded)) {
                        // Recipients are joined with a bare comma and no prefix or postfix, and
                        // the limit of -1 means the "..." truncation never applies. Example: to =
                        // [ann, bo] gives "To:ann,bo", and an empty list gives "To:".
                        String recipientsText = "To:".concat(CollectionsKt.joinToString(message.to, ",", "", "", -1, "...", null));
                        FontWeight recipientsWeight = FontWeight.Companion.getNormal();
                        long recipientsSize = TextUnitKt.getSp(12);
                        innerComposer.startReplaceableGroup(511388516);
                        // The non-short-circuit | makes both changed() calls run every time. Each
                        // call reads its own slot, and || would skip the second read whenever the
                        // first reference changed.
                        boolean refsChanged = innerComposer.changed(senderRef) | innerComposer.changed(dateRef);
                        Object recipientConstraints = innerComposer.rememberedValue();
                        if (refsChanged || recipientConstraints == emptyContentSlot) {
                            recipientConstraints = new RecipientConstraints(senderRef, dateRef);
                            innerComposer.updateRememberedValue(recipientConstraints);
                        }
                        innerComposer.endReplaceableGroup();
                        MessageThreadForwards.Text(recipientsText, scope.constrainAs(baseModifier, recipientsRef, (Function1) recipientConstraints), textColor, recipientsSize, null, recipientsWeight, null, 0L, null, null, 0L, 0,
                                false, 0, null, null, innerComposer, 200064, 0, 65488);
                    }
                    innerComposer.endReplaceableGroup();
                    // The date always shows, pinned to the top end by the shared TimeConstraints
                    // instance. That instance captures no reference, so it needs no caching.
                    long timestamp = message.timestamp;
                    String dateText = dateFormat.format(Long.valueOf(timestamp));
                    FontWeight regularWeight = FontWeight.Companion.getNormal();
                    long detailSize = TextUnitKt.getSp(12);
                    Modifier dateModifier = scope.constrainAs(baseModifier, dateRef, TimeConstraints.instance);
                    Intrinsics.checkNotNullExpressionValue(dateText, "format(thread.timestamp)");
                    MessageThreadForwards.Text(dateText, dateModifier, textColor, detailSize, null, regularWeight, null, 0L, null, null, 0L, 0, false, 0, null, null, innerComposer, 200064,
                            0, 65488);
                    innerComposer.startReplaceableGroup(-1545150209);
                    if (MessageThreadScreenKt.isExpanded(expanded)) {
                        // Hour and minute show only on open cards, placed by DateConstraints
                        // against the date reference.
                        String timeText = timeFormat.format(Long.valueOf(timestamp));
                        long timeSize = TextUnitKt.getSp(12);
                        innerComposer.startReplaceableGroup(1157296644);
                        boolean dateRefChanged = innerComposer.changed(dateRef);
                        Object timeConstraints = innerComposer.rememberedValue();
                        if (dateRefChanged || timeConstraints == emptyContentSlot) {
                            timeConstraints = new DateConstraints(dateRef, true);
                            innerComposer.updateRememberedValue(timeConstraints);
                        }
                        innerComposer.endReplaceableGroup();
                        Modifier timeModifier = scope.constrainAs(baseModifier, timeRef, (Function1) timeConstraints);
                        Intrinsics.checkNotNullExpressionValue(timeText, "format(thread.timestamp)");
                        MessageThreadForwards.Text(timeText, timeModifier, textColor, timeSize, null, regularWeight, null, 0L, null, null, 0L, 0, false, 0, null, null, innerComposer,
                                200064, 0, 65488);
                    }
                    innerComposer.endReplaceableGroup();
                    innerComposer.startReplaceableGroup(-1545149743);
                    // The subject shows only on open cards, and only when it has a non-whitespace
                    // character. It is parsed as HTML first, so markup is dropped and entities
                    // such as &amp; become plain characters.
                    if (MessageThreadScreenKt.isExpanded(expanded)) {
                        String subject = message.subject;
                        if (!StringsKt.isBlank(subject)) {
                            String subjectText = HtmlCompat.fromHtml(subject, 63).toString();
                            long subjectSize = TextUnitKt.getSp(16);
                            innerComposer.startReplaceableGroup(1157296644);
                            boolean recipientsChanged = innerComposer.changed(recipientsRef);
                            Object subjectConstraints = innerComposer.rememberedValue();
                            if (recipientsChanged || subjectConstraints == emptyContentSlot) {
                                subjectConstraints = new BodyConstraints(recipientsRef);
                                innerComposer.updateRememberedValue(subjectConstraints);
                            }
                            innerComposer.endReplaceableGroup();
                            MessageThreadForwards.Text(subjectText, scope.constrainAs(baseModifier, subjectRef, (Function1) subjectConstraints), textColor, subjectSize, null, regularWeight, null, 0L, null, null, 0L, 0,
                                    false, 0, null, null, innerComposer, 200064, 0, 65488);
                        }
                    }
                    innerComposer.endReplaceableGroup();
                    innerComposer.startReplaceableGroup(1157296644);
                    boolean barrierChanged = innerComposer.changed(bottomBarrier);
                    Object contentConstraints = innerComposer.rememberedValue();
                    // ToggleConstraints adds a gap of 16 under the barrier and gives the column
                    // the full card width; it is rebuilt when the barrier anchor changes.
                    if (barrierChanged || contentConstraints == emptyContentSlot) {
                        contentConstraints = new ToggleConstraints(bottomBarrier);
                        innerComposer.updateRememberedValue(contentConstraints);
                    }
                    innerComposer.endReplaceableGroup();
                    Modifier contentModifier = scope.constrainAs(baseModifier, contentRef, (Function1) contentConstraints);
                    // Emits the content column's layout node by hand. The measure policy and the
                    // density, layout direction and view configuration read from the composition
                    // are set on the node, and then the modifier is applied through
                    // materializerOf.
                    innerComposer.startReplaceableGroup(-483455358);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), innerComposer, 0);
                    innerComposer.startReplaceableGroup(-1323940314);
                    ProvidableCompositionLocal densityLocal = CompositionLocalsKt.getLocalDensity();
                    Density density = (Density) innerComposer.consume(densityLocal);
                    ProvidableCompositionLocal layoutDirectionLocal = CompositionLocalsKt.getLocalLayoutDirection();
                    LayoutDirection layoutDirection = (LayoutDirection) innerComposer.consume(layoutDirectionLocal);
                    ProvidableCompositionLocal viewConfigurationLocal = CompositionLocalsKt.getLocalViewConfiguration();
                    ViewConfiguration viewConfiguration = (ViewConfiguration) innerComposer.consume(viewConfigurationLocal);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    Function3 columnContent = LayoutKt.materializerOf(contentModifier);
                    if (!(innerComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    innerComposer.startReusableNode();
                    // On the first pass a new node is created; on later passes the existing node
                    // is reused. Reusing stays disabled while the four properties are set.
                    if (innerComposer.getInserting()) {
                        innerComposer.createNode(nodeFactory);
                    } else {
                        innerComposer.useNode();
                    }
                    innerComposer.disableReusing();
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    MessageThreadForwards.set(innerComposer, columnPolicy, setMeasurePolicy);
                    Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
                    MessageThreadForwards.set(innerComposer, density, setDensity);
                    Function2 setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
                    MessageThreadForwards.set(innerComposer, layoutDirection, setLayoutDirection);
                    Function2 setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
                    MessageThreadForwards.set(innerComposer, viewConfiguration, setViewConfiguration);
                    innerComposer.enableReusing();
                    columnContent.invoke(MessageThreadForwards.skippableUpdater(innerComposer), innerComposer, Integer.valueOf(0));
                    innerComposer.startReplaceableGroup(2058660585);
                    innerComposer.startReplaceableGroup(-1163856341);
                    innerComposer.startReplaceableGroup(-342149990);
                    // ThreadBody and the snippet are mutually exclusive. A collapsed card
                    // shows only the snippet, in textColor adjusted with 0.6.
                    if (MessageThreadScreenKt.isExpanded(expanded)) {
                        // ThreadBody and the snippet each have their own group key, so switching
                        // between them replaces the subtree instead of reusing the other's slots.
                        innerComposer.startReplaceableGroup(632267289);
                        ThreadBodyView.ThreadBody(message, null, innerComposer, 8, 2);
                        innerComposer.endReplaceableGroup();
                    } else {
                        innerComposer.startReplaceableGroup(632267323);
                        // The snippet is message.body as given, at 12 sp, full width and padded 33
                        // on each side.
                        String snippet = message.body;
                        long snippetSize = TextUnitKt.getSp(12);
                        long snippetColor = MessageThreadForwards.copy(textColor, 0.6F);
                        MessageThreadForwards.Text(snippet, MessageThreadForwards.padding(SizeKt.fillMaxWidth(baseModifier, 1.0F), 33, 0.0F), snippetColor, snippetSize, null, regularWeight, null, 0L, null, null, 0L, 2,
                                false, 2, null, null, innerComposer, 200112, 3120, 55248);
                        innerComposer.endReplaceableGroup();
                    }
                    innerComposer.startReplaceableGroup(-1545148167);
                    if (MessageThreadScreenKt.isExpanded(expanded)) {
                        // Action row, shown only on open cards: full width, 32 above, then 33 on
                        // each side, with its items centred vertically.
                        Modifier rowModifier = MessageThreadForwards.padding(MessageThreadForwards.padding(SizeKt.fillMaxWidth(baseModifier, 1.0F), 0.0F, 32, 0.0F, 0.0F), 33, 0.0F);
                        innerComposer.startReplaceableGroup(693286680);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), innerComposer, 0);
                        innerComposer.startReplaceableGroup(-1323940314);
                        Density rowDensity = (Density) innerComposer.consume(densityLocal);
                        LayoutDirection rowLayoutDirection = (LayoutDirection) innerComposer.consume(layoutDirectionLocal);
                        ViewConfiguration rowViewConfiguration = (ViewConfiguration) innerComposer.consume(viewConfigurationLocal);
                        Function3 rowContent = LayoutKt.materializerOf(rowModifier);
                        if (!(innerComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        innerComposer.startReusableNode();
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(nodeFactory);
                        } else {
                            innerComposer.useNode();
                        }
                        innerComposer.disableReusing();
                        MessageThreadForwards.set(innerComposer, rowPolicy, setMeasurePolicy);
                        MessageThreadForwards.set(innerComposer, rowDensity, setDensity);
                        MessageThreadForwards.set(innerComposer, rowLayoutDirection, setLayoutDirection);
                        MessageThreadForwards.set(innerComposer, rowViewConfiguration, setViewConfiguration);
                        innerComposer.enableReusing();
                        rowContent.invoke(MessageThreadForwards.skippableUpdater(innerComposer), innerComposer, Integer.valueOf(0));
                        innerComposer.startReplaceableGroup(2058660585);
                        innerComposer.startReplaceableGroup(-678309503);
                        innerComposer.startReplaceableGroup(617733284);
                        // Labels are upper-cased with Locale.ROOT, so the result does not depend
                        // on the device language; under a Turkish locale a lower-case i would
                        // otherwise become a dotted capital.
                        String replyLabel = StringResources_androidKt.stringResource(com.dalmedor.proemailer.R.string.reply, innerComposer, 0);
                        Locale locale = Locale.ROOT;
                        String replyText = replyLabel.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(replyText, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                        long replySize = TextUnitKt.getSp(14);
                        innerComposer.startReplaceableGroup(-492369756);
                        // Each of the three labels keeps its own remembered interaction source, so
                        // their press states stay separate.
                        Object replyInteraction = innerComposer.rememberedValue();
                        if (replyInteraction == emptyContentSlot) {
                            replyInteraction = InteractionSourceKt.MutableInteractionSource();
                            innerComposer.updateRememberedValue(replyInteraction);
                        }
                        innerComposer.endReplaceableGroup();
                        MessageThreadForwards.Text(replyText, MessageThreadForwards.clickable(baseModifier, (MutableInteractionSource) replyInteraction, null, true, null, null, onReplyClick), textColor, replySize, null, mediumWeight, null, 0L, null,
                                null, 0L, 0, false, 0, null, null, innerComposer, 200064, 0, 65488);
                        // Two equal weighted spacers split the leftover width evenly, leaving
                        // reply at the start, forward at the end and reply-all between them.
                        SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(baseModifier, 1.0F), 1.0F, true), innerComposer, 0);
                        String replyAllText = StringResources_androidKt.stringResource(com.dalmedor.proemailer.R.string.reply_to_all, innerComposer, 0).toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(replyAllText, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                        long replyAllSize = TextUnitKt.getSp(14);
                        innerComposer.startReplaceableGroup(-492369756);
                        Object replyAllInteraction = innerComposer.rememberedValue();
                        if (replyAllInteraction == emptyContentSlot) {
                            replyAllInteraction = InteractionSourceKt.MutableInteractionSource();
                            innerComposer.updateRememberedValue(replyAllInteraction);
                        }
                        innerComposer.endReplaceableGroup();
                        MessageThreadForwards.Text(replyAllText, MessageThreadForwards.clickable(baseModifier, (MutableInteractionSource) replyAllInteraction, null, true, null, null, onReplyAllClick), textColor, replyAllSize, null, mediumWeight, null, 0L, null,
                                null, 0L, 0, false, 0, null, null, innerComposer, 200064, 0, 65488);
                        SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(baseModifier, 1.0F), 1.0F, true), innerComposer, 0);
                        String forwardText = StringResources_androidKt.stringResource(com.dalmedor.proemailer.R.string.forward, innerComposer, 0).toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(forwardText, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                        long forwardSize = TextUnitKt.getSp(14);
                        innerComposer.startReplaceableGroup(-492369756);
                        Object forwardInteraction = innerComposer.rememberedValue();
                        if (forwardInteraction == emptyContentSlot) {
                            forwardInteraction = InteractionSourceKt.MutableInteractionSource();
                            innerComposer.updateRememberedValue(forwardInteraction);
                        }
                        innerComposer.endReplaceableGroup();
                        MessageThreadForwards.Text(forwardText, MessageThreadForwards.clickable(baseModifier, (MutableInteractionSource) forwardInteraction, null, true, null, null, onForwardClick), textColor, forwardSize, null, mediumWeight, null, 0L, null,
                                null, 0L, 0, false, 0, null, null, innerComposer, 200064, 0, 65488);
                        // These closing calls unwind the row's groups and node in the reverse of
                        // the order they were opened.
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endNode();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                    }
                    // Then the column's groups and node are closed the same way, and the divider
                    // is placed outside the column.
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endNode();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                    // Divider: textColor adjusted with 0.16, placed by ActionsConstraints 16 under
                    // the content column and re-keyed on the content reference.
                    Modifier dividerModifier = MessageThreadForwards.background(baseModifier, MessageThreadForwards.copy(textColor, 0.16F), RectangleShapeKt.getRectangleShape());
                    innerComposer.startReplaceableGroup(1157296644);
                    boolean contentRefChanged = innerComposer.changed(contentRef);
                    Object dividerConstraints = innerComposer.rememberedValue();
                    if (contentRefChanged || dividerConstraints == emptyContentSlot) {
                        dividerConstraints = new ActionsConstraints(contentRef);
                        innerComposer.updateRememberedValue(dividerConstraints);
                    }
                    innerComposer.endReplaceableGroup();
                    SpacerKt.Spacer(scope.constrainAs(dividerModifier, dividerRef, (Function1) dividerConstraints), innerComposer, 0);
                    innerComposer.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }

            public MessageContent() {
                super(3);
            }
        }
        // ConstraintLayout gets the padded, clickable modifier, and the card body is wrapped by
        // composableLambda under its own key.
        ConstraintLayoutKt.ConstraintLayout(clickableModifier, 0, null, null, (Function3) ComposableLambdaKt.composableLambda(currentComposer, -819894182, true, new MessageContent()), currentComposer, 0, 14);
        // endRestartGroup returns null when the group needs no restart. Otherwise the registered
        // lambda re-enters MessageItem with the same arguments.
        ScopeUpdateScope scopeUpdater = currentComposer.endRestartGroup();
        if (scopeUpdater != null) {
            final class MessageItemRecomposer extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer recomposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Passes expandable and selected as they were after the defaults bits were
                    // applied, plus those same bits, so the outcome is unchanged; changed is
                    // passed with bit 1 added.
                    MessageThreadScreenKt.MessageItem(thread, modifier, onReplyClick, onReplyAllClick, onForwardClick, onExpand, expandable, selected, recomposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public MessageItemRecomposer() {
                    super(2);
                }
            }
            scopeUpdater.updateScope(new MessageItemRecomposer());
        }
    }

    /**
     * Collects viewState and draws the TopBar. While loading it shows a centered indicator;
     * otherwise it shows a pull-to-refresh, scrollable column of MessageItem cards. Bit 2 of
     * defaults replaces messageId with "".
     */
    public static final void ThreadList(StateFlow<ThreadMessagesViewModel.ViewState> viewState, String messageId,
            Function1<? super InboxEvent, Unit> onAction, Composer composer, int changed, int defaults) {
        // No null checks here; ThreadScreen checks viewState and onAction before it calls in.
        Composer currentComposer = composer.startRestartGroup(-241204024);
        // Kept in its own variable so the recomposer below can capture the defaulted id.
        String selectedMessageId = (defaults & 2) != 0 ? "" : messageId;
        Modifier.Companion baseModifier = Modifier.Companion;
        Modifier fillModifier = SizeKt.fillMaxSize(baseModifier, 1.0F);
        // Fills the screen, then pads by the system bars, so nothing is drawn under the status or
        // navigation bar.
        Modifier screenModifier = WindowInsetsPadding_androidKt.systemBarsPadding(fillModifier);
        // Outer column node: TopBar on top, then either the loading indicator or the refreshable
        // list.
        currentComposer.startReplaceableGroup(-483455358);
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, currentComposer, 0);
        currentComposer.startReplaceableGroup(-1323940314);
        ProvidableCompositionLocal densityLocal = CompositionLocalsKt.getLocalDensity();
        Density density = (Density) currentComposer.consume(densityLocal);
        ProvidableCompositionLocal layoutDirectionLocal = CompositionLocalsKt.getLocalLayoutDirection();
        LayoutDirection layoutDirection = (LayoutDirection) currentComposer.consume(layoutDirectionLocal);
        ProvidableCompositionLocal viewConfigurationLocal = CompositionLocalsKt.getLocalViewConfiguration();
        ViewConfiguration viewConfiguration = (ViewConfiguration) currentComposer.consume(viewConfigurationLocal);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Function3 columnContent = LayoutKt.materializerOf(screenModifier);
        Applier applier = currentComposer.getApplier();
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        currentComposer.startReusableNode();
        if (currentComposer.getInserting()) {
            currentComposer.createNode(nodeFactory);
        } else {
            currentComposer.useNode();
        }
        currentComposer.disableReusing();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        MessageThreadForwards.set(currentComposer, columnPolicy, setMeasurePolicy);
        Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
        MessageThreadForwards.set(currentComposer, density, setDensity);
        Function2 setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
        MessageThreadForwards.set(currentComposer, layoutDirection, setLayoutDirection);
        Function2 setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
        MessageThreadForwards.set(currentComposer, viewConfiguration, setViewConfiguration);
        currentComposer.enableReusing();
        columnContent.invoke(MessageThreadForwards.skippableUpdater(currentComposer), currentComposer, Integer.valueOf(0));
        currentComposer.startReplaceableGroup(2058660585);
        currentComposer.startReplaceableGroup(-1163856341);
        currentComposer.startReplaceableGroup(88192786);
        currentComposer.startReplaceableGroup(-492369756);
        // The flow's current value is read once, on the first pass, and serves only as
        // collectAsState's starting value.
        Object cachedInitialState = currentComposer.rememberedValue();
        Object emptySlot = Composer.Companion.getEmpty();
        if (cachedInitialState == emptySlot) {
            cachedInitialState = (ThreadMessagesViewModel.ViewState) viewState.getValue();
            currentComposer.updateRememberedValue(cachedInitialState);
        }
        currentComposer.endReplaceableGroup();
        ThreadMessagesViewModel.ViewState initialState = (ThreadMessagesViewModel.ViewState) cachedInitialState;
        currentComposer.startReplaceableGroup(-492369756);
        // Both the starting value and the flow are remembered without keys, so for this slot they
        // stay as they were on the first pass.
        Object cachedFlow = currentComposer.rememberedValue();
        StateFlow<ThreadMessagesViewModel.ViewState> stateFlow = viewState;
        if (cachedFlow == emptySlot) {
            currentComposer.updateRememberedValue(viewState);
            cachedFlow = stateFlow;
        }
        currentComposer.endReplaceableGroup();
        // Reading state.getValue() below makes ThreadList recompose each time the flow emits a new
        // ViewState.
        State state = SnapshotStateKt.collectAsState((Flow) cachedFlow, initialState, null, currentComposer, 0, 2);
        currentComposer.startReplaceableGroup(1755014468);
        String title;
        // The title is empty while loading. Otherwise it comes from the plural resource, with the
        // message count used both to pick the plural form and as its format argument; for example,
        // 3 messages selects the form for 3 and fills it with 3.
        if (((ThreadMessagesViewModel.ViewState) state.getValue()).isLoading()) {
            title = "";
        } else {
            int size = ((ThreadMessagesViewModel.ViewState) state.getValue()).getMessageThreadList().size();
            Object[] formatArgs = {((ThreadMessagesViewModel.ViewState) state.getValue()).getMessageThreadList().size()};
            title = StringResources_androidKt.pluralStringResource(com.dalmedor.proemailer.R.plurals.x_message, size, Arrays.copyOf(formatArgs, 1), currentComposer, 0);
        }
        currentComposer.endReplaceableGroup();
        currentComposer.startReplaceableGroup(1157296644);
        // Each click lambda is cached against onAction and rebuilt only when a different onAction
        // arrives, so TopBar gets the same lambda objects between passes and can skip.
        boolean backChanged = currentComposer.changed(onAction);
        Object cachedBack = currentComposer.rememberedValue();
        if (backChanged || cachedBack == emptySlot) {
            final class BackClickAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    onAction.invoke(InboxEvent.BackClick.instance);
                    return Unit.INSTANCE;
                }

                public BackClickAction() {
                    super(0);
                }
            }
            cachedBack = new BackClickAction();
            currentComposer.updateRememberedValue(cachedBack);
        }
        currentComposer.endReplaceableGroup();
        Function0 backAction = (Function0) cachedBack;
        currentComposer.startReplaceableGroup(1157296644);
        boolean actionChanged = currentComposer.changed(onAction);
        Object cachedAction = currentComposer.rememberedValue();
        if (actionChanged || cachedAction == emptySlot) {
            final class ActionButtonClickAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    onAction.invoke(InboxEvent.ActionClick.instance);
                    return Unit.INSTANCE;
                }

                public ActionButtonClickAction() {
                    super(0);
                }
            }
            cachedAction = new ActionButtonClickAction();
            currentComposer.updateRememberedValue(cachedAction);
        }
        currentComposer.endReplaceableGroup();
        // Defaults bit 2 makes TopBar draw with NeutralButton in place of the null action button.
        // With changed set to 0, TopBar compares every parameter itself.
        TopBar(title, null, backAction, (Function0) cachedAction, currentComposer, 0, 2);
        // The loaded and loading branches sit in separately keyed groups, so switching between
        // them replaces everything under TopBar.
        if (!((ThreadMessagesViewModel.ViewState) state.getValue()).isLoading()) {
            currentComposer.startReplaceableGroup(1755015284);
            // The scroll position starts at 0 and is saved with the state.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, currentComposer, 0, 1);
            // The refresh spinner follows isRefreshing from the state. A pull calls the cached
            // lambda, which sends InboxEvent.Refresh to onAction.
            boolean refreshing = ((ThreadMessagesViewModel.ViewState) state.getValue()).isRefreshing();
            currentComposer.startReplaceableGroup(1157296644);
            boolean refreshChanged = currentComposer.changed(onAction);
            Object cachedRefresh = currentComposer.rememberedValue();
            if (refreshChanged || cachedRefresh == emptySlot) {
                final class RefreshAction extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        onAction.invoke(InboxEvent.Refresh.instance);
                        return Unit.INSTANCE;
                    }

                    public RefreshAction() {
                        super(0);
                    }
                }
                cachedRefresh = new RefreshAction();
                currentComposer.updateRememberedValue(cachedRefresh);
            }
            currentComposer.endReplaceableGroup();
            PullRefreshState pullRefreshState = MessageThreadForwards.rememberPullRefreshState(refreshing, (Function0) cachedRefresh, currentComposer, 0);
            // The box takes the space left under TopBar, clips its children to its bounds and
            // passes pull gestures to pullRefreshState; the last argument turns pull-to-refresh
            // on.
            Modifier boxModifier = PullRefreshKt.pullRefresh(ClipKt.clipToBounds(SizeKt.fillMaxSize(baseModifier, 1.0F)), pullRefreshState, true);
            currentComposer.startReplaceableGroup(733328855);
            // Box children stack at the top start; the indicator is moved to the top centre by its
            // own alignment.
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, currentComposer, 0);
            currentComposer.startReplaceableGroup(-1323940314);
            Density boxDensity = (Density) currentComposer.consume(densityLocal);
            LayoutDirection boxLayoutDirection = (LayoutDirection) currentComposer.consume(layoutDirectionLocal);
            ViewConfiguration boxViewConfiguration = (ViewConfiguration) currentComposer.consume(viewConfigurationLocal);
            Function3 boxContent = LayoutKt.materializerOf(boxModifier);
            if (!(applier instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            currentComposer.startReusableNode();
            if (currentComposer.getInserting()) {
                currentComposer.createNode(nodeFactory);
            } else {
                currentComposer.useNode();
            }
            currentComposer.disableReusing();
            MessageThreadForwards.set(currentComposer, boxPolicy, setMeasurePolicy);
            MessageThreadForwards.set(currentComposer, boxDensity, setDensity);
            MessageThreadForwards.set(currentComposer, boxLayoutDirection, setLayoutDirection);
            MessageThreadForwards.set(currentComposer, boxViewConfiguration, setViewConfiguration);
            currentComposer.enableReusing();
            boxContent.invoke(MessageThreadForwards.skippableUpdater(currentComposer), currentComposer, Integer.valueOf(0));
            currentComposer.startReplaceableGroup(2058660585);
            currentComposer.startReplaceableGroup(-2137368960);
            currentComposer.startReplaceableGroup(-619141464);
            // Scrolling is enabled only when the selected message (if any) is in the list and there is more than one message.
            boolean selectionInList = true;
            // Examples: an empty selectedMessageId with 2 messages gives scrolling; an id matching
            // one of 5 messages gives scrolling; an id that matches none of them turns scrolling
            // off.
            if (!StringsKt.isBlank(selectedMessageId)) {
                selectionInList = false;
                List<ThreadMessage> messages = ((ThreadMessagesViewModel.ViewState) state.getValue()).getMessageThreadList();
                for (ThreadMessage candidate : messages) {
                    if (Intrinsics.areEqual(candidate.messageId, selectedMessageId)) {
                        selectionInList = true;
                        break;
                    }
                }
            }
            boolean scrollEnabled = selectionInList && ((ThreadMessagesViewModel.ViewState) state.getValue()).getMessageThreadList().size() > 1;
            // verticalScroll wraps fillMaxSize, so the cards are measured with unbounded height
            // and the column scrolls when they are taller than the box, as long as scrollEnabled
            // holds.
            Modifier listModifier = SizeKt.fillMaxSize(ScrollKt.verticalScroll(baseModifier, scrollState, scrollEnabled, null, false), 1.0F);
            currentComposer.startReplaceableGroup(-483455358);
            MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, currentComposer, 0);
            currentComposer.startReplaceableGroup(-1323940314);
            Density listDensity = (Density) currentComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection listLayoutDirection = (LayoutDirection) currentComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration listViewConfiguration = (ViewConfiguration) currentComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion.getClass();
            Function0 listNodeFactory = ComposeUiNode.Companion.getConstructor();
            Function3 listContent = LayoutKt.materializerOf(listModifier);
            if (!(applier instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            currentComposer.startReusableNode();
            if (currentComposer.getInserting()) {
                currentComposer.createNode(listNodeFactory);
            } else {
                currentComposer.useNode();
            }
            currentComposer.disableReusing();
            MessageThreadForwards.set(currentComposer, listPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            MessageThreadForwards.set(currentComposer, listDensity, ComposeUiNode.Companion.getSetDensity());
            MessageThreadForwards.set(currentComposer, listLayoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            MessageThreadForwards.set(currentComposer, listViewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration());
            currentComposer.enableReusing();
            listContent.invoke(MessageThreadForwards.skippableUpdater(currentComposer), currentComposer, Integer.valueOf(0));
            currentComposer.startReplaceableGroup(2058660585);
            currentComposer.startReplaceableGroup(-1163856341);
            currentComposer.startReplaceableGroup(565382258);
            currentComposer.startReplaceableGroup(363365538);
            // index counts positions; if it ever wraps past Integer.MAX_VALUE to a negative value,
            // throwIndexOverflow throws. Example with 3 messages: indexes 0 and 1 are expandable,
            // and index 2, the last one, is not.
            int index = 0;
            for (ThreadMessage message : ((ThreadMessagesViewModel.ViewState) state.getValue()).getMessageThreadList()) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // The four callbacks capture this loop's message, so each card reports its own
                // message. They are built anew on every pass rather than cached, and a card is
                // marked selected when its messageId equals selectedMessageId.
                final class ReplyAction extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        InboxEvent.ReplyClick event = new InboxEvent.ReplyClick(message);
                        onAction.invoke(event);
                        return Unit.INSTANCE;
                    }

                    public ReplyAction() {
                        super(0);
                    }
                }
                final class ReplyAllAction extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        InboxEvent.ReplyAllClick event = new InboxEvent.ReplyAllClick(message);
                        onAction.invoke(event);
                        return Unit.INSTANCE;
                    }

                    public ReplyAllAction() {
                        super(0);
                    }
                }
                final class ForwardAction extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        InboxEvent.ForwardClick event = new InboxEvent.ForwardClick(message);
                        onAction.invoke(event);
                        return Unit.INSTANCE;
                    }

                    public ForwardAction() {
                        super(0);
                    }
                }
                // The event carries the captured message. The argument MessageItem passes in is
                // that same message, and here it is only null-checked.
                final class ExpandAction extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object expandedMessage) {
                        Intrinsics.checkNotNullParameter((ThreadMessage) expandedMessage, "it");
                        InboxEvent.ExpandClick event = new InboxEvent.ExpandClick(message);
                        onAction.invoke(event);
                        return Unit.INSTANCE;
                    }

                    public ExpandAction() {
                        super(1);
                    }
                }
                // The last message in the list stays expanded and cannot be collapsed.
                MessageItem(message, baseModifier, new ReplyAction(), new ReplyAllAction(), new ForwardAction(), new ExpandAction(),
                        index != CollectionsKt.getLastIndex(((ThreadMessagesViewModel.ViewState) state.getValue()).getMessageThreadList()), Intrinsics.areEqual(message.messageId, selectedMessageId), currentComposer,
                        56, 0);
                index = nextIndex;
            }
            currentComposer.endReplaceableGroup();
            currentComposer.endReplaceableGroup();
            currentComposer.endReplaceableGroup();
            currentComposer.endReplaceableGroup();
            currentComposer.endNode();
            currentComposer.endReplaceableGroup();
            currentComposer.endReplaceableGroup();
            // The indicator is emitted after the list inside the box, so it is drawn over the
            // cards.
            boolean indicatorRefreshing = ((ThreadMessagesViewModel.ViewState) state.getValue()).isRefreshing();
            Alignment indicatorAlignment = Alignment.Companion.getTopCenter();
            MessageThreadForwards.PullRefreshIndicator(indicatorRefreshing, pullRefreshState, BoxScopeInstance.INSTANCE.align(Modifier.Companion, indicatorAlignment), 0L, 0L, false, currentComposer, 64, 56);
            currentComposer.endReplaceableGroup();
            currentComposer.endReplaceableGroup();
            currentComposer.endReplaceableGroup();
            currentComposer.endNode();
            currentComposer.endReplaceableGroup();
            currentComposer.endReplaceableGroup();
            currentComposer.endReplaceableGroup();
        } else {
            currentComposer.startReplaceableGroup(1755014942);
            // Spacers of weight 1 above and below centre the indicator of size 28 vertically in
            // the space under TopBar; its own alignment centres it horizontally.
            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(baseModifier, 1.0F, true), currentComposer, 0);
            long indicatorColor = MessageThreadForwards.black();
            Modifier indicatorSize = MessageThreadForwards.size(baseModifier, 28);
            Alignment.Horizontal spinnerAlignment = Alignment.Companion.getCenterHorizontally();
            MessageThreadForwards.LoadingIndicator(ColumnScopeInstance.INSTANCE.align(indicatorSize, spinnerAlignment), indicatorColor, 0.0F, currentComposer, 48, 4);
            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(baseModifier, 1.0F, true), currentComposer, 0);
            currentComposer.endReplaceableGroup();
        }
        currentComposer.endReplaceableGroup();
        currentComposer.endReplaceableGroup();
        currentComposer.endReplaceableGroup();
        currentComposer.endNode();
        currentComposer.endReplaceableGroup();
        currentComposer.endReplaceableGroup();
        ScopeUpdateScope scopeUpdater = currentComposer.endRestartGroup();
        if (scopeUpdater != null) {
            final class ThreadListRecomposer extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer recomposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Re-enters ThreadList with the already-defaulted id and the same defaults.
                    MessageThreadScreenKt.ThreadList(viewState, selectedMessageId, onAction, recomposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public ThreadListRecomposer() {
                    super(2);
                }
            }
            scopeUpdater.updateScope(new ThreadListRecomposer());
        }
    }

    /**
     * Entry point for the thread screen. Bit 2 of defaults replaces messageId with "". Everything
     * else is forwarded to ThreadList with its own defaults set to 0.
     */
    public static final void ThreadScreen(StateFlow<ThreadMessagesViewModel.ViewState> viewState, String messageId,
            Function1<? super InboxEvent, Unit> onAction, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(viewState, "viewState");
        Intrinsics.checkNotNullParameter(onAction, "onAction");
        Composer currentComposer = composer.startRestartGroup(-1730309122);
        if ((defaults & 2) != 0) {
            messageId = "";
        }
        // Only the changed bits for messageId (0x70) and onAction (0x380) are passed on. The bit
        // for viewState is replaced with 8.
        ThreadList(viewState, messageId, onAction, currentComposer, changed & 0x70 | 8 | changed & 0x380, 0);
        ScopeUpdateScope scopeUpdater = currentComposer.endRestartGroup();
        if (scopeUpdater != null) {
            // messageId was reassigned above, so the recomposer needs this final copy to capture
            // it.
            String selectedMessageId = messageId;
            final class ThreadScreenRecomposer extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer recomposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    MessageThreadScreenKt.ThreadScreen(viewState, selectedMessageId, onAction, recomposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public ThreadScreenRecomposer() {
                    super(2);
                }
            }
            scopeUpdater.updateScope(new ThreadScreenRecomposer());
        }
    }

    /**
     * Draws a full-width bar: an upper-cased back label at the start, the title in the centre, an
     * action label at the end, and a divider of height 1 under them. Defaults bits 1, 2, 4 and 8
     * mark title, actionButton, onBackClick and onActionBtnClick as defaulted. Only actionButton
     * gets a replacement value, NeutralButton, and only when the bar is drawn.
     */
    public static final void TopBar(String title, DialogButton actionButton, Function0<Unit> onBackClick, Function0<Unit> onActionBtnClick,
            Composer composer, int changed, int defaults) {
        // dirty collects a three-bit slot per parameter: title in 0xe, actionButton in 0x70,
        // onBackClick in 0x380 and onActionBtnClick in 0x1c00. A slot the caller already filled is
        // kept; an empty one is filled from changed(), where the higher value means changed (4 or
        // 2, 32 or 16, 256 or 128, 2048 or 1024).
        int dirty = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onActionBtnClick, "onActionBtnClick");
        Composer currentComposer = composer.startRestartGroup(322290075);
        // A defaulted title is marked with 6, which the skip mask reads the same as an unchanged
        // 2.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (currentComposer.changed(title) ? 4 : 2) | changed;
        }
        int buttonDefaulted = defaults & 2;
        DialogButton button;
        if (buttonDefaulted != 0) {
            dirty |= 0x30;
            button = actionButton;
        } else if ((changed & 0x70) == 0) {
            button = actionButton;
            dirty |= currentComposer.changed(actionButton) ? 32 : 16;
        } else {
            button = actionButton;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= currentComposer.changed(onBackClick) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= currentComposer.changed(onActionBtnClick) ? 2048 : 1024;
        }
        // Skips only when every slot reads unchanged, which after the 0x16db mask gives 2 + 16 +
        // 128 + 1024 = 1170. A changed title puts 4 in its slot, which the mask drops, giving
        // 1168, so the bar is drawn. Bit 1, which the restart call adds through changed | 1, also
        // breaks the match.
        if ((dirty & 0x16db) == 1170 && currentComposer.getSkipping()) {
            currentComposer.skipToGroupEnd();
        } else {
            // The default button is substituted only on the drawing path; on the skip path button
            // keeps the value that was passed in.
            button = buttonDefaulted != 0 ? DialogButton.NeutralButton.instance : button;
            Modifier baseModifier = Modifier.Companion;
            Modifier columnModifier = SizeKt.fillMaxWidth(baseModifier, 1.0F);
            currentComposer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), currentComposer, 0);
            currentComposer.startReplaceableGroup(-1323940314);
            ProvidableCompositionLocal densityLocal = CompositionLocalsKt.getLocalDensity();
            Density density = (Density) currentComposer.consume(densityLocal);
            ProvidableCompositionLocal layoutDirectionLocal = CompositionLocalsKt.getLocalLayoutDirection();
            LayoutDirection layoutDirection = (LayoutDirection) currentComposer.consume(layoutDirectionLocal);
            ProvidableCompositionLocal viewConfigurationLocal = CompositionLocalsKt.getLocalViewConfiguration();
            ViewConfiguration viewConfiguration = (ViewConfiguration) currentComposer.consume(viewConfigurationLocal);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            Function3 columnContent = LayoutKt.materializerOf(columnModifier);
            Applier applier = currentComposer.getApplier();
            boolean hasApplier = applier instanceof Applier;
            String actionText = "";
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            currentComposer.startReusableNode();
            if (currentComposer.getInserting()) {
                currentComposer.createNode(nodeFactory);
            } else {
                currentComposer.useNode();
            }
            currentComposer.disableReusing();
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            MessageThreadForwards.set(currentComposer, columnPolicy, setMeasurePolicy);
            Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
            MessageThreadForwards.set(currentComposer, density, setDensity);
            Function2 setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
            MessageThreadForwards.set(currentComposer, layoutDirection, setLayoutDirection);
            Function2 setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
            MessageThreadForwards.set(currentComposer, viewConfiguration, setViewConfiguration);
            currentComposer.enableReusing();
            columnContent.invoke(MessageThreadForwards.skippableUpdater(currentComposer), currentComposer, Integer.valueOf(0));
            currentComposer.startReplaceableGroup(2058660585);
            currentComposer.startReplaceableGroup(-1163856341);
            currentComposer.startReplaceableGroup(-2046694683);
            Modifier barModifier = SizeKt.fillMaxWidth(baseModifier, 1.0F);
            // The bar has 33 on each side and 16 on top; topPadding is reused below as the gap
            // above the divider.
            float horizontalPadding = 33;
            float topPadding = 16;
            Modifier paddedModifier = MessageThreadForwards.padding(barModifier, horizontalPadding, topPadding, horizontalPadding, 0.0F);
            currentComposer.startReplaceableGroup(733328855);
            // Inside the Box each child is placed by its own alignment: back at centre start,
            // title at the centre, action at centre end.
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, currentComposer, 0);
            currentComposer.startReplaceableGroup(-1323940314);
            Density boxDensity = (Density) currentComposer.consume(densityLocal);
            LayoutDirection boxLayoutDirection = (LayoutDirection) currentComposer.consume(layoutDirectionLocal);
            ViewConfiguration boxViewConfiguration = (ViewConfiguration) currentComposer.consume(viewConfigurationLocal);
            Function3 boxContent = LayoutKt.materializerOf(paddedModifier);
            if (!(applier instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            currentComposer.startReusableNode();
            if (currentComposer.getInserting()) {
                currentComposer.createNode(nodeFactory);
            } else {
                currentComposer.useNode();
            }
            currentComposer.disableReusing();
            MessageThreadForwards.set(currentComposer, boxPolicy, setMeasurePolicy);
            MessageThreadForwards.set(currentComposer, boxDensity, setDensity);
            MessageThreadForwards.set(currentComposer, boxLayoutDirection, setLayoutDirection);
            MessageThreadForwards.set(currentComposer, boxViewConfiguration, setViewConfiguration);
            currentComposer.enableReusing();
            boxContent.invoke(MessageThreadForwards.skippableUpdater(currentComposer), currentComposer, Integer.valueOf(0));
            currentComposer.startReplaceableGroup(2058660585);
            currentComposer.startReplaceableGroup(-2137368960);
            currentComposer.startReplaceableGroup(276457887);
            // Upper-cased with Locale.ROOT, so the label does not change with the device language.
            String backText = StringResources_androidKt.stringResource(com.dalmedor.proemailer.R.string.go_back, currentComposer, 0).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(backText, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            FontWeight mediumWeight = FontWeight.Companion.getMedium();
            long textSize = TextUnitKt.getSp(14);
            long textColor = MessageThreadForwards.black();
            Alignment backAlignment = Alignment.Companion.getCenterStart();
            Modifier backAlign = BoxScopeInstance.INSTANCE.align(baseModifier, backAlignment);
            currentComposer.startReplaceableGroup(-492369756);
            Object cachedBackInteraction = currentComposer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            if (cachedBackInteraction == emptySlot) {
                cachedBackInteraction = InteractionSourceKt.MutableInteractionSource();
                currentComposer.updateRememberedValue(cachedBackInteraction);
            }
            currentComposer.endReplaceableGroup();
            MessageThreadForwards.Text(backText, MessageThreadForwards.clickable(backAlign, (MutableInteractionSource) cachedBackInteraction, null, true, null, null, onBackClick), textColor, textSize, null, mediumWeight, null, 0L, null, null, 0L, 0,
                    false, 0, null, null, currentComposer, 200064, 0, 65488);
            long titleSize = TextUnitKt.getSp(14);
            Alignment titleAlignment = Alignment.Companion.getCenter();
            Modifier titleAlign = BoxScopeInstance.INSTANCE.align(baseModifier, titleAlignment);
            // The title's own changed bits, dirty & 0xe, are passed in Text's flags so Text can
            // tell whether the title changed.
            MessageThreadForwards.Text(title, titleAlign, textColor, titleSize, null, mediumWeight, null, 0L, null, MessageThreadForwards.textAlignCenter(), 0L, 0, false, 0, null, null, currentComposer,
                    dirty & 0xe | 0x30d80, 0, 64976);
            // The buttons carry no colour resource (0), so every button uses textColor.
            boolean isNegative = button instanceof DialogButton.NegativeButton;
            long actionColor;
            if (isNegative) {
                currentComposer.startReplaceableGroup(84489930);
                ((DialogButton.NegativeButton) button).getClass();
                actionColor = textColor;
                currentComposer.endReplaceableGroup();
            } else if (button instanceof DialogButton.PositiveButton) {
                currentComposer.startReplaceableGroup(84490029);
                ((DialogButton.PositiveButton) button).getClass();
                actionColor = textColor;
                currentComposer.endReplaceableGroup();
            } else {
                currentComposer.startReplaceableGroup(84490106);
                currentComposer.endReplaceableGroup();
                actionColor = textColor;
            }
            if (isNegative) {
                ((DialogButton.NegativeButton) button).getClass();
            } else if (button instanceof DialogButton.PositiveButton) {
                ((DialogButton.PositiveButton) button).getClass();
            } else {
                // The buttons carry no text, so every case shows "".
                actionText = "";
            }
            long actionSize = TextUnitKt.getSp(14);
            // The action label gets 33 of end padding on top of the bar's own 33, so it sits 66 in
            // from the end edge.
            Modifier endPadding = MessageThreadForwards.padding(baseModifier, 0.0F, 0.0F, horizontalPadding, 0.0F);
            Alignment actionAlignment = Alignment.Companion.getCenterEnd();
            Modifier actionModifier = BoxScopeInstance.INSTANCE.align(endPadding, actionAlignment);
            currentComposer.startReplaceableGroup(-492369756);
            Object cachedActionInteraction = currentComposer.rememberedValue();
            if (cachedActionInteraction == emptySlot) {
                cachedActionInteraction = InteractionSourceKt.MutableInteractionSource();
                currentComposer.updateRememberedValue(cachedActionInteraction);
            }
            currentComposer.endReplaceableGroup();
            MessageThreadForwards.Text(actionText, MessageThreadForwards.clickable(actionModifier, (MutableInteractionSource) cachedActionInteraction, null, true, null, null, onActionBtnClick), actionColor, actionSize, null, mediumWeight, null, 0L, null, null, 0L,
                    0, false, 0, null, null, currentComposer, 199680, 0, 65488);
            currentComposer.endReplaceableGroup();
            currentComposer.endReplaceableGroup();
            currentComposer.endReplaceableGroup();
            currentComposer.endNode();
            currentComposer.endReplaceableGroup();
            currentComposer.endReplaceableGroup();
            // Divider under the box: 16 of top padding, full width, height 1, filled with
            // textColor adjusted with 0.16 in a rectangle.
            SpacerKt.Spacer(MessageThreadForwards.background(MessageThreadForwards.height(SizeKt.fillMaxWidth(MessageThreadForwards.padding(baseModifier, 0.0F, topPadding, 0.0F, 0.0F), 1.0F), 1), MessageThreadForwards.copy(textColor, 0.16F), RectangleShapeKt.getRectangleShape()), currentComposer, 0);
            currentComposer.endReplaceableGroup();
            currentComposer.endReplaceableGroup();
            currentComposer.endReplaceableGroup();
            currentComposer.endNode();
            currentComposer.endReplaceableGroup();
            currentComposer.endReplaceableGroup();
        }
        ScopeUpdateScope scopeUpdater = currentComposer.endRestartGroup();
        if (scopeUpdater != null) {
            // button is reassigned above, so the recomposer needs this final copy.
            DialogButton recomposeButton = button;
            final class TopBarRecomposer extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer recomposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    MessageThreadScreenKt.TopBar(title, recomposeButton, onBackClick, onActionBtnClick, recomposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public TopBarRecomposer() {
                    super(2);
                }
            }
            scopeUpdater.updateScope(new TopBarRecomposer());
        }
    }

    /**
     * Reads the flag by unboxing the state's value, and every writer in this file stores a
     * non-null Boolean. When called during composition, the read also subscribes the caller to
     * later changes.
     */
    public static final boolean isExpanded(MutableState<Boolean> expanded) {
        return expanded.getValue().booleanValue();
    }
}
