/*
 * Composes one row of the inbox lazy list for a given position. It reads the thread at that
 * position, may draw a date header, draws a clickable thread row, may add a mark-all-read button,
 * and asks for the next page at the end of the list. Rows index into items, while the end check
 * and the day check use threads, so the two lists must line up by position. Compose change bits
 * gathered at the top decide whether the whole row can be skipped, and they are shifted into each
 * child call.
 */
package app.inbox;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.network.DateUtils;
import com.dalmedor.proemailer.viewModels.InboxViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import mail.MailThread;

public final class InboxItemList extends Lambda implements Function4 {
    public final SimpleDateFormat dateFormat;
    public final int changedFlags;
    public final List items;
    public final InboxViewModel.InboxMode mode;
    public final Function1 onEvent;
    public final boolean lastPageLoaded;
    public final List threads;
    public final TimeZone timeZone;

    @Override
    public final Object invoke(Object scopeArg, Object positionArg, Object composerArg, Object changedArg) {
        LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
        int position = ((Number) positionArg).intValue();
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$items");
        // When the caller did not report the scope's state, the composer is asked, and 4 (changed)
        // or 2 (unchanged) is recorded in the low bits; the next check does the same for position,
        // using 32 or 16.
        if ((dirty & 14) == 0) {
            dirty |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((dirty & 112) == 0) {
            dirty |= composer.changed(position) ? 32 : 16;
        }
        // The row is skipped only when the masked bits equal 146, which is built from the
        // unchanged marks, and the composer allows skipping.
        if ((dirty & 731) != 146 || !composer.getSkipping()) {
            MailThread thread = (MailThread) this.items.get(position);
            int itemDirty = dirty & 112 | dirty & 14;
            composer.startReplaceableGroup(1538721565);
            if ((itemDirty & 112) == 0) {
                itemDirty |= composer.changed(position) ? 32 : 16;
            }
            // Adds the thread's own change bit, 256 if the composer sees a new thread in this slot
            // and 128 if not, unless those bits are already set.
            int rowDirty = (itemDirty & 896) == 0 ? (composer.changed(thread) ? 256 : 128) | itemDirty : itemDirty;
            if ((rowDirty & 5851) == 1168 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                composer.startReplaceableGroup(-971605931);
                InboxViewModel.InboxMode inboxMode = InboxViewModel.InboxMode.AiMode;
                TimeZone timeZone = this.timeZone;
                // The date header is drawn only in AiMode; the other mode shows rows without
                // headers.
                if (this.mode == inboxMode) {
                    List list = this.threads;
                    Intrinsics.checkNotNullExpressionValue(timeZone, "timeZone");
                    TimeZone headerTimeZone = this.timeZone;
                    SimpleDateFormat headerDateFormat = this.dateFormat;
                    int headerDirty = rowDirty >> 3;
                    InboxScreenKt.threadDateHeader(position, thread, list, headerTimeZone, headerDateFormat, composer, (headerDirty & 14) | 37376 | (headerDirty & 112));
                }
                composer.endReplaceableGroup();
                DisplayMode displayMode = this.mode == inboxMode ? DisplayMode.AI_MODE : DisplayMode.CLASSIC;
                Modifier.Companion companion = Modifier.Companion;
                composer.startReplaceableGroup(511388516);
                // The open action is rebuilt only when the callback or the thread changed, or when
                // nothing is remembered yet, so recompositions of an unchanged row keep the same
                // lambda for clickable.
                boolean changed = composer.changed(this.onEvent) | composer.changed(thread);
                Function1 onEvent = this.onEvent;
                Object openAction = composer.rememberedValue();
                if (changed || openAction == Composer.Companion.getEmpty()) {
                    openAction = new ThreadOpenAction(onEvent, thread);
                    composer.updateRememberedValue(openAction);
                }
                composer.endReplaceableGroup();
                float verticalPadding = 16;
                // (rowDirty >> 6) & 14 moves the thread bits into the slot of ThreadRow's first
                // argument: 256 becomes 4 and 128 becomes 2.
                ThreadRowKt.ThreadRow(thread, MessageThreadForwards.padding(InboxForwards.clickable(companion, (Function0) openAction), 0.0f, verticalPadding, 0.0f, verticalPadding), displayMode, composer, (rowDirty >> 6) & 14, 0);
                List threadList = this.threads;
                if (this.mode == InboxViewModel.InboxMode.AiMode) {
                    int flags = this.changedFlags;
                    // When the position is the last index of threads, no next thread is read; this
                    // branch can still show the button, but only if lastPageLoaded is set.
                    if (position == CollectionsKt.getLastIndex(threadList)) {
                        composer.startReplaceableGroup(-971605105);
                        if (this.lastPageLoaded) {
                            InboxScreenKt.markAllReadButton(thread, this.onEvent, composer, ((rowDirty >> 6) & 14) | (flags & 112));
                        }
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-971604941);
                        // Reading position + 1 stays within bounds here, because the last index
                        // was handled in the branch above.
                        long nextTimestamp = ((MailThread) threadList.get(position + 1)).timestamp;
                        Intrinsics.checkNotNullExpressionValue(timeZone, "timeZone");
                        // The button follows a row when the next thread falls on a different
                        // calendar day in timeZone; for example, 23:50 and 00:10 of the next day
                        // in that zone give a button after the 23:50 row.
                        if (!DateUtils.isSameDay(thread.timestamp, nextTimestamp, timeZone)) {
                            InboxScreenKt.markAllReadButton(thread, this.onEvent, composer, ((rowDirty >> 6) & 14) | (flags & 112));
                        }
                        composer.endReplaceableGroup();
                    }
                }
                // Sends LoadNextPage on every composition of this row, in both modes, so the
                // callback can get it more than once.
                if (position == CollectionsKt.getLastIndex(threadList)) {
                    this.onEvent.invoke(ThreadListEvent.LoadNextPage.INSTANCE);
                }
            }
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public InboxItemList(List items, InboxViewModel.InboxMode mode, List threads, TimeZone timeZone, SimpleDateFormat dateFormat, Function1 onEvent, int changedFlags, boolean lastPageLoaded) {
        super(4);
        this.items = items;
        this.mode = mode;
        this.threads = threads;
        this.timeZone = timeZone;
        this.dateFormat = dateFormat;
        this.onEvent = onEvent;
        this.changedFlags = changedFlags;
        this.lastPageLoaded = lastPageLoaded;
    }
}
