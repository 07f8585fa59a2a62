package app.inbox;

import t0.w_2;

import vf.b0_2;

/**
 * Coroutine body with a single step: it calls b() on the held refresher and completes without
 * suspending.
 */
@zc.e(c = "com.dalmedor.proemailer.ui.screens.InboxScreenKt$Header$1$2$1$2", f = "InboxScreen.kt", l = {}, m = "invokeSuspend")
public final class RefreshEffect extends zc.i_2 implements ed.p_2 {
    public final w_2 refresher;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshEffect) (Object) create((b0_2) obj, (xc.d_2) obj2)).invokeSuspend(tc.n.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a1.b_2.l0(obj);
        this.refresher.b();
        return tc.n.a;
    }

    public RefreshEffect(w_2 pullRefreshState, xc.d_2<? super RefreshEffect> continuation) {
        super(2, (xc.d_2) continuation);
        this.refresher = pullRefreshState;
    }

    @Override
    public final xc.d_2<tc.n> create(Object obj, xc.d_2<?> continuation) {
        // Each call returns a new instance bound to the same refresher and the given continuation.
        return (xc.d_2<tc.n>) (xc.d_2) new RefreshEffect(this.refresher, (xc.d_2) continuation);
    }
}
