package mail;

import fd.Intrinsics;

import h9.o_2;

import ug.Call;
import ug.Callback;
import ug.HttpException;
import ug.Response;

import vf.i_2;
import vf.j_2;

/** Resumes a continuation with the outcome of either a call or a task. */
public final class CallContinuationCallback implements h9.a_2, Callback {

    /**
     * Every path below ends in continuation.resumeWith, whether the call's outcome or the task's
     * outcome arrived.
     */
    public final i_2 continuation;

    public CallContinuationCallback(
            j_2 continuation
    ) {
        this.continuation = continuation;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.g(call, "call");
        Intrinsics.g(t, "t");
        // Failures reach the continuation only through a1.b_2.t, the same form used below for HTTP
        // errors and task exceptions.
        Object result = a1.b_2.t(t);
        this.continuation.resumeWith(result);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.g(call, "call");
        Intrinsics.g(response, "response");
        // Only when response.a() holds does response.b reach the continuation. Otherwise an
        // HttpException built from the response goes through a1.b_2.t, like onFailure.
        if (response.a()) {
            Object result = response.b;
            this.continuation.resumeWith(result);
        } else {
            Object result = a1.b_2.t(new HttpException(response));
            this.continuation.resumeWith(result);
        }
    }

    @Override
    public void b(o_2 result) {
        Intrinsics.f(result, "result");
        if (result.c()) {
            this.continuation.resumeWith(result.b());
        } else {
            Exception it;
            // Reading result.e inside synchronized(result.a) keeps this read consistent with any
            // writer that also locks result.a.
            synchronized (result.a) {
                it = result.e;
            }
            if (it != null) {
                this.continuation.resumeWith(a1.b_2.t(it));
            }
        }
    }
}
