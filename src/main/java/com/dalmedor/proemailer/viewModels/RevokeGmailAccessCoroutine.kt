package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.data.Result
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * Revokes Gmail access and then reloads the user, setting the loading flag when collection starts
 * and clearing it after each result. A successful reload posts ContactSupportEvent to the view
 * model's events, and an error from either request is shown through showError.
 */
class RevokeGmailAccessCoroutine(private val viewModel: SettingsViewModel) {

    suspend fun run() {
        val revokeFlow = viewModel.setupAccountRepository.revokeAccess()
            .onStart {
                viewModel.mutableViewState.update { state ->
                    state.copy(isLoading = true)
                }
            }
        // An error from revokeAccess skips the user reload and is re-emitted, so the collector
        // below still handles it.
        revokeFlow.flatMapLatest {
            when (it) {
                is Result.Success, is Result.EmptySuccess ->
                    viewModel.userDetailsRepository.getUser()
                is Result.Error ->
                    flow { emit(it) }
            }
        }
            .collect { result ->
                result.onSuccess {
                    viewModel.mutableEvents.update {
                        SettingsViewModel.SettingsEvent.ContactSupportEvent
                    }
                }.onError { errorMessage ->
                    viewModel.showError(errorMessage)
                }

                // Loading is cleared for both outcomes, so an error never leaves the screen
                // loading.
                viewModel.mutableViewState.update { state ->
                    state.copy(isLoading = false)
                }
            }
    }
}
