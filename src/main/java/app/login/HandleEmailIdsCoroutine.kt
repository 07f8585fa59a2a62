/*
 * Prefills the compose form from the current thread message according to viewType, setting
 * recipients, a prefixed subject and the quoted thread, and then refreshes the send button. With
 * no thread message it only hides the reply thread layout and returns early, so updateSendButton
 * is not reached on that path.
 */
package app.login

import app.extensions.hide
import app.login.SendMailFragment.ViewType
import com.dalmedor.proemailer.R
import util.normalizeText

suspend fun SendMailFragment.handleEmailIds() {
    val binding = binding
    val threadMessage = threadMessage.value

    if (threadMessage == null) {
        binding.clReplyThreadLyt.hide()
        return
    }

    when (viewType) {

        /** CASE 1: REPLY **/
        ViewType.REPLY -> {

            // An already replied message reuses its to and cc lists, while any other message is
            // answered to its sender alone.
            if (threadMessage.isReplied) {
                addEmailTokens(binding.edtToMail, threadMessage.to)
                addEmailTokens(binding.edtCcMail, threadMessage.cc)
            } else {
                addEmailTokens(binding.edtToMail, listOf(threadMessage.from))
            }

            //Set Subject
            if (threadMessage.subject.normalizeText().startsWith("re:", true)) {
                binding.edtSubjectMail.setText(threadMessage.subject)
            } else {
                // The subject is kept when its normalized text already starts with "re:" in any
                // case, so "Re: Hi" does not get a second prefix; any other subject goes through
                // re_string.
                binding.edtSubjectMail.setText(getString(R.string.re_string, threadMessage.subject))
            }

            showThread(threadMessage)
        }

        /** CASE 2: REPLY ALL **/
        ViewType.REPLY_ALL -> {

            val to: List<String>
            val cc: List<String>

            if (threadMessage.isReplied) {
                to = threadMessage.to
                cc = threadMessage.cc
                addEmailTokens(binding.edtToMail, to)
                addEmailTokens(binding.edtCcMail, cc)
            } else {
                // For a message not yet replied, the sender becomes the only To address and
                // everyone in cc and to, minus the address from getGmailId, goes to Cc; from a, to
                // [me, b] and cc [c] give To [a] and Cc [c, b].
                to = listOf(threadMessage.from)
                addEmailTokens(binding.edtToMail, to)
                //Add CC email, leaving out the user's own address
                cc = threadMessage.cc.plus(threadMessage.to).filter { it != viewModel.getGmailId() }
                addEmailTokens(binding.edtCcMail, cc)
            }

            if (threadMessage.subject.normalizeText().startsWith("re:", true)) {
                binding.edtSubjectMail.setText(threadMessage.subject)
            } else {
                binding.edtSubjectMail.setText(getString(R.string.re_string, threadMessage.subject))
            }

            showThread(threadMessage)
        }

        /** CASE 3: FORWARD **/
        ViewType.FORWARD -> {

            // Forwarding fills no recipients, and its subject uses the same keep-or-prefix rule
            // with "fwd:" and fwd_string.
            if (threadMessage.subject.normalizeText().startsWith("fwd:", true)) {
                binding.edtSubjectMail.setText(threadMessage.subject)
            } else {
                binding.edtSubjectMail.setText(getString(R.string.fwd_string, threadMessage.subject))
            }

            showThread(threadMessage)
        }

        /** CASE 4: NEW EMAIL **/
        else -> {
            //Keep the email fields empty
            binding.edtSubjectMail.setText("")
            // A new mail has no thread to quote, so the thread layout is hidden.
            binding.clReplyThreadLyt.hide()
        }
    }

    // Runs for every viewType once a thread message exists.
    updateSendButton()
}
