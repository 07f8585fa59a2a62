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

import mail2.MailThread;

/**
 * Composes one row per position. The position indexes items for the row and threads for date
 * grouping, so both lists must line up.
 */
public final class InboxItemList extends Lambda implements Function4 {
    public final SimpleDateFormat dateFormat;
    public final int flags;
    public final List items;
    public final InboxViewModel.InboxMode mode;
    public final Function1 onThreadClick;
    public final boolean showSeparator;
    public final List threads;
    public final TimeZone timeZone;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$items");
        if ((intValue2 & 14) == 0) {
            intValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((intValue2 & 112) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        if ((intValue2 & 731) != 146 || !composer.getSkipping()) {
            // The position must be a valid index into items; the same position is used with
            // threads below.
            MailThread mailThread = (MailThread) this.items.get(intValue);
            int i2 = intValue2 & 112 | intValue2 & 14;
            composer.startReplaceableGroup(1538721565);
            if ((i2 & 112) == 0) {
                i2 |= composer.changed(intValue) ? 32 : 16;
            }
            int i3 = (i2 & 896) == 0 ? (composer.changed(mailThread) ? 256 : 128) | i2 : i2;
            if ((i3 & 5851) == 1168 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                composer.startReplaceableGroup(-971605931);
                InboxViewModel.InboxMode inboxMode = InboxViewModel.InboxMode.AiMode;
                TimeZone timeZone = this.timeZone;
                // Only AI mode draws a date header above each row.
                if (this.mode == inboxMode) {
                    List list = this.threads;
                    Intrinsics.checkNotNullExpressionValue(timeZone, "timeZone");
                    TimeZone timeZone2 = this.timeZone;
                    SimpleDateFormat simpleDateFormat = this.dateFormat;
                    int i4 = i3 >> 3;
                    InboxScreenKt.threadDateHeader(intValue, mailThread, list, timeZone2, simpleDateFormat, composer, (i4 & 14) | 37376 | (i4 & 112));
                }
                composer.endReplaceableGroup();
                DisplayMode displayMode = this.mode == inboxMode ? DisplayMode.AI_MODE : DisplayMode.CLASSIC;
                Modifier.Companion companion = Modifier.Companion;
                composer.startReplaceableGroup(511388516);
                // The click action is rebuilt only when the callback or the thread changes, or
                // nothing is stored yet; otherwise the stored ThreadOpenAction is reused.
                boolean changed = composer.changed(this.onThreadClick) | composer.changed(mailThread);
                Function1 function1 = this.onThreadClick;
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ThreadOpenAction(function1, mailThread);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceableGroup();
                // Adds 16 above and below each row; the side padding stays 0.
                float f = 16;
                ThreadRowKt.ThreadRow(mailThread, MessageThreadForwards.padding(InboxForwards.clickable(companion, (Function0) rememberedValue), 0.0f, f, 0.0f, f), displayMode, composer, (i3 >> 6) & 14, 0);
                List list2 = this.threads;
                if (this.mode == InboxViewModel.InboxMode.AiMode) {
                    int i5 = this.flags;
                    // When the position is the last index of threads, no next thread is read; this
                    // branch can still show the button, but only if showSeparator is set.
                    if (intValue == CollectionsKt.getLastIndex(list2)) {
                        composer.startReplaceableGroup(-971605105);
                        if (this.showSeparator) {
                            InboxScreenKt.markAllReadButton(mailThread, this.onThreadClick, composer, ((i3 >> 6) & 14) | (i5 & 112));
                        }
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-971604941);
                        // Requires threads to hold an element at the next position.
                        long j2 = ((MailThread) list2.get(intValue + 1)).timestamp;
                        Intrinsics.checkNotNullExpressionValue(timeZone, "timeZone");
                        // The button appears only where this thread and the next fall on different
                        // days in the given time zone.
                        if (!DateUtils.isSameDay(mailThread.timestamp, j2, timeZone)) {
                            InboxScreenKt.markAllReadButton(mailThread, this.onThreadClick, composer, ((i3 >> 6) & 14) | (i5 & 112));
                        }
                        composer.endReplaceableGroup();
                    }
                }
                // Sends LoadNextPage on every composition of this row, in both modes, so the
                // callback can get it more than once.
                if (intValue == CollectionsKt.getLastIndex(list2)) {
                    this.onThreadClick.invoke(ThreadListEvent.LoadNextPage.INSTANCE);
                }
            }
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public InboxItemList(List list, InboxViewModel.InboxMode inboxMode, List list2, TimeZone timeZone, SimpleDateFormat simpleDateFormat, Function1 function1, int i2, boolean z) {
        super(4);
        this.items = list;
        this.mode = inboxMode;
        this.threads = list2;
        this.timeZone = timeZone;
        this.dateFormat = simpleDateFormat;
        this.onThreadClick = function1;
        this.flags = i2;
        this.showSeparator = z;
    }
}
