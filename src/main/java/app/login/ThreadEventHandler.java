/*
 * Routes events from the message thread screen. Forward, reply and reply-all open the compose
 * screen through the fragment's listener, expanding a message marks it read, back goes to the
 * activity, and refresh reloads the thread. The listener must be set before any of the three
 * compose events arrive, or the lookup throws. ActionClick and any unmatched event pass through
 * with no effect.
 */
package app.login;

import app.inbox.InboxEvent;
import com.dalmedor.proemailer.viewModels.ThreadMessagesViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThreadEventHandler extends Lambda implements Function1 {
    public final ThreadMessagesFragment fragment;

    public ThreadEventHandler(ThreadMessagesFragment threadMessagesFragment) {
        super(1);
        this.fragment = threadMessagesFragment;
    }

    @Override
    public final Object invoke(Object event) {
        InboxEvent it = (InboxEvent) event;
        Intrinsics.checkNotNullParameter(it, "it");

        if (it instanceof InboxEvent.ForwardClick) {
            // A null from getListener() throws the uninitialized property exception, and the throw
            // null after it is never reached.
            ThreadMessagesFragment.Listener listener = fragment.getListener();
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            ThreadMessagesFragment fragment1 = this.fragment;
            SendMailFragment.ViewType viewType = SendMailFragment.ViewType.FORWARD;
            // Forward, Reply and ReplyAll differ only in the view type passed to openSendMail.
            listener.openSendMail(fragment1, viewType, ((InboxEvent.ForwardClick) it).thread);
        } else if (it instanceof InboxEvent.ReplyClick) {
            ThreadMessagesFragment.Listener listener = fragment.getListener();
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            ThreadMessagesFragment fragment1 = this.fragment;
            SendMailFragment.ViewType viewType = SendMailFragment.ViewType.REPLY;
            listener.openSendMail(fragment1, viewType, ((InboxEvent.ReplyClick) it).thread);
        } else if (it instanceof InboxEvent.ReplyAllClick) {
            ThreadMessagesFragment.Listener listener = fragment.getListener();
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            ThreadMessagesFragment fragment1 = this.fragment;
            SendMailFragment.ViewType viewType = SendMailFragment.ViewType.REPLY_ALL;
            listener.openSendMail(fragment1, viewType, ((InboxEvent.ReplyAllClick) it).thread);
        } else if (!Intrinsics.areEqual(it, InboxEvent.ActionClick.instance)) {
            // ActionClick needs no handling here.
            if (it instanceof InboxEvent.ExpandClick) {
                ThreadMessagesViewModel viewModel = fragment.getViewModel();
                // The expanded message's id, taken from the event's thread, is the one passed to
                // markAsRead.
                String messageId = ((InboxEvent.ExpandClick) it).thread.messageId;
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(messageId, "messageId");
                viewModel.markAsRead(messageId);
            } else if (Intrinsics.areEqual(it, InboxEvent.BackClick.instance)) {
                // Back goes through the activity's onBackPressed, so the normal back handling
                // decides where to go.
                fragment.requireActivity().onBackPressed();
            } else if (Intrinsics.areEqual(it, InboxEvent.Refresh.instance)) {
                ThreadMessagesViewModel viewModel = fragment.getViewModel();
                // getThreadId() must return a non-null value, or the check throws before refresh
                // runs.
                String threadId = fragment.getThreadId();
                Intrinsics.checkNotNullExpressionValue(threadId, "threadId");
                viewModel.getClass();
                // Refreshing refetches every message in the thread.
                viewModel.refresh(threadId);
            }
        }
        return Unit.INSTANCE;
    }
}
