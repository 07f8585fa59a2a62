/*
 * Click handler for the send-mail screen that turns the body editor's text into a prompt and
 * launches the mail-generation continuation in the view model's viewModelScope. The fragment's
 * view type decides whether the fragment's thread message goes along or null is passed instead.
 */
package app.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelKt;

import com.dalmedor.proemailer.databinding.FragmentSendMailBinding;
import com.dalmedor.proemailer.viewModels.GenerateGptMailContinuation;
import com.dalmedor.proemailer.viewModels.SendMailViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import mail.ThreadMessage;

public final class SendMailClickListener implements View.OnClickListener {
    public final FragmentSendMailBinding binding;
    public final SendMailFragment fragment;

    public SendMailClickListener(SendMailFragment sendMailFragment, FragmentSendMailBinding sendMailBinding) {
        this.fragment = sendMailFragment;
        this.binding = sendMailBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = SendMailFragment.ZERO;
        SendMailFragment sendMailFragment = this.fragment;
        Intrinsics.checkNotNullParameter(sendMailFragment, "this$0");
        FragmentSendMailBinding sendMailBinding = this.binding;
        Intrinsics.checkNotNullParameter(sendMailBinding, "$this_with");
        // Ordinals 1 and 2 pass the thread message; 0 and 3 fall through to the null-message
        // launch at the end; any other ordinal returns with nothing launched.
        int ordinal = sendMailFragment.getViewType().ordinal();
        AppCompatEditText bodyEditText = sendMailBinding.edtBodyMail;
        // Ordinal 0 skips this block entirely and reaches the launch at the end.
        if (ordinal != 0) {
            // Replies pass the current thread message along with the prompt.
            if (ordinal == 1 || ordinal == 2) {
                SendMailViewModel viewModel = sendMailFragment.getViewModel();
                // Read at click time, so the launch uses whatever message the fragment holds at
                // that moment.
                ThreadMessage threadMessage = (ThreadMessage) sendMailFragment.threadMessage.getValue();
                Intrinsics.checkNotNullExpressionValue(bodyEditText, "edtBodyMail");
                // The prompt is the editor's current text; an empty editor gives an empty string,
                // which is still sent, since checkNotNullParameter only rejects null.
                String prompt = bodyEditText.getText().toString();
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(prompt, "prompt");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GenerateGptMailContinuation(viewModel, prompt, threadMessage));
                return;
            }
            // For example, ordinal 3 falls through to the launch below, while ordinal 4 returns
            // here.
            if (ordinal != 3) {
                return;
            }
        }
        SendMailViewModel viewModel2 = sendMailFragment.getViewModel();
        Intrinsics.checkNotNullExpressionValue(bodyEditText, "edtBodyMail");
        String prompt2 = bodyEditText.getText().toString();
        viewModel2.getClass();
        Intrinsics.checkNotNullParameter(prompt2, "prompt");
        // Same launch as above but with a null thread message, for ordinals 0 and 3.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GenerateGptMailContinuation(viewModel2, prompt2, null));
    }
}
