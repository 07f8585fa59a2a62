/*
 * Runs the OTP login: builds a request from the email in the view model state and the entered
 * code, chains the result into a user call and then a current-plan call, and sets loading when
 * collection starts. On success it publishes LoggedIn with the user and plan and then stores the
 * user id for headers; on error it clears loading and shows the message.
 */
package com.dalmedor.proemailer.viewModels

import com.google.firebase.messaging.FirebaseMessaging
import com.dalmedor.core.login.request.AuthenticateOtpRequest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import app.viewmodel.collectors.concatUserCall

class AuthenticateOtpCoroutine(private val viewModel: LoginViewModel, private val code: String) {
    suspend operator fun invoke() {
        // toInt throws NumberFormatException if the code is not a plain integer, and it drops
        // leading zeros, so "0123" is sent as 123.
        val request = AuthenticateOtpRequest(viewModel.state.value.email, code.toInt())
        val userFlow =
            viewModel.loginRepository.authenticateOtp(request)
                .flatMapConcat { viewModel.concatUserCall(it) }
        // flatMapConcat finishes each inner flow before it takes the next value, so every plan
        // call pairs with the user result before it.
        userFlow.flatMapConcat { concatCurrentPlanCall(viewModel, it) }
            .onStart {
                viewModel.mutableState.update { it: LoginViewModel.LoginViewState ->
                    it.copy(isLoading = true)
                }
            }.collect {
                it.onSuccess { data ->
                    if (data.twilioAccessToken.isNotBlank()) {
                        // Waits for the FCM registration token before finishing the login
                        FirebaseMessaging.getInstance().token.await()
                    }
                    viewModel.mutableState.update { state: LoginViewModel.LoginViewState ->
                        state.copy(
                            isLoading = false, flowState = LoginViewModel.LoginFlowState.LoggedIn(
                                data.user, data.currentPlan
                            )
                        )
                    }
                    viewModel.loginRepository.setUserIdForHeaders(data.user.id)
                }.onError { message ->
                    viewModel.mutableState.update { state: LoginViewModel.LoginViewState ->
                        state.copy(
                            isLoading = false
                        )
                    }
                    viewModel.messageHandler.showMessage(viewModel, message)
                }
            }
    }
}
