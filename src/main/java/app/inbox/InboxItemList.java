package app.inbox;

import app.network.TimestampUtils;
import com.dalmedor.proemailer.viewModels.InboxViewModel;

import f0.d0_2;
import f0.d0_2$b;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import mail2.MailThread;

/**
 * Composes one row per position. The position indexes items for the row and threads for date
 * grouping, so both lists must line up.
 */
public final class InboxItemList extends fd.i_2 implements ed.r_2 {
    public final SimpleDateFormat dateFormat;
    public final int flags;
    public final List items;
    public final InboxViewModel.InboxMode mode;
    public final ed.l_2 onThreadClick;
    public final boolean showSeparator;
    public final List threads;
    public final TimeZone timeZone;

    @Override
    public final Object W(Object obj, Object obj2, Object obj3, Object obj4) {
        w.f_2 lazyItemScope = (w.f_2) obj;
        int intValue = ((Number) obj2).intValue();
        f0.h_2 composer = (f0.h_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        fd.g_2.f(lazyItemScope, "$this$items");
        if ((intValue2 & 14) == 0) {
            intValue2 |= composer.I(lazyItemScope) ? 4 : 2;
        }
        if ((intValue2 & 112) == 0) {
            intValue2 |= composer.i(intValue) ? 32 : 16;
        }
        if ((intValue2 & 731) != 146 || !composer.t()) {
            // Unused read of a runtime field.
            d0_2$b marker = d0_2.a_5;
            // The position must be a valid index into items; the same position is used with
            // threads below.
            MailThread mailThread = (MailThread) this.items.get(intValue);
            int i2 = intValue2 & 112 | intValue2 & 14;
            composer.e(1538721565);
            if ((i2 & 112) == 0) {
                i2 |= composer.i(intValue) ? 32 : 16;
            }
            int i3 = (i2 & 896) == 0 ? (composer.I(mailThread) ? 256 : 128) | i2 : i2;
            if ((i3 & 5851) == 1168 && composer.t()) {
                composer.y();
            } else {
                composer.e(-971605931);
                InboxViewModel.InboxMode inboxMode = InboxViewModel.InboxMode.AiMode;
                TimeZone timeZone = this.timeZone;
                // Only AI mode draws a date header above each row.
                if (this.mode == inboxMode) {
                    List list = this.threads;
                    fd.g_2.e(timeZone, "timeZone");
                    TimeZone timeZone2 = this.timeZone;
                    SimpleDateFormat simpleDateFormat = this.dateFormat;
                    int i4 = i3 >> 3;
                    InboxScreenKt.threadDateHeader(intValue, mailThread, list, timeZone2, simpleDateFormat, composer, (i4 & 14) | 37376 | (i4 & 112));
                }
                composer.G();
                DisplayMode displayMode = this.mode == inboxMode ? DisplayMode.AI_MODE : DisplayMode.CLASSIC;
                q0.h_2.a_2 companion = q0.h_2.a_2.w;
                composer.e(511388516);
                // The click action is rebuilt only when the callback or the thread changes, or
                // nothing is stored yet; otherwise the stored ThreadOpenAction is reused.
                boolean changed = composer.I(this.onThreadClick) | composer.I(mailThread);
                ed.l_2 function1 = this.onThreadClick;
                Object rememberedValue = composer.f();
                if (changed || rememberedValue == f0.h_2.a_2.a) {
                    rememberedValue = new ThreadOpenAction(function1, mailThread);
                    composer.C(rememberedValue);
                }
                composer.G();
                // Adds 16 above and below each row; the side padding stays 0.
                float f = 16;
                ThreadRowKt.ThreadRow(mailThread, j9.b_2.K2(s.r_2.d(companion, (ed.a_2) rememberedValue), 0.0f, f, 0.0f, f, 5), displayMode, composer, (i3 >> 6) & 14, 0);
                List list2 = this.threads;
                if (this.mode == InboxViewModel.InboxMode.AiMode) {
                    int i5 = this.flags;
                    // When the position equals J1 of threads, no next thread is read; this branch
                    // can still show the button, but only if showSeparator is set.
                    if (intValue == j9.b_2.J1(list2)) {
                        composer.e(-971605105);
                        if (this.showSeparator) {
                            InboxScreenKt.markAllReadButton(mailThread, this.onThreadClick, composer, ((i3 >> 6) & 14) | (i5 & 112));
                        }
                        composer.G();
                    } else {
                        composer.e(-971604941);
                        // Requires threads to hold an element at the next position.
                        long j2 = ((MailThread) list2.get(intValue + 1)).timestamp;
                        fd.g_2.e(timeZone, "timeZone");
                        // The button appears only where this thread and the next fall on different
                        // days in the given time zone.
                        if (!TimestampUtils.isSameDay(mailThread.timestamp, j2, timeZone)) {
                            InboxScreenKt.markAllReadButton(mailThread, this.onThreadClick, composer, ((i3 >> 6) & 14) | (i5 & 112));
                        }
                        composer.G();
                    }
                }
                // Sends LoadMore on every composition of this row, in both modes, so the callback
                // can get it more than once.
                if (intValue == j9.b_2.J1(list2)) {
                    this.onThreadClick.invoke(InboxAction.LoadMore.INSTANCE);
                }
            }
            composer.G();
        } else {
            composer.y();
        }
        return tc.n.a;
    }

    public InboxItemList(List list, InboxViewModel.InboxMode inboxMode, List list2, TimeZone timeZone, SimpleDateFormat simpleDateFormat, ed.l_2 function1, int i2, boolean z) {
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
