package app.login;

import androidx.fragment.app.Fragment;

import com.dalmedor.proemailer.R;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds Google sign-in options that also ask for Gmail scopes and for the server auth code the
 * backend exchanges; the server client id is read from the fragment's resources.
 */
public final class SignInOptionsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public SignInOptionsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder();
        builder.requestId();
        builder.requestEmail();

        // Gmail send and read access
        Scope sendScope = new Scope("https://www.googleapis.com/auth/gmail.send");
        Scope readScope = new Scope("https://www.googleapis.com/auth/gmail.readonly");
        // Both scopes go into this one request, so a single sign-in consent covers sending and
        // reading together.
        builder.requestScopes(sendScope, readScope);
        // The backend exchanges this code for the Gmail tokens (generate-token).
        builder.requestServerAuthCode(this.fragment.getString(R.string.server_client_id));

        return builder.build();
    }
}
