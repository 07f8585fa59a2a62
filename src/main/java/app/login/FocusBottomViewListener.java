package app.login;

import android.view.View;

import sb.SendMailBinding;

/**
 * Shows the send-mail bottom view only while the watched view has focus.
 */
public final class FocusBottomViewListener implements View.OnFocusChangeListener {
    public final SendMailBinding binding;

    public FocusBottomViewListener(SendMailBinding sendMailBinding) {
        this.binding = sendMailBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = SendMailFragment.ZERO;
        SendMailBinding sendMailBinding = this.binding;
        fd.g_2.f(sendMailBinding, "$this_with");
        View bottomView = sendMailBinding.clBottomView;
        fd.g_2.e(bottomView, "clBottomView");
        // 0 is View.VISIBLE and 8 is View.GONE, so on losing focus the bottom view also leaves the
        // layout.
        bottomView.setVisibility(hasFocus ? 0 : 8);
    }
}
