package app.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.dalmedor.proemailer.viewModels.GenerateGptMailContinuation;
import com.dalmedor.proemailer.viewModels.SendMailViewModel;
import mail2.ThreadMessage;
import sb.SendMailBinding;

/**
 * Sends the body text as a prompt to GenerateGptMailContinuation; the view type decides whether a
 * thread message goes with it.
 */
public final class SendMailClickListener implements View.OnClickListener {
    public final SendMailBinding binding;
    public final SendMailFragment fragment;

    public SendMailClickListener(SendMailFragment sendMailFragment, SendMailBinding sendMailBinding) {
        this.fragment = sendMailFragment;
        this.binding = sendMailBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = SendMailFragment.ZERO;
        SendMailFragment sendMailFragment = this.fragment;
        fd.g_2.f(sendMailFragment, "this$0");
        SendMailBinding sendMailBinding = this.binding;
        fd.g_2.f(sendMailBinding, "$this_with");
        int ordinal = sendMailFragment.getViewType().ordinal();
        AppCompatEditText appCompatEditText = sendMailBinding.edtBodyMail;
        // Ordinals 0 and 3 fall through to the call without a thread message; any ordinal above 3
        // does nothing.
        if (ordinal != 0) {
            // Replies pass the current thread message along with the prompt.
            if (ordinal == 1 || ordinal == 2) {
                SendMailViewModel viewModel = sendMailFragment.getViewModel();
                ThreadMessage value = (ThreadMessage) sendMailFragment.threadMessage.getValue();
                fd.g_2.e(appCompatEditText, "edtBodyMail");
                // The whole editor text becomes the prompt, so an empty field sends an empty
                // string.
                String prompt = appCompatEditText.getText().toString();
                viewModel.getClass();
                fd.g_2.f(prompt, "prompt");
                t2.e.u(y8.r_2.g0(viewModel), null, 0, new GenerateGptMailContinuation(viewModel, prompt, value, null), 3);
                return;
            }
            if (ordinal != 3) {
                return;
            }
        }
        SendMailViewModel viewModel2 = sendMailFragment.getViewModel();
        fd.g_2.e(appCompatEditText, "edtBodyMail");
        String prompt2 = appCompatEditText.getText().toString();
        viewModel2.getClass();
        fd.g_2.f(prompt2, "prompt");
        t2.e.u(y8.r_2.g0(viewModel2), null, 0, new GenerateGptMailContinuation(viewModel2, prompt2, null, null), 3);
    }
}
