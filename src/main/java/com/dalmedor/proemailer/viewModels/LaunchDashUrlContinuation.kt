/*
 * Fetches the redirect URL for the given page and passes each result to DashUrlResultCollector,
 * wrapping the request in loading events.
 */
package com.dalmedor.proemailer.viewModels

import com.dalmedor.proemailer.viewModels.SettingsViewModel.SettingsEvent
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

suspend fun SettingsViewModel.launchDashUrlContinuation(redirectPage: String) {
    userDetailsRepository
        .getRedirectUrl(redirectPage)
        .onStart {
            mutableEvents.update {
                SettingsEvent.LoadingEvent(
                    true
                )
            }
        }
        .onCompletion {
            // onCompletion runs after a normal end, a failure or a cancellation, so loading is
            // switched off on every path.
            mutableEvents.update {
                SettingsEvent.LoadingEvent(
                    false
                )
            }
        }
        .collect(
            DashUrlResultCollector(this)
        )
}
