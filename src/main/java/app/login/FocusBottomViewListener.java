/*
 * Focus listener that shows the send-mail screen's bottom container only while the watched view
 * has focus.
 */
package app.login;

import android.view.View;

import com.dalmedor.proemailer.databinding.FragmentSendMailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FocusBottomViewListener implements View.OnFocusChangeListener {
    public final FragmentSendMailBinding binding;

    public FocusBottomViewListener(FragmentSendMailBinding sendMailBinding) {
        this.binding = sendMailBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = SendMailFragment.ZERO;
        FragmentSendMailBinding sendMailBinding = this.binding;
        Intrinsics.checkNotNullParameter(sendMailBinding, "$this_with");
        View bottomView = sendMailBinding.clBottomView;
        Intrinsics.checkNotNullExpressionValue(bottomView, "clBottomView");
        // GONE also removes the container from layout, so surrounding views reflow when focus is
        // lost.
        bottomView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }
}
