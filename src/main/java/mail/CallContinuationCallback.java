package mail;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/** Resumes a continuation with the outcome of either a call or a task. */
public final class CallContinuationCallback implements OnCompleteListener, Callback {

    /**
     * Every path below ends in continuation.resumeWith, whether the call's outcome or the task's
     * outcome arrived, except a cancelled task, which cancels the continuation.
     */
    public final CancellableContinuation continuation;

    public CallContinuationCallback(
            CancellableContinuationImpl continuation
    ) {
        this.continuation = continuation;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        // Failures reach the continuation only through createFailure, the same form used below for HTTP
        // errors and task exceptions.
        Object result = ResultKt.createFailure(t);
        this.continuation.resumeWith(result);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        // Only when response.isSuccessful() holds does response.body() reach the continuation. Otherwise
        // an HttpException built from the response goes through createFailure, like onFailure.
        if (response.isSuccessful()) {
            Object result = response.body();
            this.continuation.resumeWith(result);
        } else {
            Object result = ResultKt.createFailure(new HttpException(response));
            this.continuation.resumeWith(result);
        }
    }

    @Override
    public void onComplete(Task result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.isSuccessful()) {
            this.continuation.resumeWith(result.getResult());
        } else {
            // getException reads the exception under the task's own lock.
            Exception exception = result.getException();
            if (exception != null) {
                this.continuation.resumeWith(ResultKt.createFailure(exception));
            } else {
                // A cancelled task has no exception: the waiting coroutine is cancelled.
                this.continuation.cancel(null);
            }
        }
    }
}
