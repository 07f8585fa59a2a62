package app.inbox;

import mail2.MailThread;

/**
 * Each run builds a new OpenThread action for the held thread and passes it to the callback.
 */
public final class ThreadOpenAction extends fd.i_2 implements ed.a_2 {
    public final ed.l_2<InboxAction, tc.n> onAction;
    public final MailThread thread;

    @Override
    public final Object E() {
        InboxAction.OpenThread openThread = new InboxAction.OpenThread(this.thread);
        this.onAction.invoke(openThread);
        return tc.n.a;
    }

    public ThreadOpenAction(ed.l_2<? super InboxAction, tc.n> function1, MailThread mailThread) {
        super(0);
        this.onAction = (ed.l_2<InboxAction, tc.n>) function1;
        this.thread = mailThread;
    }
}
