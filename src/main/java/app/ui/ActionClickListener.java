/*
 * Single click listener class whose kind field picks one of four actions and whose target field
 * holds the object that action needs. Kind 0 runs a no-argument function, and kind 1 opens a
 * log-out confirmation dialog from the settings screen. Kind 2 toggles the terms-and-privacy
 * checkbox of a login binding, and any other kind starts Google sign-in. The target's runtime type
 * must match the kind, or the cast throws ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalmedor.proemailer.R;

import com.dalmedor.proemailer.databinding.FragmentLoginBinding;
import app.login.DeleteAccountAction;
import app.login.DismissDialogAction;
import app.login.SettingsFragment;
import app.login.SettingsFragment2;
import app.login.SetupAccountFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function0 action = (Function0) this.target;
                // checkNotNullParameter throws if the target is null, before the action runs.
                Intrinsics.checkNotNullParameter(action, "$onClick");
                action.invoke();
                return;
            case 1:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // The content fragment comes from a Kotlin Lazy, so it is created on the first
                // click if it does not exist yet. The getClass() call then throws
                // NullPointerException if the lazy value is null.
                SettingsFragment2 contentFragment = (SettingsFragment2) settingsFragment.contentFragmentLazy.getValue();
                contentFragment.getClass();
                Context context = contentFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                ActionDialog dialog = new ActionDialog(context);
                dialog.setTitle(contentFragment.getString(R.string.logout_confirmation_message));
                String goBackText = contentFragment.getString(R.string.go_back);
                Intrinsics.checkNotNullExpressionValue(goBackText, "getString(R.string.go_back)");
                // The first button only dismisses the dialog. The second button is built with both
                // the dialog and the fragment, and runs the account-deletion action on log-out.
                dialog.setAction1(goBackText, new DismissDialogAction(dialog));
                String logOutText = contentFragment.getString(R.string.log_out);
                Intrinsics.checkNotNullExpressionValue(logOutText, "getString(R.string.log_out)");
                dialog.setAction2(logOutText, new DeleteAccountAction(dialog, contentFragment));
                dialog.show();
                return;
            case 2:
                FragmentLoginBinding fragmentLoginBinding = (FragmentLoginBinding) this.target;
                Intrinsics.checkNotNullParameter(fragmentLoginBinding, "$this_with");
                // toggle() flips the checkbox's current checked state rather than setting a fixed
                // value.
                fragmentLoginBinding.cbTncAndPrivacy.toggle();
                return;
            default:
                SetupAccountFragment setupAccountFragment = (SetupAccountFragment) this.target;
                Intrinsics.checkNotNullParameter(setupAccountFragment, "this$0");
                // The sign-in intent comes from the fragment's Google sign-in client and is handed
                // to the fragment's registered activity-result launcher, which delivers the
                // outcome back to the fragment.
                Intent signInIntent = setupAccountFragment.getGoogleSignInClient().getSignInIntent();
                setupAccountFragment.signInLauncher.launch(signInIntent);
                return;
        }
    }

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
