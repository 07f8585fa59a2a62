/*
 * Keeps the suspended state of SendMailFragment.typeHint between resumes. label records where it
 * paused, and the fields hold the hint text, index, reference and fragment across the suspension.
 */
package app.login;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.dalmedor.proemailer.fragments.SendMailFragment", f = "SendMailFragment.kt", l = {155, 157}, m = "animateHint")
public final class AnimateHintContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public Ref.ObjectRef ref;
    public CharSequence hint;

    public int index;
    public SendMailFragment sendMailFragment;
    public int flags;
    public final SendMailFragment owner;


    public AnimateHintContinuation(SendMailFragment fragment, Continuation<? super AnimateHintContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = fragment;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of flags before re-entering typeHint with this continuation lets
        // typeHint resume from label instead of starting again.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.typeHint(null, 0, this);
    }
}
