/*
 * Renders the message thread screen for ThreadMessagesFragment. It passes the view model's state,
 * the fragment's message id and a new ThreadEventHandler, which routes screen events back to the
 * same fragment.
 */
package app.login;

import androidx.compose.runtime.Composer;

import app.inbox.MessageThreadScreenKt;

import com.dalmedor.proemailer.viewModels.ThreadMessagesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.StateFlow;

public final class ThreadMessagesContent extends Lambda implements Function2 {
    public final ThreadMessagesFragment fragment;

    public ThreadMessagesContent(ThreadMessagesFragment threadMessagesFragment) {
        super(2);
        this.fragment = threadMessagesFragment;
    }


    @Override
    public final Object invoke(Object composer, Object changed) {
        // Rendering is skipped only when the masked bits equal 2 and getSkipping() holds. For
        // example, 6 & 11 = 2 qualifies, but 3 & 11 = 3 does not.
        if ((((Number) changed).intValue() & 11) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            ThreadMessagesFragment threadFragment = this.fragment;
            StateFlow<ThreadMessagesViewModel.ViewState> state = threadFragment.getViewModel().getState();
            // getMessageId() must return a non-null value, or the check throws. The fragment
            // therefore needs its message id before this content composes.
            String messageId = threadFragment.getMessageId();
            Intrinsics.checkNotNullExpressionValue(messageId, "messageId");
            // A new ThreadEventHandler is built on each composition. It holds only the fragment,
            // so replacing it loses no state.
            MessageThreadScreenKt.ThreadScreen(state, messageId, new ThreadEventHandler(threadFragment), (Composer) composer, 8, 0);
        }
        return Unit.INSTANCE;
    }
}
