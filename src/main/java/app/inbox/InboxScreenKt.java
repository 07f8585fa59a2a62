/*
 * Builds the inbox UI from InboxViewModel.ViewState: inboxContent collects the state flow and
 * passes the mode, the thread list, one remembered date format and onEvent down to Header,
 * TrainingScore and the LazyColumn's row builders. Every callback that reaches onEvent is kept in
 * the composer's remembered slots and is replaced only when a value it captures changes, so the
 * rows get the same lambda objects across passes. Composition slots are matched by call order and
 * group key, so each branch opens its own replaceable group, even when that group is empty. The
 * search field's focus requester and query live in the search branch's group and exist only while
 * search is open.
 */
package app.inbox;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material.pullrefresh.PullRefreshKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.network.DateUtils;
import app.theme.AppColors;
import app.ui.skeleton.IndicatorTextField;
import app.ui.skeleton.StringLabel;
import app.ui.skeleton.TrainingScoreKt;
import app.ui.skeleton.TrainingScoreScreen;

import com.dalmedor.proemailer.viewModels.InboxViewModel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.StateFlow;

import mail.MailThread;

/**
 * The inbox screen: the header, the training score banner and the pull-to-refresh list of threads
 * with its mode switch, date headers, mark-all-read buttons and paging footer. Every user action
 * goes to onEvent as a ThreadListEvent. None of these functions skips; each one registers a
 * restart that runs it again with the same arguments.
 */
public final class InboxScreenKt {

