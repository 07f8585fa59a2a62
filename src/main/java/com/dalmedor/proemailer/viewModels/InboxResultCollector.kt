/*
 * Merges each inbox result into the view model's thread list, drops threads whose ids are
 * excluded, and stores the page count; errors go to the view model's error display.
 */
package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.data.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import mail.MailThread

internal class InboxResultCollector(
    private val resetLoading: Boolean,
    private val viewModel: InboxViewModel,
    private val excludedIds: List<String>,
) : FlowCollector<Result<Pair<List<MailThread>?, Int>>> {
    override suspend fun emit(value: Result<Pair<List<MailThread>?, Int>>) {
        value.onSuccess {
            val newMessages = it.first
            val oldMessages = viewModel.viewState.value.threadList.filterNot { thread ->
                thread.messageId in excludedIds
            }

            // Example: list [a, b, c], excluded [b], new [d] gives [d, a, c]; a null list gives
            // [a, c].
            viewModel.mutableViewState.update { state ->
                if (newMessages == null) state.copy(threadList = oldMessages) else state.copy(
                        threadList = newMessages + oldMessages,
                )
            }

            viewModel.totalPages = it.second
        }.onError { viewModel.showError(it) }

        // Clears loading after success or error alike.
        if (resetLoading) viewModel.mutableEvents.update { InboxViewModel.UiEvent.Loading(false) }
    }
}
