/*
 * Declares suspending Retrofit POST endpoints for Gmail setup: generate a token from a request
 * body, revoke access, and start a watch. Each returns the HTTP Response wrapping a BaseResponse
 * with an untyped payload.
 */
package com.dalmedor.core.setupAccount.service

import com.dalmedor.core.data.BaseResponse
import com.dalmedor.core.setupAccount.request.GenerateTokenRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SetupAccountService {

    @POST("v1/pro-emailer/gmail/generate-token")
    suspend fun generateToken(@Body generateTokenRequest: GenerateTokenRequest): Response<BaseResponse<Any>>

    @POST("v1/pro-emailer/gmail/revoke-access")
    suspend fun revokeAccess(): Response<BaseResponse<Any>>

    @POST("v1/pro-emailer/gmail/watch")
    suspend fun watchGmail(): Response<BaseResponse<Any>>

}
