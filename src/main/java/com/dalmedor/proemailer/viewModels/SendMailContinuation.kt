package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.inbox.request.ForwardMailRequest
import com.dalmedor.core.inbox.request.SendMailRequest
import com.dalmedor.proemailer.R
import com.dalmedor.proemailer.viewModels.SendMailViewModel.SendMailEffect
import events.EventBus
import events.SyncTasks
import events.ThreadEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import mail2.ThreadMessage

class SendMailContinuation(
    val sendType: Int,
    val body: String,
    val recipients: List<String>,
    val subject: String,
    val replyTarget: ThreadMessage?,
    val attachmentsOrIds: List<String>,
    val viewModel: SendMailViewModel,
) {
    suspend fun execute() {
        val mailRequest =
            // sendType holds the send type's index plus one; index 2 forwards the mail
            when (sendType - 1) {
                2 -> {
                    // Forwarding sends an empty recipient list and a blank body or subject as
                    // null; the HTML body falls back to the plain body when blank.
                    ForwardMailRequest(
                        messageIds = attachmentsOrIds,
                        recipients = recipients.takeIf { it.isNotEmpty() },
                        message = body.takeIf { it.isNotBlank() },
                        subject = subject.takeIf { it.isNotBlank() },
                        htmlBody = replyTarget?.bodyHtml?.ifBlank { replyTarget.body },
                    )
                }
                else -> {
                    // Unlike forwarding, the subject goes out even if blank; threading headers
                    // fall back to the target's header message id when blank, and a blank id is
                    // sent as null.
                    SendMailRequest(
                        threadId = replyTarget?.threadId,
                        message = body.takeIf { it.isNotBlank() },
                        mailRequests = attachmentsOrIds,
                        recipients = recipients.takeIf { it.isNotEmpty() },
                        subject = subject,
                        references = replyTarget?.references?.ifBlank { replyTarget.headerMessageId },
                        inReplyTo = replyTarget?.inReplyTo?.ifBlank { replyTarget.headerMessageId },
                        messageId = replyTarget?.headerMessageId.takeIf { !it.isNullOrBlank() },
                    )
                }
            }
        viewModel.inboxRepository
            .sendMailRequest(mailRequest)
            .onStart {
                viewModel.mutableState.update {
                    SendMailEffect.Loading(R.string.sending_mail, true)
                }
            }.catch {
                // A thrown error only hides the loading state; no message is shown to the user.
                viewModel.mutableState.update { SendMailEffect.Loading(resourceId = -1, show = false) }
            }.collect { nullableResult ->
                nullableResult
                    .onSuccess { successResult ->
                        viewModel.mutableState.update {
                            SendMailEffect.SendMailSuccess(successResult.threadId)
                        }
                        // The filter event fires on every successful send; the thread count event
                        // only fires when the reply landed in the target's own thread.
                        EventBus.dispatch(2, SyncTasks)
                        if (replyTarget != null && replyTarget.threadId == successResult.threadId) {
                            EventBus.dispatch(3, ThreadEvent(replyTarget.threadId))
                        }
                    }.onError { message ->
                        viewModel.messageHandler.showMessage(viewModel, message)
                    }
            }
    }
}
