package app.inbox;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dalmedor.proemailer.viewModels.InboxViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InboxItemContent extends Lambda implements Function3 {
    public final int changedFlags;
    public final Function1<ThreadListEvent, Unit> onItemClick;
    public final InboxViewModel.InboxMode mode;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Skips the header only when these bits show no changed input and the composer allows
        // skipping.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier paddingFor = MessageThreadForwards.padding(Modifier.Companion, 27, 32, 22, 0.0f);
            InboxViewModel.InboxMode inboxMode = this.mode;
            // Keeps the caller's flag bits that land inside 7168 after a 6-bit shift, plus 6; for
            // example, 16 << 6 = 1024, and 1024 | 6 = 1030.
            InboxScreenKt.inboxHeader(0, paddingFor, inboxMode, this.onItemClick, composer, this.changedFlags << 6 & 7168 | 6, 0);
        }
        return Unit.INSTANCE;
    }

    public InboxItemContent(InboxViewModel.InboxMode inboxMode, Function1<? super ThreadListEvent, Unit> function1, int i2) {
        super(3);
        this.mode = inboxMode;
        this.onItemClick = (Function1<ThreadListEvent, Unit>) function1;
        this.changedFlags = i2;
    }
}
