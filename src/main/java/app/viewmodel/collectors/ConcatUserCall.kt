/*
 * Maps an OTP authentication result to a flow of the user; an empty or failed result becomes a
 * one-item error flow.
 */
package app.viewmodel.collectors

import com.dalmedor.core.data.Result
import com.dalmedor.core.login.response.AuthenticateOtpResponse
import com.dalmedor.core.user.model.User
import com.dalmedor.proemailer.viewModels.LoginViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun LoginViewModel.concatUserCall(source: Result<AuthenticateOtpResponse>): Flow<Result<User>> =
    when (source) {
        Result.EmptySuccess -> flow {
            emit(Result.Error(RuntimeException("Empty response")))
        }

        is Result.Error -> flow {
            emit(source)
        }

        is Result.Success -> {
            // This runs when the function is called, not when the flow is collected, so tokens are
            // stored even if the flow is never collected.
            loginRepository.setTokens(
                source.data.accessToken,
                source.data.refreshToken
            )
            userDetailsRepository.getUser()
        }
    }
