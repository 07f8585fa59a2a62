/*
 * Loads the first page of threads for a new search or, on refresh, the current one, and replaces
 * the model's thread list. The chosen query is written back to searchText. The response's
 * nextPageToken is stored, and FetchNextThreadsCoroutine reads it to append later pages. At start
 * it sets isRefreshing or isLoading, depending on refresh; both success and error clear them.
 */
package com.dalmedor.proemailer.viewModels

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class FetchThreadsCoroutine(private val model: InboxViewModel, private val refresh: Boolean, private val searchQuery: String) {

    @OptIn(FlowPreview::class)
    suspend operator fun invoke() {
        // A refresh reuses the current search text; otherwise searchQuery becomes the query and,
        // below, the new search text.
        val query = if (refresh) {
            model.searchText
        } else {
            searchQuery
        }
        model.searchText = query
        model.inboxRepository.readThreads(query.takeIf { it.isNotBlank() })
            .onStart {
                model.mutableViewState.update { viewState ->
                    val mode = if (model.viewState.value.state == InboxViewModel.InboxMode.Search) {
                        InboxViewModel.InboxMode.Search
                    } else {
                        model.inboxMode
                    }
                    if (refresh) {
                        viewState.copy(isRefreshing = true, state = mode)
                    } else {
                        viewState.copy(isLoading = true, state = mode)
                    }
                }
            }
            // Results are only debounced while searching
            .debounce {
                // Evaluated for each result: in Search mode a result is emitted only if no newer
                // one arrives within 300 ms, and in other modes it passes at once.
                if (model.viewState.value.state == InboxViewModel.InboxMode.Search) 300L else 0L
            }
            .collect { result ->
                result.onSuccess { response ->
                    model.mutableViewState.update { viewState ->
                        viewState.copy(
                            isLoading = false,
                            threadList = with(model) { response.messages.toThreadModels() },
                            isRefreshing = false
                        )
                    }
                    // Replaces any token left from an earlier query, so paging restarts for this
                    // one.
                    model.nextPageToken = response.nextPageToken
                }.onError { error ->
                    model.showError(error)
                    model.mutableViewState.update { viewState ->
                        viewState.copy(
                            isLoading = false,
                            isRefreshing = false
                        )
                    }
                }
            }
    }
}
