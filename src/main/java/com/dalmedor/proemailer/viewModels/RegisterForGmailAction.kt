/*
 * Runs Gmail account setup as one chained flow: a token is generated from the code and email, then
 * Gmail watching starts, then the user is loaded, each stage running only after the previous one
 * succeeds. The view model's state shows loading from the start, and the final result either
 * advances the flow state or reports the error.
 */
package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.data.Result
import com.dalmedor.core.setupAccount.request.GenerateTokenRequest
import com.dalmedor.core.user.model.User
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class RegisterForGmailAction(
    private val code: String,
    private val email: String,
    private val viewModel: SetupAccountViewModel
) {
    /**
     * Suspends until the whole chain completes, because collect is terminal and waits for every
     * stage.
     */
    suspend fun execute() {
        val request = GenerateTokenRequest(code, email)
        // An Error from any stage is re-emitted as a one-item flow, so it skips the later stages
        // and reaches collect unchanged.
        viewModel.setupAccountRepository
            .generateToken(request)
            .flatMapLatest { result ->
                when (result) {
                    is Result.EmptySuccess,
                    is Result.Success -> viewModel.setupAccountRepository.watchGmail()
                    is Result.Error -> flow { emit(result) }
                }
            }
            .flatMapLatest { result ->
                when (result) {
                    is Result.EmptySuccess,
                    is Result.Success -> viewModel.userDetailsRepository.getUser()
                    is Result.Error -> flow { emit(result) }
                }
            }
            .onStart {
                // Only the loading flag changes here, and the current flow step is copied over.
                viewModel.mutableState.update { state ->
                    SetupAccountViewModel.ViewState(
                        isLoading = true,
                        flowState = state.flowState
                    )
                }
            }
            .collect { result ->
                result
                    .onSuccess { user: User -> viewModel.mutableState.update { state -> SetupAccountViewModel.ViewState(isLoading = false, flowState = SetupAccountViewModel.SetupAccountFlowState.GOTO_PLAN_REQUEST) } }
                    .onError { error -> viewModel.errorHandler.showMessage(viewModel, error)
                        // On error the current step is kept. Only success moves to GOTO_PLAN_REQUEST.
                        viewModel.mutableState.update { state -> SetupAccountViewModel.ViewState(isLoading = false, flowState = state.flowState) } }
            }
    }
}
