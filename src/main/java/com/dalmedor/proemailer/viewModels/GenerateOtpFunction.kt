/*
 * Requests a one-time code for the email and new-user flag read from the view model's state, then
 * writes the outcome back into that state. Loading turns on when collection of the repository flow
 * starts, and every outcome turns it off; only an error leaves the flow state unchanged and passes
 * the error to the message handler.
 */
package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.login.request.GenerateOtpRequest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

suspend fun GenerateOtpFunction(viewModel: LoginViewModel) {
    GenerateOtpRequest(
        email = viewModel.state.value.email,
        newUser = viewModel.state.value.newUser,
    ).let {
        // onStart runs as collection begins, so loading is set before the request answers.
        viewModel.loginRepository.generateOtp(it).onStart {
            viewModel.mutableState.update { state ->
                state.copy(
                    isLoading = true
                )
            }
        }
    }.collect { otpResult ->
        otpResult
            .onSuccess {
                // A success with a body is a sent code too: loading clears and the flow moves to
                // Pending.
                viewModel.mutableState.update { state ->
                    state.copy(
                        isLoading = false,
                        flowState = LoginViewModel.LoginFlowState.Pending
                    )
                }
            }.onEmptySuccess {
                viewModel.mutableState.update { state ->
                    state.copy(
                        isLoading = false,
                        flowState = LoginViewModel.LoginFlowState.Pending
                    )
                }
            }.onError {
                viewModel.mutableState.update { state ->
                    state.copy(
                        isLoading = false
                    )
                }
                viewModel.messageHandler.showMessage(viewModel, it)
            }
    }
}
