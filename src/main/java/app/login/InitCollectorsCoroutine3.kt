/*
 * Starts three coroutines in the given scope that route view model flows into the fragment, so
 * they live only as long as that scope. Values from state drive the loading dialog and the
 * post-send exit, values from effects set the send button, the loading overlay and the body and
 * subject fields, and plain strings from messageHandler become toasts.
 */
package app.login

import android.view.View
import com.dalmedor.proemailer.R
import com.dalmedor.proemailer.viewModels.SendMailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.extensions.showToast

fun SendMailFragment.initCollectors(scope: CoroutineScope) {
    scope.launch {
        viewModel.state.collect(MailEventHandler(this@initCollectors))
    }

    scope.launch {
        viewModel.effects.collect(FormStateHandler(this@initCollectors))
    }

    scope.launch {
        viewModel.messageHandler.messages.collect(ToastMessageHandler(this@initCollectors))
    }
}

private class MailEventHandler(
    private val fragment: SendMailFragment
) : FlowCollector<SendMailViewModel.SendMailEffect> {

    override suspend fun emit(value: SendMailViewModel.SendMailEffect) {

        when (value) {
            is SendMailViewModel.SendMailEffect.Loading -> {
                if (value.show) {
                    // A resourceId of zero or less keeps the dialog's current message and only
                    // shows it.
                    if (value.resourceId > 0)
                        fragment.loadingDialog.value.setMessage(fragment.getString(value.resourceId))
                    fragment.loadingDialog.value.show()
                } else
                    fragment.loadingDialog.value.dismiss()
            }

            is SendMailViewModel.SendMailEffect.SendMailSuccess -> {
                fragment.getString(R.string.sent_mail).showToast(fragment.requireContext())
                fragment.loadingDialog.value.dismiss()
                // After a successful send the toast is shown and the dialog dismissed before
                // leaving the screen.
                fragment.requireActivity().onBackPressed()
            }

            SendMailViewModel.SendMailEffect.Idle -> {}
        }
    }
}

private class FormStateHandler(
    private val fragment: SendMailFragment
) : FlowCollector<SendMailViewModel.SendMailViewState> {

    override suspend fun emit(value: SendMailViewModel.SendMailViewState) {

        fragment.updateCtaText()
        val binding = fragment.binding

        // While loading, taps on send are ignored, the overlay is visible and the body is
        // read-only.
        binding.sendButton.isClickable = !value.isLoading
        binding.flLoading.visibility = if (value.isLoading) View.VISIBLE else View.GONE

        fragment.setBodyReadOnly(value.isLoading)

        if (!value.isLoading) {
            // Generated text is applied only once loading has ended, and a blank message leaves
            // the body as it is.
            if (value.gptGeneratedMessage.isNotBlank()) {

                binding.edtBody.apply {
                    // textWatcher is detached around the call to typeText, so changes made during that
                    // call don't reach it.
                    removeTextChangedListener(fragment.textWatcher)
                    fragment.setBodyReadOnly(true)
                    // The body is made read-only again for the typing, with no start delay, and
                    // CursorToEndAction receives this field.
                    typeText(value.gptGeneratedMessage, 0L, CursorToEndAction(fragment, this))
                    addTextChangedListener(fragment.textWatcher)
                }
            }
            // The generated subject is written only into a blank subject field, so a typed subject
            // survives, and the cursor is then moved to its end.
            if (binding.edtSubjectMail.text.isNullOrBlank()) {
                binding.edtSubjectMail.setText(value.gptGeneratedSubject)
                binding.edtSubjectMail.setSelection(binding.edtSubjectMail.text!!.length)
            }
        }
    }
}

private class ToastMessageHandler(
    private val fragment: SendMailFragment
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Each emitted string is shown as a toast in the fragment's context.
        value.showToast(fragment.requireContext())
    }
}
