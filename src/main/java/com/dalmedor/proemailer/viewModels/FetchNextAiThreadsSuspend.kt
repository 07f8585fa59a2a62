package com.dalmedor.proemailer.viewModels

import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * Fetches the next page of AI threads from the inbox repository.
 * It handles loading states, updates the AI thread list, and manages pagination logic.
 */
class FetchNextAiThreadsSuspend(private val viewModel: InboxViewModel) {
    suspend operator fun invoke() {
        // The page counter advances before the request and goes back on error, so a failed page
        // is requested again.
        viewModel.inboxRepository.getAiThreads(viewModel.currentPage.incrementAndGet())
            .onStart {
                viewModel.mutableViewState.update { it.copy(isLoading = true) }
            }.collect { result ->
                result.onSuccess { response ->
                    viewModel.mutableViewState.update {
                        it.copy(
                            isLoading = false,
                            threadList = it.threadList + with(viewModel) { response.docs.toAiThreadModels() },
                            lastPageLoaded = viewModel.currentPage.get() == response.totalPages
                        )
                    }
                    viewModel.totalPages = response.totalPages
                }.onError { message ->
                    viewModel.currentPage.decrementAndGet()
                    viewModel.showError(message)
                    viewModel.mutableViewState.update { it.copy(isLoading = false) }
                }
            }
    }

}
