package app.inbox;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import mail.MailThread;

/**
 * Each run builds a new ThreadItem event for the held thread and passes it to the callback.
 */
public final class ThreadOpenAction extends Lambda implements Function0 {
    public final Function1<ThreadListEvent, Unit> onAction;
    public final MailThread thread;

    @Override
    public final Object invoke() {
        ThreadListEvent.ThreadItem event = new ThreadListEvent.ThreadItem(this.thread);
        this.onAction.invoke(event);
        return Unit.INSTANCE;
    }

    public ThreadOpenAction(Function1<? super ThreadListEvent, Unit> onAction, MailThread thread) {
        super(0);
        this.onAction = (Function1<ThreadListEvent, Unit>) onAction;
        this.thread = thread;
    }
}
