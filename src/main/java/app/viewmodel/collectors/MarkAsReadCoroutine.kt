package app.viewmodel.collectors

import com.dalmedor.core.data.Result
import com.dalmedor.proemailer.viewModels.ThreadMessagesViewModel
import events.EventBus
import kotlinx.coroutines.flow.FlowCollector
import mail.MailReadEvent

class MarkAsReadCoroutine(
    private val viewModel: ThreadMessagesViewModel,
    private val threadId: String,
) {

    suspend fun invoke() {
        // Blank ids and ids already present in viewModel.messages return early, so no request is
        // sent.
        if (threadId.isBlank() || viewModel.messages.contains(threadId)) return
        val request = listOf(threadId)
        // Collection suspends until the repository flow completes.
        viewModel.inboxRepository.markAiThreadsAsRead(request).collect(MarkAsReadCollector(viewModel, threadId))
    }

    private class MarkAsReadCollector(
        private val viewModel: ThreadMessagesViewModel,
        private val threadId: String
    ) : FlowCollector<Result<*>> {

        override suspend fun emit(value: Result<*>) {
            // The argument is evaluated for every emitted value, before onEmptySuccess runs.
            value.onEmptySuccess(markAsReadOnSuccess(viewModel, threadId))
        }
    }
}

/**
 * Once the server has the message as read: it is remembered as sent, and the inbox hears of it
 * (its AI list drops the message).
 */
fun markAsReadOnSuccess(viewModel: ThreadMessagesViewModel, messageId: String): () -> Unit = {
    viewModel.messages.add(messageId)
    EventBus.publish(3, MailReadEvent(messageId))
}
