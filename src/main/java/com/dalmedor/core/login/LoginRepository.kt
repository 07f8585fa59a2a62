/*
 * Routes login calls: OTP generation and verification go to the remote data source, and tokens and
 * the user id go to the local token store. It adds no logic of its own and passes results through
 * unchanged.
 */
package com.dalmedor.core.login

import com.dalmedor.core.data.Result
import com.dalmedor.core.login.datasource.AuthTokenLocalDatasource
import com.dalmedor.core.login.datasource.LoginDataSource
import com.dalmedor.core.login.request.AuthenticateOtpRequest
import com.dalmedor.core.login.request.GenerateOtpRequest
import com.dalmedor.core.login.response.AuthenticateOtpResponse

import kotlinx.coroutines.flow.Flow

class LoginRepository(
    private val loginDataSource: LoginDataSource,
    private val authTokenLocalDatasource: AuthTokenLocalDatasource
) {
    fun generateOtp(generateOtpRequest: GenerateOtpRequest) =
        loginDataSource.generateOtp(generateOtpRequest)

    fun authenticateOtp(authenticateOtpRequest: AuthenticateOtpRequest): Flow<Result<AuthenticateOtpResponse>> =
        loginDataSource.authenticateOtp(authenticateOtpRequest)

    /**
     * Both tokens are written in one call, so they are updated together.
     */
    fun setTokens(authToken: String, refreshToken: String) =
        authTokenLocalDatasource.updateTokens(authToken, refreshToken)

    fun setUserIdForHeaders(userId: String) {
        authTokenLocalDatasource.setUserId(userId)
    }
}
