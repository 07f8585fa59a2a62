package com.dalmedor.core.login.service

import com.dalmedor.core.data.BaseResponse
import com.dalmedor.core.login.request.AuthenticateOtpRequest
import com.dalmedor.core.login.request.GenerateOtpRequest
import com.dalmedor.core.login.response.AuthenticateOtpResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginService {
    /**
     * Asks the server to send a code to the address; a new user is created on sign-up.
     */
    @POST("v1/pro-emailer/auth/generate-otp")
    suspend fun generateOtp(@Body request: GenerateOtpRequest): Response<BaseResponse<Any>>

    @POST("v1/pro-emailer/auth/authenticate-otp")
    suspend fun authenticateOtp(@Body request: AuthenticateOtpRequest): Response<BaseResponse<AuthenticateOtpResponse>>
}
