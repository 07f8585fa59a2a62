/*
 * Turns each redirect-URL result into feedback for the settings screen: a success publishes a
 * URL-launch event, and a failure goes to the view model's error display.
 */
package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.data.Result
import com.dalmedor.core.user.response.GetRedirectUrlResponse
import com.dalmedor.proemailer.viewModels.SettingsViewModel.SettingsEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class DashUrlResultCollector(private val viewModel: SettingsViewModel) :
    FlowCollector<Result<GetRedirectUrlResponse>> {
    override suspend fun emit(value: Result<GetRedirectUrlResponse>) {

        value
            .onSuccess { response ->
                viewModel.mutableEvents.update {
                    // update ignores the current value, so this event replaces whatever event was
                    // stored before.
                    SettingsEvent.LaunchUrlEvent(response.redirectUrl)
                }
            }
            .onError {
                viewModel.showError(it)
            }
    }
}
