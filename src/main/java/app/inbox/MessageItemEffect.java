/*
 * Coroutine body launched by MessageItem's LaunchedEffect: when it runs it reads the card's
 * expanded flag and, if the card is open, reports the card's message through onExpand. The effect
 * is keyed on that flag, so it runs on first composition and again after every toggle, and only
 * the runs that find the flag set call back.
 */
package app.inbox;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import mail.ThreadMessage;

@DebugMetadata(c = "com.dalmedor.proemailer.ui.screens.MessageThreadScreenKt$MessageItem$1", f = "MessageThreadScreen.kt", l = {}, m = "invokeSuspend")
public final class MessageItemEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared with MessageItem and read when the coroutine runs, not when it is created.
    public final MutableState<Boolean> $expanded;
    public final Function1<ThreadMessage, Unit> $onExpand;
    public final ThreadMessage $thread;

    public MessageItemEffect(Function1<? super ThreadMessage, Unit> onExpand, ThreadMessage thread, MutableState<Boolean> expanded,
            Continuation<? super MessageItemEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$onExpand = (Function1<ThreadMessage, Unit>) onExpand;
        this.$thread = thread;
        this.$expanded = expanded;
    }

    // Returns a fresh instance with the same callback, message and state, because each launch
    // needs its own continuation.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        ThreadMessage thread = this.$thread;
        MutableState<Boolean> expanded = this.$expanded;
        return (Continuation<Unit>) (Continuation) new MessageItemEffect(this.$onExpand, thread, expanded, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds that fresh instance and runs its body at once, with Unit as the resumed value.
        return ((MessageItemEffect) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure. The body has no suspension points, so
        // it completes in this single call.
        ResultKt.throwOnFailure(result);
        if (MessageThreadScreenKt.isExpanded(this.$expanded)) {
            this.$onExpand.invoke(this.$thread);
        }
        return Unit.INSTANCE;
    }
}
