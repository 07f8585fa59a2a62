package app.inbox;

import f0.i1_2;

import vf.b0_2;

/**
 * Effect body started from MessageItem with the card's expanded state. Each run checks the current
 * value and reports the thread to onExpand only when it is expanded.
 */
@zc.e(c = "com.dalmedor.proemailer.ui.screens.MessageThreadScreenKt$MessageItem$1", f = "MessageThreadScreen.kt", l = {}, m = "invokeSuspend")
public final class MessageItemEffect extends zc.i_2 implements ed.p_2 {
    public final i1_2<Boolean> $expanded;
    public final ed.l_2<mail2.MessageThread, tc.n> $onExpand;
    public final mail2.MessageThread $thread;

    public MessageItemEffect(ed.l_2<? super mail2.MessageThread, tc.n> onExpand, mail2.MessageThread thread, i1_2<Boolean> expanded,
            xc.d_2<? super MessageItemEffect> continuation) {
        super(2, (xc.d_2) continuation);
        this.$onExpand = (ed.l_2<mail2.MessageThread, tc.n>) onExpand;
        this.$thread = thread;
        this.$expanded = expanded;
    }

    // Builds a fresh instance for each run, carrying the same callback, thread and state.
    @Override
    public final xc.d_2<tc.n> create(Object value, xc.d_2<?> continuation) {
        mail2.MessageThread thread = this.$thread;
        i1_2<Boolean> expanded = this.$expanded;
        return (xc.d_2<tc.n>) (xc.d_2) new MessageItemEffect(this.$onExpand, thread, expanded, (xc.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MessageItemEffect) (Object) create((b0_2) scope, (xc.d_2) continuation)).invokeSuspend(tc.n.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a1.b_2.l0(result);
        // The check is made when the body runs, so a card that is collapsed by then sends nothing.
        if (MessageThreadScreenKt.isExpanded(this.$expanded)) {
            this.$onExpand.invoke(this.$thread);
        }
        return tc.n.a;
    }
}
