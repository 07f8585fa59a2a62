/*
 * Coroutine body for the score effect. When launched, it writes the target progress into the
 * shared mutable state, and the score transition reads that state as its target. It has no
 * suspension points, so it finishes in a single step. Each launch goes through create, which
 * builds a fresh instance carrying the same target and state.
 */
package app.ui.skeleton;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.dalmedor.proemailer.ui.components.TrainingScoreKt$TrainingScoreBody$1$2$1", f = "TrainingScore.kt", l = {}, m = "invokeSuspend")
public final class SetScoreEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final float target;
    public final MutableState<Float> state;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a copy bound to the given continuation through create and runs its body
        // at once.
        return ((SetScoreEffect) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any state is touched.
        ResultKt.throwOnFailure(result);
        Float value = target;
        state.setValue(value);
        return Unit.INSTANCE;
    }

    // The target and state are fixed at construction; the score layout rebuilds the effect when
    // either differs.
    public SetScoreEffect(float target, MutableState<Float> state, Continuation<? super SetScoreEffect> completion) {
        super(2, (Continuation) completion);
        this.target = target;
        this.state = state;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is not used here; only the continuation differs between copies.
        return (Continuation<Unit>) (Continuation) new SetScoreEffect(target, state, (Continuation) completion);
    }
}
