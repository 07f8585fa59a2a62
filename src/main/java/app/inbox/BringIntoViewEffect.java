package app.inbox;

import androidx.compose.foundation.relocation.BringIntoViewRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body launched by a selected MessageItem after its size changes: it asks the requester
 * to bring the whole card into view and completes when that request does.
 */
public final class BringIntoViewEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final BringIntoViewRequester $requester;

    public BringIntoViewEffect(BringIntoViewRequester requester, Continuation<? super BringIntoViewEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$requester = requester;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BringIntoViewEffect(this.$requester, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BringIntoViewEffect) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.label;
        if (state == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            // A null rectangle asks for the bounds of the whole card.
            if (this.$requester.bringIntoView(null, this) == suspended) {
                return suspended;
            }
        } else if (state == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
