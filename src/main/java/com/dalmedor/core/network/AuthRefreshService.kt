package com.dalmedor.core.network

import com.dalmedor.core.data.BaseResponse
import com.dalmedor.core.login.request.RefreshTokenRequest
import com.dalmedor.core.login.response.AuthenticateOtpResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Called from the authenticator on OkHttp's thread, so the call is made synchronously.
 */
interface AuthRefreshService {
    @POST("v1/pro-emailer/auth/refresh-token")
    fun refreshToken(@Body request: RefreshTokenRequest): Call<BaseResponse<AuthenticateOtpResponse>>
}
