/*
 * Click listener that dispatches on kind to navigation actions for its target. Kind 0 runs a
 * no-argument function. Kind 1 triggers back navigation in the activity hosting a settings
 * fragment, and kind 2 does the same for a send-mail fragment. Any other kind asks a setup
 * fragment's interaction listener to open settings. The target's runtime type must match the kind,
 * or the cast fails.
 */
package app.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.login.SendMailFragment;
import app.login.SettingsFragment;
import app.login.SettingsFragment2;
import app.login.SetupAccountFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function0 action = (Function0) this.target;
                Intrinsics.checkNotNullParameter(action, "$onClick");
                action.invoke();
                return;
            case 1:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                ComponentActivity activity = settingsFragment.getActivity();
                // If the settings fragment is not attached to an activity, the click does nothing.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 2:
                SendMailFragment sendMailFragment = (SendMailFragment) this.target;
                Intrinsics.checkNotNullParameter(sendMailFragment, "this$0");
                // requireActivity() throws IllegalStateException when the fragment is detached,
                // unlike the null check used for kind 1.
                sendMailFragment.requireActivity().onBackPressed();
                return;
            default:
                SetupAccountFragment setupAccountFragment = (SetupAccountFragment) this.target;
                Intrinsics.checkNotNullParameter(setupAccountFragment, "this$0");
                SetupAccountFragment.OnInteractionListener onInteractionListener = setupAccountFragment.onInteractionListener;
                if (onInteractionListener != null) {
                    onInteractionListener.openSettings(setupAccountFragment, SettingsFragment2.ViewType.FromSetup);
                    return;
                } else {
                    // An unset listener throws UninitializedPropertyAccessException naming the
                    // property, so the fragment must assign it before this button can be clicked.
                    Intrinsics.throwUninitializedPropertyAccessException("onInteractionListener");
                    throw null;
                }
        }
    }

    public BackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
