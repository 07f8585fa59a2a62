/*
 * Turns a login result into a flow of the user paired with the current plan; only a successful
 * user starts the repository's plan request, and every other outcome becomes a one-item flow.
 */
package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.data.Result
import com.dalmedor.core.data.toSuccess
import com.dalmedor.core.user.model.User
import com.dalmedor.core.user.response.CurrentPlanResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

fun concatCurrentPlanCall(
    viewModel: LoginViewModel,
    result: Result<User>
) : Flow<Result<LoginViewModel.UserData>> = when(result) {
    is Result.Success -> {
        // Combine the logged-in user with the current plan
        viewModel.userDetailsRepository.getCurrentPlan().map {
            when(it) {
                is Result.Success -> {
                    LoginViewModel.UserData(result.data, it.data).toSuccess()
                }
                is Result.Error,
                is Result.EmptySuccess -> {
                    // Plan errors and empty plans are re-emitted unchanged, so the caller receives
                    // them without the user attached.
                    it
                }
            }
        }
    }
    is Result.Error -> {
        flow {
            emit(result)
        }
    }
    // An empty user response is turned into an error rather than passed through.
    Result.EmptySuccess -> {
        flow {
            emit(Result.Error(RuntimeException("Empty response")))
        }
    }
}
