/*
 * Renders the inbox content with fixed sample data. Three mail threads are placed in a view state
 * inside a new MutableStateFlow, which goes to inboxContent with IgnoreClickLambda, so any event
 * it raises is dropped. The generic invoke unboxes the change flags, and the typed invoke either
 * draws or skips the group.
 */
package app.inbox;

import androidx.compose.runtime.Composer;

import com.dalmedor.core.user.model.Indicator;
import com.dalmedor.proemailer.viewModels.InboxViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.StateFlowKt;

import mail.MailThread;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class InboxListLambda extends Lambda implements Function2 {
    public static final InboxListLambda instance = new InboxListLambda();

    public InboxListLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // Thread i gets firstTimestamp plus i days, so i = 0, 1 and 2 land one day before now,
            // at now, and one day after now.
            long firstTimestamp = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1);
            ArrayList threads = new ArrayList(3);
            int i = 0;
            // Three sample threads, one day apart, every second one replied.
            while (i < 3) {
                // i % 2 != 0 is true only for i = 1, so only the middle thread passes true in that
                // argument.
                threads.add(new MailThread("", "", firstTimestamp + TimeUnit.DAYS.toMillis((long) i), "Jane Doe", "Example Account", "Hi Alex, Just following up on the hiring role. Did you manage to speak and come to ...Hi Alex, Just following up on the hiring role. Did you manage to speak and come to ...", i % 2 != 0, true));
                i++;
            }
            // A new MutableStateFlow is created each time this body runs, holding a view state in
            // Inbox mode with the sample list.
            InboxScreenKt.inboxContent(StateFlowKt.MutableStateFlow(new InboxViewModel.ViewState(false, new InboxViewModel.TrainingData(5.0f, Indicator.HIGH, ""), threads, true, false, InboxViewModel.InboxMode.Inbox, false)), IgnoreClickLambda.instance, composer, 56);
            return;
        }
        composer.skipToGroupEnd();
    }
}
