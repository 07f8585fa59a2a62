/*
 * Handles each account-deletion result: the onEmptySuccess branch clears the stored auth token
 * data and user details, then publishes a delete-account event, and an error goes to the view
 * model's error display.
 */
package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.data.Result
import com.dalmedor.core.login.datasource.AuthTokenLocalDatasource
import com.dalmedor.proemailer.viewModels.SettingsViewModel.SettingsEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class DeleteUserResultCollector(private val viewModel: SettingsViewModel) :
    FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        // Loading is cleared before branching, so it stops on success and on error alike.
        viewModel.mutableViewState.update { it.copy(isLoading = false) }
        value
            .onEmptySuccess {
                val localDatasource: AuthTokenLocalDatasource =
                    viewModel.settingsRepository.localDatasource
                localDatasource.clearData()
                viewModel.userDetailsRepository.clearData()
                viewModel.mutableEvents.update { SettingsEvent.DeleteAccountEvent }

            }
            .onError {
                viewModel.showError(it)
            }
    }
}
