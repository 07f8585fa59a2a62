/*
 * Turns the compose fields and an optional reply target into either a forward request or a send
 * request, then sends it through the view model's inbox repository. Progress and outcome are
 * written into the view model's state as SendMailEffect values, and each update replaces the
 * previous state. A successful send also dispatches event bus notifications. Result errors clear
 * the loading state and show a message, while exceptions thrown by the flow only clear the loading
 * state.
 */
package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.inbox.request.ForwardMailRequest
import com.dalmedor.core.inbox.request.SendMailRequest
import com.dalmedor.proemailer.R
import com.dalmedor.proemailer.viewModels.SendMailViewModel.SendMailEffect
import events.EventBus
import events.SyncTasks
import events.ThreadEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import mail.ThreadMessage

class SendMailContinuation(
    val sendType: Int,
    val subject: String,
    val cc: List<String>,
    val body: String,
    val replyTarget: ThreadMessage?,
    val recipients: List<String>,
    val viewModel: SendMailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val mailRequest =
            // sendType holds the send type's index plus one; index 2 forwards the mail
            when (sendType - 1) {
                2 -> {
                    // Forwarding sends an empty CC list and a blank note or subject as null; the
                    // forwarded HTML body falls back to the plain body when blank.
                    ForwardMailRequest(
                        cc = cc.takeIf { it.isNotEmpty() },
                        to = recipients,
                        forwardMessage = body.takeIf { it.isNotBlank() },
                        subject = subject.takeIf { it.isNotBlank() },
                        emailBody = replyTarget?.bodyHtml?.ifBlank { replyTarget.body },
                    )
                }
                else -> {
                    // Reply headers fall back to the target's header message id. For example, a
                    // target with blank references and header id "<a@b>" gives references "<a@b>".
                    // With no target, the thread and all header fields are null, and a blank
                    // header id also gives a null messageId.
                    SendMailRequest(
                        threadId = replyTarget?.threadId,
                        htmlBody = body,
                        cc = cc.takeIf { it.isNotEmpty() },
                        to = recipients,
                        subject = subject,
                        references = replyTarget?.references?.ifBlank { replyTarget.headerMessageId },
                        inReplyTo = replyTarget?.inReplyTo?.ifBlank { replyTarget.headerMessageId },
                        messageId = replyTarget?.headerMessageId.takeIf { !it.isNullOrBlank() },
                    )
                }
            }
        // onStart publishes the sending indicator before the repository flow emits anything.
        viewModel.inboxRepository
            .sendMailRequest(mailRequest)
            .onStart {
                viewModel.mutableState.update {
                    SendMailEffect.Loading(true, R.string.sending_mail)
                }
            }.catch {
                // This catches exceptions thrown by the repository flow and only hides the
                // indicator. Unlike onError below, it shows no message.
                viewModel.mutableState.update { SendMailEffect.Loading(resourceId = -1, show = false) }
            }.collect { result ->
                result
                    .onSuccess { response ->
                        viewModel.mutableState.update {
                            // The state is replaced by a success effect carrying the thread id
                            // returned in the response, not the reply target's thread id.
                            SendMailEffect.SendMailSuccess(response.threadId)
                        }
                        // The SyncTasks event fires on every successful send; the thread changed event
                        // only fires when the reply landed in the target's own thread.
                        EventBus.dispatch(2, SyncTasks)
                        // For example, a reply to a target in thread "t1" whose response is also
                        // in "t1" dispatches both events. A new mail with no target dispatches
                        // only SyncTasks.
                        if (replyTarget != null && replyTarget.threadId == response.threadId) {
                            EventBus.dispatch(3, ThreadEvent(replyTarget.threadId))
                        }
                    }.onError { message ->
                        viewModel.mutableState.update { SendMailEffect.Loading(resourceId = -1, show = false) }
                        // The indicator is cleared before the error message is shown.
                        viewModel.messageHandler.showMessage(viewModel, message)
                    }
            }
    }
}
