package app.login;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds Google sign-in options that also ask for Gmail scopes.
 */
public final class SignInOptionsProvider extends Lambda implements Function0 {
    public static final SignInOptionsProvider INSTANCE = new SignInOptionsProvider();

    public SignInOptionsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder();
        builder.c();
        builder.a.add(GoogleSignInOptions.I);

        // Gmail send and read access
        Scope sendScope = new Scope(1, "https://www.googleapis.com/auth/gmail.send");
        Scope readScope = new Scope(1, "https://www.googleapis.com/auth/gmail.readonly");
        // Both scopes go into this one request, so a single sign-in consent covers sending and
        // reading together.
        builder.requestScopes(sendScope, readScope);

        return builder.build();
    }
}