    /**
     * Collects viewState and draws the screen. The header and, outside search, the training score
     * banner sit above the list; pulling the list down sends Refresh.
     */
    public static final void inboxContent(final StateFlow<InboxViewModel.ViewState> viewState, final Function1<? super ThreadListEvent, Unit> onEvent,
            Composer composer, final int changed) {
        // Both parameters are non-null Kotlin types, so a null passed from Java fails here, naming
        // the parameter, before any group is opened.
        Intrinsics.checkNotNullParameter(viewState, "viewState");
        Intrinsics.checkNotNullParameter(onEvent, "onEvent");
        // startRestartGroup opens the group that endRestartGroup closes at the end; the key must
        // not change, or the composer no longer matches this call with its earlier slots.
        Composer currentComposer = composer.startRestartGroup(-1218497853);
        // collectAsState subscribes to viewState and reads its latest value; each new emission
        // composes this function again, so value, mode and threads hold only this pass's state.
        State state = SnapshotStateKt.collectAsState(viewState, null, currentComposer, 8, 1);
        final InboxViewModel.ViewState value = (InboxViewModel.ViewState) state.getValue();
        final InboxViewModel.InboxMode mode = value.getState();
        final List<MailThread> threads = value.getThreadList();
        // The default zone is read on every pass, but the remembered format keeps the zone it had
        // when first created.
        final TimeZone timeZone = TimeZone.getDefault();
        // Empty is the marker rememberedValue returns for a slot that has never been filled; each
        // remember step below compares against it.
        Object emptySlot = Composer.Companion.getEmpty();
        // The date header format is created once; it shows the weekday, the day and the month in
        // the device's time zone.
        currentComposer.startReplaceableGroup(-492369756);
        Object dateFormatSlot = currentComposer.rememberedValue();
        if (dateFormatSlot == emptySlot) {
            SimpleDateFormat format = new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault());
            format.setTimeZone(timeZone);
            dateFormatSlot = format;
            currentComposer.updateRememberedValue(dateFormatSlot);
        }
        currentComposer.endReplaceableGroup();
        final SimpleDateFormat dateFormat = (SimpleDateFormat) dateFormatSlot;
        // The refresh and dashboard lambdas are rebuilt only when onEvent changes.
        currentComposer.startReplaceableGroup(1157296644);
        // changed(onEvent) stores onEvent in the slot and reports whether it differs from the last
        // pass; when it does, the cached lambda is replaced so that it never calls a stale
        // onEvent.
        boolean refreshChanged = currentComposer.changed(onEvent);
        Object cachedRefresh = currentComposer.rememberedValue();
        if (refreshChanged || cachedRefresh == emptySlot) {
            final class RefreshAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    onEvent.invoke(ThreadListEvent.Refresh.INSTANCE);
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
        // The group key is the same as above, but slots are taken in order, so this is a separate
        // remembered value from the refresh lambda.
        currentComposer.startReplaceableGroup(1157296644);
        boolean launchChanged = currentComposer.changed(onEvent);
        Object cachedLaunch = currentComposer.rememberedValue();
        if (launchChanged || cachedLaunch == emptySlot) {
            final class LaunchDashUrlAction extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object queryParam) {
                    // TrainingScore calls this with its argument, which is cast to String and sent
                    // on as LaunchDashUrl.
                    onEvent.invoke(new ThreadListEvent.LaunchDashUrl((String) queryParam));
                    return Unit.INSTANCE;
                }

                public LaunchDashUrlAction() {
                    super(1);
                }
            }
            cachedLaunch = new LaunchDashUrlAction();
            currentComposer.updateRememberedValue(cachedLaunch);
        }
        currentComposer.endReplaceableGroup();
        final Function1 launchDashUrl = (Function1) cachedLaunch;
        // Pulling down sends Refresh; the indicator follows the state's refreshing flag.
        final PullRefreshState pullRefreshState = MessageThreadForwards.rememberPullRefreshState(value.isRefreshing(), (Function0) cachedRefresh, currentComposer, 0);
        // ThreadList captures this pass's mode, threads and value, so the items it declares match
        // the state collected above.
        final class ThreadList extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object scopeArg) {
                LazyListScope list = (LazyListScope) scopeArg;
                // The mode switch row, then one row per thread, a bottom spacer, and the paging
                // indicator while the next page loads.
                list.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1548306237, true, new InboxItemContent(mode, onEvent, changed)));
                // The key is null, so rows are matched by index, and ItemLookup(threads) goes in
                // as the content type function; with 20 threads, for example, they fill list
                // positions 1 to 20 after the mode row, while the item lambda is given indexes 0
                // to 19.
                list.items(threads.size(), null, new ItemLookup(threads), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true,
                        new InboxItemList(threads, mode, threads, timeZone, dateFormat, onEvent, changed, value.getLastPageLoaded())));
                // The spacer comes after the last thread, so when the paging indicator is present
                // it is the final item.
                list.item(null, null, (Function3) Previews.bottomSpacerComposable);
                // isNextPageLoading is read on each pass; once it is false, the next composition
                // drops the indicator item.
                if (value.isNextPageLoading()) {
                    list.item(null, null, (Function3) Previews.pagingIndicatorComposable);
                }
                return Unit.INSTANCE;
            }

            public ThreadList() {
                super(1);
            }
        }
        // ListBox stacks the list and the refresh indicator in one Box; the indicator is declared
        // second, so it draws above the rows, aligned to the top centre.
        final class ListBox extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                BoxScope box = (BoxScope) scopeArg;
                Composer boxComposer = (Composer) composerArg;
                boxComposer.startReplaceableGroup(-1894734466);
                // The list fills the Box, which takes the column's leftover height; in 510, bits 1
                // to 8 are set, so only the modifier and the content are given and every other
                // LazyColumn argument keeps its default.
                LazyDslKt.LazyColumn(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, null, false, null, null, null, false, null, new ThreadList(), boxComposer, 6, 510);
                // The indicator reads the same isRefreshing flag as the pull state, so it follows
                // the view model's flag and not only the gesture; 56 sets bits 3 to 5, leaving the
                // background colour, content colour and scale at their defaults.
                MessageThreadForwards.PullRefreshIndicator(value.isRefreshing(), pullRefreshState, box.align(Modifier.Companion, Alignment.Companion.getTopCenter()), 0L, 0L, false, boxComposer, 0, 56);
                boxComposer.endReplaceableGroup();
                return Unit.INSTANCE;
            }

            public ListBox() {
                super(3);
            }
        }
        final class ScreenColumn extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                ColumnScope column = (ColumnScope) scopeArg;
                Composer columnComposer = (Composer) composerArg;
                columnComposer.startReplaceableGroup(1361547310);
                Header(mode, onEvent, columnComposer, 0);
                // The banner is left out while searching.
                if (mode != InboxViewModel.InboxMode.Search) {
                    columnComposer.startReplaceableGroup(1361547470);
                    // The banner gets the remembered launchDashUrl, so a tap in it reaches onEvent
                    // as LaunchDashUrl.
                    TrainingScoreKt.TrainingScore(value.getTrainingData(), TrainingScoreScreen.Inbox, launchDashUrl, columnComposer, 48);
                    columnComposer.endReplaceableGroup();
                } else {
                    // The empty group in search keeps the two branches' slots apart, so the
                    // banner's remembered state is dropped when search opens and built fresh when
                    // it closes.
                    columnComposer.startReplaceableGroup(1361547613);
                    columnComposer.endReplaceableGroup();
                }
                // A weight of 1 with fill true gives the list all the height left after the header
                // and banner; pullRefresh is passed enabled as true, so pulling works in every
                // mode, search included.
                Modifier listModifier = PullRefreshKt.pullRefresh(column.weight(Modifier.Companion, 1.0f, true), pullRefreshState, true);
                BoxKt.Box(listModifier, Alignment.Companion.getTopStart(), false, new ListBox(), columnComposer, 48, 0);
                columnComposer.endReplaceableGroup();
                return Unit.INSTANCE;
            }

            public ScreenColumn() {
                super(3);
            }
        }
        ColumnKt.Column(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), new ScreenColumn(), currentComposer, 438, 0);
        // endRestartGroup returns null when the composer has no scope to restart; then no restart
        // lambda is registered.
        ScopeUpdateScope scopeUpdater = currentComposer.endRestartGroup();
        if (scopeUpdater != null) {
            final class InboxContentRecomposer extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer recomposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // A restart reuses the captured viewState and onEvent, so only a new call from
                    // the parent can swap them.
                    InboxScreenKt.inboxContent(viewState, onEvent, recomposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public InboxContentRecomposer() {
                    super(2);
                }
            }
            scopeUpdater.updateScope(new InboxContentRecomposer());
        }
    }

    /**
     * The top bar. Outside search: the title, then Search, Settings and New mail. In search: Back
     * and the search field, which takes the focus when it appears and reports each change.
     */
    public static final void Header(final InboxViewModel.InboxMode mode, final Function1<? super ThreadListEvent, Unit> onEvent, Composer composer,
            final int changed) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(onEvent, "onEvent");
        Composer currentComposer = composer.startRestartGroup(1591683218);
        Object emptySlot = Composer.Companion.getEmpty();
        // ClickAction carries the single event it sends, so Back, Search, Settings and New mail
        // all use this one class, each with its own event.
        final class ClickAction extends Lambda implements Function0 {
            public final ThreadListEvent event;

            @Override
            public final Object invoke() {
                onEvent.invoke(this.event);
                return Unit.INSTANCE;
            }

            public ClickAction(ThreadListEvent event) {
                super(0);
                this.event = event;
            }
        }
        // One full-width padded modifier serves both branches, so the header row keeps the same
        // frame when search opens or closes.
        Modifier rowModifier = MessageThreadForwards.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16, 12, 16, 12);
        // The two branches open groups with different keys, so closing search discards the
        // remembered focus requester and query along with their group, and reopening creates new
        // ones.
        if (mode == InboxViewModel.InboxMode.Search) {
            currentComposer.startReplaceableGroup(1591683390);
            currentComposer.startReplaceableGroup(-492369756);
            Object focusSlot = currentComposer.rememberedValue();
            if (focusSlot == emptySlot) {
                focusSlot = new FocusRequester();
                currentComposer.updateRememberedValue(focusSlot);
            }
            currentComposer.endReplaceableGroup();
            final FocusRequester focusRequester = (FocusRequester) focusSlot;
            // The typed text survives a configuration change; it starts empty each time search
            // opens.
            final MutableState query = (MutableState) RememberSaveableKt.rememberSaveable(new Object[0], EmptyTextProvider.instance, currentComposer, 48);
            // The cached listener is keyed on onEvent alone; query is a remembered MutableState
            // whose instance does not change within this group, so it needs no key.
            currentComposer.startReplaceableGroup(1157296644);
            boolean queryChanged = currentComposer.changed(onEvent);
            Object cachedQueryAction = currentComposer.rememberedValue();
            if (queryChanged || cachedQueryAction == emptySlot) {
                final class SearchQueryAction extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object text) {
                        onEvent.invoke(new ThreadListEvent.SearchQueryChange((String) text));
                        return Unit.INSTANCE;
                    }

                    public SearchQueryAction() {
                        super(1);
                    }
                }
                // The text field's change listener is a QueryChangeListener built over query and
                // SearchQueryAction, not SearchQueryAction alone.
                cachedQueryAction = new QueryChangeListener(query, new SearchQueryAction());
                currentComposer.updateRememberedValue(cachedQueryAction);
            }
            currentComposer.endReplaceableGroup();
            final Function1 onQueryChange = (Function1) cachedQueryAction;
            final class SearchRow extends Lambda implements Function3 {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    RowScope row = (RowScope) scopeArg;
                    Composer rowComposer = (Composer) composerArg;
                    rowComposer.startReplaceableGroup(-1090128522);
                    // Back is a clickable text, padded on one side, that sends BackClick; at 14 sp
                    // in the primary colour, it matches the other header actions.
                    MessageThreadForwards.Text("Back", MessageThreadForwards.padding(InboxForwards.clickable(Modifier.Companion, new ClickAction(ThreadListEvent.BackClick.INSTANCE)), 0.0f, 0.0f, 16, 0.0f),
                            AppColors.getPrimary(), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, rowComposer, 3078, 0, 65520);
                    // The weight gives the field all the width left after Back, and focusRequester
                    // ties it to the requester that the effect below uses.
                    Modifier fieldModifier = FocusRequesterModifierKt.focusRequester(row.weight(Modifier.Companion, 1.0f, true), focusRequester);
                    // Only the value, the change listener, the modifier, the placeholder and
                    // singleLine are passed; every other argument takes its default.
                    IndicatorTextField.showIndicatorField((String) query.getValue(), onQueryChange, fieldModifier, false, false, null, null, (Function2) Previews.searchTextComposable, null, null,
                            false, null, null, null, true, 0, null, null, null, null, rowComposer, 0, 0, 1032056);
                    rowComposer.endReplaceableGroup();
                    return Unit.INSTANCE;
                }

                public SearchRow() {
                    super(3);
                }
            }
            RowKt.Row(rowModifier, Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), new SearchRow(), currentComposer, 432, 0);
            // Asks for the focus once, when the search field first appears.
            EffectsKt.LaunchedEffect(focusRequester, new RefreshEffect(focusRequester, null), currentComposer, 70);
            currentComposer.endReplaceableGroup();
        } else {
            currentComposer.startReplaceableGroup(1591685016);
            final class TitleRow extends Lambda implements Function3 {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    RowScope row = (RowScope) scopeArg;
                    Composer rowComposer = (Composer) composerArg;
                    rowComposer.startReplaceableGroup(-1090126914);
                    // The label takes weight 1, filling the row before the three actions, which
                    // are pushed to its end.
                    StringLabel.showLabel(row.weight(Modifier.Companion, 1.0f, true), rowComposer, 0, 0);
                    // The colour and size are read once and shared by the three actions.
                    long actionColor = AppColors.getPrimary();
                    long actionSize = TextUnitKt.getSp(14);
                    // Each action is padded by 12 on one side only, which spaces it from the item
                    // before it.
                    MessageThreadForwards.Text("Search", MessageThreadForwards.padding(InboxForwards.clickable(Modifier.Companion, new ClickAction(ThreadListEvent.SearchClick.INSTANCE)), 12, 0.0f, 0.0f, 0.0f),
                            actionColor, actionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, rowComposer, 3078, 0, 65520);
                    MessageThreadForwards.Text("Settings", MessageThreadForwards.padding(InboxForwards.clickable(Modifier.Companion, new ClickAction(ThreadListEvent.OpenSettings.INSTANCE)), 12, 0.0f, 0.0f, 0.0f),
                            actionColor, actionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, rowComposer, 3078, 0, 65520);
                    MessageThreadForwards.Text("New mail", MessageThreadForwards.padding(InboxForwards.clickable(Modifier.Companion, new ClickAction(ThreadListEvent.ComposeClick.INSTANCE)), 12, 0.0f, 0.0f, 0.0f),
                            actionColor, actionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, rowComposer, 3078, 0, 65520);
                    rowComposer.endReplaceableGroup();
                    return Unit.INSTANCE;
                }

                public TitleRow() {
                    super(3);
                }
            }
            RowKt.Row(rowModifier, Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), new TitleRow(), currentComposer, 432, 0);
            currentComposer.endReplaceableGroup();
        }
        ScopeUpdateScope scopeUpdater = currentComposer.endRestartGroup();
        if (scopeUpdater != null) {
            final class HeaderRecomposer extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer recomposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // The restart passes the mode and onEvent captured on this pass; a change of
                    // mode arrives as a new call from inboxContent.
                    InboxScreenKt.Header(mode, onEvent, recomposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public HeaderRecomposer() {
                    super(2);
                }
            }
            scopeUpdater.updateScope(new HeaderRecomposer());
        }
    }

    /**
     * The list's first row: outside search, the AI mode label and its switch, which sends
     * InboxModeSwitch. position is the row's place in the list (the callers pass 0) and is not
     * read. Bit 2 of defaults replaces modifier with Modifier.
     */
    public static final void inboxHeader(final int position, Modifier modifier, final InboxViewModel.InboxMode mode,
            final Function1<? super ThreadListEvent, Unit> onEvent, Composer composer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(onEvent, "onEvent");
        Composer currentComposer = composer.startRestartGroup(-867391617);
        // defaults of 2 turns any modifier passed in into Modifier, and defaults of 0 keeps the
        // caller's; the result, not the argument, is what a restart passes on.
        final Modifier headerModifier = (defaults & 2) != 0 ? Modifier.Companion : modifier;
        // In search the row is replaced by an empty group, so the list's first item has no
        // content.
        if (mode != InboxViewModel.InboxMode.Search) {
            currentComposer.startReplaceableGroup(-867391460);
            currentComposer.startReplaceableGroup(1157296644);
            // The lambda is rebuilt only when onEvent changes; mode is not captured by it, only by
            // SwitchRow.
            boolean switchChanged = currentComposer.changed(onEvent);
            Object cachedSwitch = currentComposer.rememberedValue();
            if (switchChanged || cachedSwitch == Composer.Companion.getEmpty()) {
                final class ModeSwitchAction extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object checked) {
                        // The switch's new state is unboxed and passed on unchanged inside
                        // InboxModeSwitch.
                        onEvent.invoke(new ThreadListEvent.InboxModeSwitch(((Boolean) checked).booleanValue()));
                        return Unit.INSTANCE;
                    }

                    public ModeSwitchAction() {
                        super(1);
                    }
                }
                cachedSwitch = new ModeSwitchAction();
                currentComposer.updateRememberedValue(cachedSwitch);
            }
            currentComposer.endReplaceableGroup();
            final Function1 onCheckChanged = (Function1) cachedSwitch;
            final class SwitchRow extends Lambda implements Function3 {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    RowScope row = (RowScope) scopeArg;
                    Composer rowComposer = (Composer) composerArg;
                    rowComposer.startReplaceableGroup(-1090125007);
                    MessageThreadForwards.Text("AI mode", row.weight(Modifier.Companion, 1.0f, true), MessageThreadForwards.black(), TextUnitKt.getSp(16), null, FontWeight.Companion.getMedium(), null, 0L, null, null,
                            0L, 0, false, 0, null, null, rowComposer, 200064, 0, 65488);
                    // The switch shows as on only in AiMode and as off in every other mode that
                    // reaches this branch; it does not move by itself, and its position changes
                    // only when the mode in the state changes.
                    InboxForwards.skeletonSwitch(mode == InboxViewModel.InboxMode.AiMode, Modifier.Companion, onCheckChanged, rowComposer, 48);
                    rowComposer.endReplaceableGroup();
                    return Unit.INSTANCE;
                }

                public SwitchRow() {
                    super(3);
                }
            }
            // fillMaxWidth is added on top of the resolved modifier, so the caller's modifier is
            // kept and the row still spans the width.
            RowKt.Row(SizeKt.fillMaxWidth(headerModifier, 1.0f), Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), new SwitchRow(), currentComposer, 432, 0);
            currentComposer.endReplaceableGroup();
        } else {
            currentComposer.startReplaceableGroup(-867390303);
            currentComposer.endReplaceableGroup();
        }
        ScopeUpdateScope scopeUpdater = currentComposer.endRestartGroup();
        if (scopeUpdater != null) {
            final class InboxHeaderRecomposer extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer recomposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // The restart passes headerModifier along with the original defaults, so it
                    // ends up with the same modifier as this pass.
                    InboxScreenKt.inboxHeader(position, headerModifier, mode, onEvent, recomposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public InboxHeaderRecomposer() {
                    super(2);
                }
            }
            scopeUpdater.updateScope(new InboxHeaderRecomposer());
        }
    }

    /**
     * The day above a thread, shown when the thread is the list's first or falls on another day
     * than the one before it, in timeZone.
     */
    public static final void threadDateHeader(final int index, final MailThread thread, final List<MailThread> threads, final TimeZone timeZone,
            final SimpleDateFormat dateFormat, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(threads, "threads");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        Composer currentComposer = composer.startRestartGroup(-1402868093);
        // index 0 short-circuits, so threads.get(index - 1) never runs with -1; for every later
        // index, a header is drawn when DateUtils.isSameDay reports that the previous thread in
        // the same list and this one differ in timeZone.
        if (index == 0 || !DateUtils.isSameDay(threads.get(index - 1).timestamp, thread.timestamp, timeZone)) {
            currentComposer.startReplaceableGroup(-1402867928);
            // The timestamp is boxed as a Long because DateFormat.format(Object) takes a Number as
            // milliseconds since the epoch; the remembered format renders it in the zone it was
            // given.
            String day = dateFormat.format(Long.valueOf(thread.timestamp));
            MessageThreadForwards.Text(day, MessageThreadForwards.padding(Modifier.Companion, 0.0f, 16, 0.0f, 0.0f), MessageThreadForwards.black(), TextUnitKt.getSp(14), null,
                    FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, null, null, currentComposer, 200064, 0, 65488);
            currentComposer.endReplaceableGroup();
        } else {
            currentComposer.startReplaceableGroup(-1402867613);
            currentComposer.endReplaceableGroup();
        }
        ScopeUpdateScope scopeUpdater = currentComposer.endRestartGroup();
        if (scopeUpdater != null) {
            final class DateHeaderRecomposer extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer recomposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // The restart reuses the index, the list and the format captured on this pass,
                    // so the header is checked against the same previous thread.
                    InboxScreenKt.threadDateHeader(index, thread, threads, timeZone, dateFormat, recomposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public DateHeaderRecomposer() {
                    super(2);
                }
            }
            scopeUpdater.updateScope(new DateHeaderRecomposer());
        }
    }

    /**
     * Below the last thread of a day in AI mode: a button that sends MarkAllConversationAsRead
     * with the thread's time, so that day's mails are marked read.
     */
    public static final void markAllReadButton(final MailThread thread, final Function1<? super ThreadListEvent, Unit> onEvent, Composer composer,
            final int changed) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(onEvent, "onEvent");
        Composer currentComposer = composer.startRestartGroup(-245393207);
        currentComposer.startReplaceableGroup(511388516);
        // A new thread rebuilds the lambda, so the event carries that thread's timestamp; the
        // single | makes both changed calls run, because each one stores its input in its own
        // slot.
        boolean clickChanged = currentComposer.changed(onEvent) | currentComposer.changed(thread);
        Object cachedClick = currentComposer.rememberedValue();
        if (clickChanged || cachedClick == Composer.Companion.getEmpty()) {
            final class MarkAllReadAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    // The event carries only the thread's timestamp, not the thread itself.
                    onEvent.invoke(new ThreadListEvent.MarkAllConversationAsRead(thread.timestamp));
                    return Unit.INSTANCE;
                }

                public MarkAllReadAction() {
                    super(0);
                }
            }
            cachedClick = new MarkAllReadAction();
            currentComposer.updateRememberedValue(cachedClick);
        }
        currentComposer.endReplaceableGroup();
        // The click goes through InboxForwards.clickable, so the text shows the default indication
        // when pressed; it is padded above and below.
        MessageThreadForwards.Text("Mark all as read", MessageThreadForwards.padding(InboxForwards.clickable(Modifier.Companion, (Function0) cachedClick), 0.0f, 4, 0.0f, 8),
                AppColors.getPrimary(), TextUnitKt.getSp(13), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, null, null,
                currentComposer, 200070, 0, 65488);
        ScopeUpdateScope scopeUpdater = currentComposer.endRestartGroup();
        if (scopeUpdater != null) {
            final class MarkAllReadRecomposer extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer recomposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    InboxScreenKt.markAllReadButton(thread, onEvent, recomposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public MarkAllReadRecomposer() {
                    super(2);
                }
            }
            scopeUpdater.updateScope(new MarkAllReadRecomposer());
        }
    }
}
