package app.viewmodel.collectors

import com.dalmedor.core.data.Result
import com.dalmedor.proemailer.viewModels.ThreadMessagesViewModel
import kotlinx.coroutines.flow.FlowCollector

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
