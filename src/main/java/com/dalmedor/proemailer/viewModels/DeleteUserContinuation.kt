/*
 * Requests account deletion and sets the view state to loading when the request flow starts;
 * DeleteUserResultCollector clears loading and handles each result.
 */
package com.dalmedor.proemailer.viewModels

import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

suspend fun SettingsViewModel.deleteUserContinuation() {
    userDetailsRepository
        .deleteUser()
        .onStart {
            mutableViewState.update {
                it.copy(
                    isLoading = true
                )
            }
        }

        .collect(DeleteUserResultCollector(this))
}
