package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.data.Result
import com.dalmedor.core.setupAccount.request.GenerateTokenRequest
import com.dalmedor.core.user.model.User
import flowutils.flatMapFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * Token generation, Gmail watch setup and user reload run as one chain, each step only after the
 * previous one succeeded.
 */
class RegisterGmailCoroutine(
    private val email: String,
    private val password: String,
    private val viewModel: SettingsViewModel
) {

    suspend fun run() {
        val request = GenerateTokenRequest(email, password)

        val tokenFlow = viewModel.setupAccountRepository.generateToken(request)
        // A failed step is passed on as it is; a successful one starts the next request.
        val watchFlow = flatMapFlow({
            when (it) {
                is Result.Success, is Result.EmptySuccess ->
                    viewModel.setupAccountRepository.watchGmail()
                is Result.Error ->
                    flow { emit(it) }
            }
        }, tokenFlow)
        // An error from token generation reaches here too and is forwarded, so getUser runs only
        // after both earlier steps succeeded.
        val userFlow = flatMapFlow({
            when (it) {
                is Result.Success, is Result.EmptySuccess ->
                    viewModel.userDetailsRepository.getUser()
                is Result.Error ->
                    flow { emit(it) }
            }
        }, watchFlow)

        // onStart runs before the token request is collected, so loading shows first.
        userFlow
            .onStart {
                viewModel.mutableViewState.update { state ->
                    state.copy(isLoading = true)
                }
            }
            .collect(GmailRegisterCollector(viewModel))
    }

    class GmailRegisterCollector(private val viewModel: SettingsViewModel) : FlowCollector<Result<User>> {

        override suspend fun emit(value: Result<User>) {
            // Only errors are handled; a successful user result changes nothing here.
            value.onError { errorMessage ->
                SettingsViewModel.showError(viewModel, errorMessage)
            }
        }
    }
}
