package app.inbox;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body with a single step: it calls requestFocus() on the held focus requester and
 * completes without suspending.
 */
@DebugMetadata(c = "com.dalmedor.proemailer.ui.screens.InboxScreenKt$Header$1$2$1$2", f = "InboxScreen.kt", l = {}, m = "invokeSuspend")
public final class RefreshEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester focusRequester;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshEffect) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        InboxForwards.requestFocus(this.focusRequester);
        return Unit.INSTANCE;
    }

    public RefreshEffect(FocusRequester focusRequester, Continuation<? super RefreshEffect> continuation) {
        super(2, (Continuation) continuation);
        this.focusRequester = focusRequester;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each call returns a new instance bound to the same requester and the given continuation.
        return (Continuation<Unit>) (Continuation) new RefreshEffect(this.focusRequester, (Continuation) continuation);
    }
}
