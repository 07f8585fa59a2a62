package app.inbox;

import com.dalmedor.core.user.model.Indicator;
import com.dalmedor.proemailer.viewModels.InboxViewModel;

import f0.h_2;

import mail2.MailThread;

import fd.i_2;
import ed.p_2;

import tc.n;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class InboxListLambda extends i_2 implements p_2 {
    public static final InboxListLambda instance = new InboxListLambda();

    public InboxListLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((h_2) composer, ((Number) changed).intValue());
        return n.a;
    }

    public final void invoke(h_2 composer, int changed) {
        if ((changed & 11) != 2 || !composer.t()) {
            // Starts one day before now, so with offsets of 0 to 2 days the threads run from
            // yesterday to tomorrow.
            long currentTimeMillis = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1);
            ArrayList arrayList = new ArrayList(3);
            int i = 0;
            // Three sample threads, one day apart, every second one flagged.
            while (i < 3) {
                // With i from 0 to 2, only i = 1 makes i % 2 != 0 true.
                arrayList.add(new MailThread(null, null, currentTimeMillis + TimeUnit.DAYS.toMillis((long) i), "Jane Doe", "Example Account", "Hi Alex, Just following up on the hiring role. Did you manage to speak and come to ...Hi Alex, Just following up on the hiring role. Did you manage to speak and come to ...", i % 2 != 0, true, 3));
                i++;
            }
            // Clicks go to IgnoreClickLambda, so events from this list have no effect.
            InboxScreenKt.inboxContent(androidx.activity.q_2.k(new InboxViewModel.ViewState(new InboxViewModel.TrainingData(5.0f, Indicator.HIGH, 4), arrayList, true, 112)), IgnoreClickLambda.instance, composer, 56);
            return;
        }
        composer.y();
    }
}
