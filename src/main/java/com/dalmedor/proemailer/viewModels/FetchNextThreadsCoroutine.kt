/*
 * Loads the next page of threads for the current search and appends it to the model's thread list.
 * It reads the search text and saved page token from the model and sets isRefreshing when the flow
 * starts. Each result then either appends the threads and stores the new token, or shows the
 * error; both paths clear isRefreshing.
 */
package com.dalmedor.proemailer.viewModels

import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class FetchNextThreadsCoroutine(private val model: InboxViewModel) {

    suspend operator fun invoke() {
        // Blank search text is sent as null; nextPageToken carries the page token saved by the
        // previous fetch.
        model.inboxRepository.readThreads(model.searchText.takeIf { it.isNotBlank() }, model.nextPageToken)
            .onStart {
                model.mutableViewState.update { viewState ->
                    viewState.copy(isRefreshing = true)
                }
            }
            .collect { result ->
                result.onSuccess { response ->
                    model.mutableViewState.update { viewState ->
                        viewState.copy(
                            threadList = viewState.threadList + with(model) { response.messages.toThreadModels() },
                            isRefreshing = false
                        )
                    }
                    // Saved so the next call continues from the page after this one.
                    model.nextPageToken = response.nextPageToken
                }.onError { error ->
                    model.showError(error)
                    model.mutableViewState.update { viewState ->
                        viewState.copy(isRefreshing = false)
                    }
                }
            }
    }
}
