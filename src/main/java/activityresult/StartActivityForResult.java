/*
 * Launches a caller-built Intent unchanged and hands back the raw result code and the returned
 * Intent, wrapped together in an ActivityResult.
 */
package activityresult;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

public final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {

    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        Intent intent = (Intent) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "input");

        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // Nothing is checked here, so a null intent and any code, including a cancel, are passed
        // through as is.
        return new ActivityResult(resultCode, intent);
    }
}
