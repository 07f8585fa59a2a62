/*
 * Declares the Retrofit endpoints for the signed-in user's profile, current plan, redirect URL and
 * account deletion. Each call suspends and returns the raw Response, so callers read the HTTP
 * status and the BaseResponse envelope themselves instead of getting an exception for a non-2xx
 * reply.
 */
package com.dalmedor.core.user.service

import com.dalmedor.core.data.BaseResponse
import com.dalmedor.core.user.model.User
import com.dalmedor.core.user.request.EditUserRequest
import com.dalmedor.core.user.response.CurrentPlanResponse
import com.dalmedor.core.user.response.GetRedirectUrlResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

interface UserDetailsService {

    @GET("v1/pro-emailer/user")
    suspend fun getUser(): Response<BaseResponse<User>>

    @GET("v1/pro-emailer/subscription/v2/current-plan")
    suspend fun getCurrentPlan(): Response<BaseResponse<CurrentPlanResponse>>

    @PATCH("v1/pro-emailer/user")
    suspend fun editUser(@Body editUserRequest: EditUserRequest): Response<BaseResponse<Any>>

    /**
     * Retrofit leaves a null query value out of the URL, so calling this with no argument sends no
     * redirectPage parameter at all.
     */
    @GET("v1/pro-emailer/user/redirect-url")
    suspend fun getRedirectUrl(@Query("redirectPage") redirectPage: String? = null): Response<BaseResponse<GetRedirectUrlResponse>>

    @DELETE("v1/pro-emailer/user")
    suspend fun deleteUser(): Response<BaseResponse<Any>>
}
