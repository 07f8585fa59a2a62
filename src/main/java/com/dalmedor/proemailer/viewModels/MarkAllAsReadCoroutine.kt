/*
 * Marks the given AI threads as read, then fetches the delta for those threads after each result,
 * in order, and passes every emission to InboxResultCollector. The loading event is raised only
 * when read is true.
 */
package com.dalmedor.proemailer.viewModels

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class MarkAllAsReadCoroutine(
    private val viewModel: InboxViewModel,
    private val threadIds: List<String>,
    private val read: Boolean
) {
    suspend operator fun invoke() {
        val flow = viewModel.inboxRepository.markAiThreadsAsRead(threadIds)
        val deltaFlow = flow.flatMapConcat { result -> viewModel.fetchDeltaForAiMode(result, threadIds) }
        deltaFlow.onStart {
            if (read) {
                viewModel.mutableEvents.update { InboxViewModel.UiEvent.Loading(true) }
            }
        }
            .collect(InboxResultCollector(read, viewModel, threadIds))
    }
}
