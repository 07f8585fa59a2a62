/*
 * Passes any checked change of the login screen's compound button to
 * LoginFragment.updateNextButtonState. It ignores which button changed and its new value, so the
 * next button is recomputed from the fragment's own state.
 */
package app.login;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginFragment owner;

    public CheckedChangeListener(LoginFragment loginFragment) {
        this.owner = loginFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int flag = LoginFragment.DEFAULT_ZERO;
        LoginFragment loginFragment = this.owner;
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        loginFragment.updateNextButtonState();
    }
}
