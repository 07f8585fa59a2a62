/*
 * Exposes the login service's OTP calls, generating a code and then checking it, each wrapped in a
 * flow-building request helper.
 */
package com.dalmedor.core.login.datasource

import app.network.nullableRequestOnFlow
import app.network.requestOnFlow
import com.dalmedor.core.login.request.AuthenticateOtpRequest
import com.dalmedor.core.login.request.GenerateOtpRequest
import com.dalmedor.core.login.service.LoginService

class LoginDataSource(
    private val loginService: LoginService,
) {
    /**
     * Generating goes through nullableRequestOnFlow, while authenticating goes through
     * requestOnFlow.
     */
    fun generateOtp(generateOtpRequest: GenerateOtpRequest) = nullableRequestOnFlow {
        loginService.generateOtp(request = generateOtpRequest)
    }

    fun authenticateOtp(authenticateOtpRequest: AuthenticateOtpRequest) =
        requestOnFlow {
            loginService.authenticateOtp(request = authenticateOtpRequest)
        }
}
