package activityresult;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import fd.g_2;

public final class StartActivityForResult extends ActivityResultContract<Intent, androidx.activity.result.a_2> {

    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        Intent intent = (Intent) input;
        g_2.f(context, "context");
        g_2.f(intent, "input");

        // The caller's intent is launched unchanged.
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // Data and code are wrapped as given, whatever the result code.
        return new androidx.activity.result.a_2(intent, resultCode);
    }
}
