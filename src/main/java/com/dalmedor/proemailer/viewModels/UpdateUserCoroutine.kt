/*
 * Saves a changed email signature and navigates back once the save succeeds, or at once if it is
 * unchanged.
 */
package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.user.request.EditUserRequest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

suspend fun SettingsViewModel.updateUser(signature: String) {
    val user = userDetailsRepository.user()
    // An unchanged signature skips the request, so no loading state appears.
    if (user.emailSignature == signature) {
        mutableEvents.update { SettingsViewModel.SettingsEvent.BackEvent }
        return
    }
    userDetailsRepository.editUser(EditUserRequest(emailSignature = signature))
        .onStart { mutableViewState.update { it.copy(isLoading = true) } }
        .collect { response ->
            mutableViewState.update { it.copy(isLoading = false) }
            // Loading clears before the outcome is handled; on error the screen stays open.
            response.onSuccess { mutableEvents.update { SettingsViewModel.SettingsEvent.BackEvent } }
                .onError {
                    showError(it)
                }
        }
}
