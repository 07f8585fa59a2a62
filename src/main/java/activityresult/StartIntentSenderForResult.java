package activityresult;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import androidx.activity.result.h_2;

import fd.g_2;

public final class StartIntentSenderForResult extends ActivityResultContract<h_2, androidx.activity.result.a_2> {

    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        h_2 request = (h_2) input;
        g_2.f(context, "context");
        g_2.f(request, "input");

        // The request travels as an extra under a fixed action, which the launcher must recognise
        // to start the sender.
        Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
        g_2.e(intent, "Intent(ACTION_INTENT_SEN\u2026NT_SENDER_REQUEST, input)");
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // With no synchronous override, every request launches; the result code is wrapped
        // unchecked.
        return new androidx.activity.result.a_2(intent, resultCode);
    }
}
