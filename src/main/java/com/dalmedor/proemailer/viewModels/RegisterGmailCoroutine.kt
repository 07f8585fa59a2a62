/*
 * Registers a Gmail account by chaining three repository flows: it generates a token from the code
 * and email, sets up Gmail watching, then fetches the user. Each step starts only after the
 * previous one succeeds, and an error from any step is passed down the chain unchanged. Only the
 * final Result<User> stream reaches GmailRegisterCollector, which reports errors and clears the
 * loading flag that run sets when collection begins.
 */
package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.data.Result
import com.dalmedor.core.setupAccount.request.GenerateTokenRequest
import com.dalmedor.core.user.model.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class RegisterGmailCoroutine(
    private val code: String,
    private val email: String,
    private val viewModel: SettingsViewModel
) {

    suspend fun run() {
        val request = GenerateTokenRequest(code, email)

        val tokenFlow = viewModel.setupAccountRepository.generateToken(request)
        // A failed step is passed on as it is; a successful one starts the next request.
        val watchFlow = tokenFlow.flatMapLatest {
            when (it) {
                is Result.Success, is Result.EmptySuccess ->
                    viewModel.setupAccountRepository.watchGmail()
                is Result.Error ->
                    flow { emit(it) }
            }
        }
        // An error from either earlier step arrives here already wrapped and is re-emitted
        // unchanged, so the collector handles it like a failed user fetch.
        val userFlow = watchFlow.flatMapLatest {
            when (it) {
                is Result.Success, is Result.EmptySuccess ->
                    viewModel.userDetailsRepository.getUser()
                is Result.Error ->
                    flow { emit(it) }
            }
        }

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
            // An error is shown first, then loading is cleared after every result, success or error
            // (the error branch as viewModels.GmailRegisterCollector has it).
            value.onError { errorMessage ->
                viewModel.showError(errorMessage)
            }
            viewModel.mutableViewState.update { state -> state.copy(isLoading = false) }
        }
    }
}
