/*
 * Defines the contract shape. createIntent turns an input into an Intent to launch, parseResult
 * turns the returned code and Intent into an output, and getSynchronousResult can answer before
 * anything is launched.
 */
package activityresult;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public abstract class ActivityResultContract<I, O> {
    public static final class SynchronousResult<T> {
        public final T value;

        public SynchronousResult(Serializable value) {
            this.value = (T) value;
        }

    }

    /**
     * The base version throws on a null context and otherwise returns null, meaning no immediate
     * answer.
     */
    public SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");

        return null;
    }

    public abstract Intent createIntent(ComponentActivity context, Object input);

    public abstract Object parseResult(Intent intent, int resultCode);
}
