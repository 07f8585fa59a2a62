/*
 * Launches an IntentSenderRequest by wrapping it in an Intent with a fixed action and extra key,
 * then returns the raw result code and Intent as an ActivityResult. It never answers
 * synchronously, since the base getSynchronousResult is not overridden and returns null.
 */
package activityresult;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import kotlin.jvm.internal.Intrinsics;

public final class StartIntentSenderForResult extends ActivityResultContract<IntentSenderRequest, ActivityResult> {

    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        IntentSenderRequest request = (IntentSenderRequest) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(request, "input");

        // The whole request object is stored under a single extra key, instead of its parts being
        // copied into the Intent.
        Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_INTENT_SEN\u2026NT_SENDER_REQUEST, input)");
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // As with a plain activity launch, the code and a possibly null Intent are wrapped without
        // any check.
        return new ActivityResult(resultCode, intent);
    }
}
