/*
 * Fetches the redirect URL for the given page and passes a successful response to
 * RedirectUrlCollector. The loading event is raised when collection starts and cleared in
 * onCompletion, which runs whether the flow ends normally, fails or is cancelled.
 */
package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.user.response.GetRedirectUrlResponse
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class LaunchDashUrlCoroutine(private val viewModel: InboxViewModel, private val redirectPage: String) {
    suspend operator fun invoke() {
        viewModel.userDetailsRepository.getRedirectUrl(redirectPage).onStart {
            viewModel.mutableEvents.update { InboxViewModel.UiEvent.Loading(true) }
        }.onCompletion {
            viewModel.mutableEvents.update { InboxViewModel.UiEvent.Loading(false) }
        }.collect {
            @Suppress("UNCHECKED_CAST")
            it.onSuccess { response -> (RedirectUrlCollector(viewModel, null) as suspend (GetRedirectUrlResponse) -> Unit)(response) }
        }
    }
}
