package app.login;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Any check change, on or off, re-evaluates the next button; the new checked value is not read.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginFragment owner;

    public CheckedChangeListener(LoginFragment loginFragment) {
        this.owner = loginFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int flag = LoginFragment.DEFAULT_ZERO;
        LoginFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.updateNextButtonState();
    }
}
