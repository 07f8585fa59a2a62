package app.inbox;

import com.dalmedor.proemailer.viewModels.InboxViewModel;

import f0.d0_2;
import f0.d0_2$b;

public final class InboxItemContent extends fd.i_2 implements ed.q_2 {
    public final int changedFlags;
    public final ed.l_2<InboxAction, tc.n> onItemClick;
    public final InboxViewModel.InboxMode mode;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        w.f_2 lazyItemScope = (w.f_2) obj;
        f0.h_2 composer = (f0.h_2) obj2;
        int intValue = ((Number) obj3).intValue();
        fd.g_2.f(lazyItemScope, "$this$item");
        // Skips the header only when these bits show no changed input and the composer allows
        // skipping.
        if ((intValue & 81) == 16 && composer.t()) {
            composer.y();
        } else {
            // Unused read of a runtime field.
            d0_2$b marker = d0_2.a_5;
            q0.h_2 paddingFor = j9.b_2.K2(q0.h_2.a_2.w, 27, 32, 22, 0.0f, 8);
            InboxViewModel.InboxMode inboxMode = this.mode;
            // Keeps the caller's flag bits that land inside 7168 after a 6-bit shift, plus 6; for
            // example, 16 << 6 = 1024, and 1024 | 6 = 1030.
            InboxScreenKt.inboxHeader(0, paddingFor, inboxMode, this.onItemClick, composer, this.changedFlags << 6 & 7168 | 6, 0);
        }
        return tc.n.a;
    }

    public InboxItemContent(InboxViewModel.InboxMode inboxMode, ed.l_2<? super InboxAction, tc.n> function1, int i2) {
        super(3);
        this.mode = inboxMode;
        this.onItemClick = (ed.l_2<InboxAction, tc.n>) function1;
        this.changedFlags = i2;
    }
}
