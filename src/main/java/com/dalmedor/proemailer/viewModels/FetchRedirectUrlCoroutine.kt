/*
 * Fetches a redirect link for one plan key and posts effects that tell the UI to show progress and
 * then open the link. Starting collection posts a Loading effect with the fetching-link text, and
 * a thrown exception resets it to the default Loading effect. Each result goes to the nested
 * collector, which replaces the effect with OpenLink on success or dismisses the dialog and
 * reports the error.
 */
package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.data.Result
import com.dalmedor.core.user.response.GetRedirectUrlResponse
import com.dalmedor.proemailer.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * One instance serves a single plan key, passed unchanged to getRedirectUrl.
 */
internal class FetchRedirectUrlCoroutine(
    private val viewModel: PlansViewModel,
    private val planKey: String
) {
    suspend fun fetchAndOpen() {
        // Every update here ignores the previous effect, so each step replaces whatever effect was
        // pending.
        viewModel.userDetailsRepository.getRedirectUrl(planKey)
            .onStart { viewModel.mutableEffects.update { PlansViewModel.PlansEffect.Loading(true, R.string.fetching_link) } }
            .catch { viewModel.mutableEffects.update { PlansViewModel.PlansEffect.Loading() } }
            .collect(RedirectUrlCollector(viewModel))
    }

    private class RedirectUrlCollector(
        private val viewModel: PlansViewModel
    ) : FlowCollector<Result<GetRedirectUrlResponse>> {

        override suspend fun emit(result: Result<GetRedirectUrlResponse>) {
            result
                .onSuccess {
                    // The lambda's own parameter is discarded; it refers to the success response,
                    // whose redirectUrl is opened.
                    viewModel.mutableEffects.update { _ ->
                        PlansViewModel.PlansEffect.OpenLink(it.redirectUrl)
                    }
                }
                .onError {
                    // The default Loading effect dismisses the fetching-link dialog.
                    viewModel.mutableEffects.update { PlansViewModel.PlansEffect.Loading() }
                    viewModel.messageHandler.showMessage(viewModel, it)
                }
        }
    }
}
