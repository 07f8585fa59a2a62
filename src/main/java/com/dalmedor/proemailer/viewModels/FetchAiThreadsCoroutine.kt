/*
 * Loads the first page of AI threads into the inbox view state, replacing any list already shown.
 * The page counter is reset to 1 before the repository call, and onStart flags loading or
 * refreshing depending on refresh. Success and error both clear those flags, and success also
 * stores totalPages on the view model.
 */
package com.dalmedor.proemailer.viewModels

import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

internal suspend fun InboxViewModel.fetchAiThreads(refresh: Boolean) {
    currentPage.set(1)
    inboxRepository.getAiThreads(page = currentPage.get()).onStart {
        mutableViewState.update { viewState ->
            if (refresh) viewState.copy(
                isRefreshing = true,
                state = inboxMode,
            )
            else viewState.copy(
                isLoading = true,
                state = inboxMode,
            )
        }
    }.collect { result ->
        result.onSuccess {
            // lastPageLoaded is true when page 1 is also the last one, e.g. totalPages = 1.
            mutableViewState.update { viewState ->
                viewState.copy(
                    isLoading = false,
                    threadList = it.docs.toAiThreadModels(),
                    isRefreshing = false,
                    lastPageLoaded = (currentPage.get() == it.totalPages),
                )
            }
            totalPages = it.totalPages
        }.onError { message ->
            showError(message)
            mutableViewState.update { viewState ->
                viewState.copy(
                    isLoading = false,
                    isRefreshing = false,
                )
            }
        }
    }
}
