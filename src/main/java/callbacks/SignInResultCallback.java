package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import app.login.SettingsFragment2;

/**
 * Receives the Google sign-in answer of a screen's sign-in launcher. kind 5 is Settings' connect
 * Gmail: the answer's account goes to the settings view model.
 */
public final class SignInResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public SignInResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        SettingsFragment2 settingsFragment2 = (SettingsFragment2) this.target;
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
        settingsFragment2.getViewModel().handleResult(task);
    }
}
