/*
 * Declares the Retrofit endpoints for subscriptions: fetching plan display text and posting a
 * purchase receipt for verification. Both are suspend functions that return the raw Response, so
 * callers must check the HTTP status and unwrap BaseResponse themselves.
 */
package com.dalmedor.core.subscription.service

import com.dalmedor.core.data.BaseResponse
import com.dalmedor.core.subscription.request.SubscriptionVerificationRequest
import com.dalmedor.core.subscription.response.PlansTextResponse
import com.dalmedor.core.subscription.response.SubscriptionVerificationResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SubscriptionService {

    @GET("v1/pro-emailer/subscription/v2/plans-text")
    suspend fun getPlansText(): Response<BaseResponse<PlansTextResponse>>

    /**
     * The request object is serialized into the POST body.
     */
    @POST("v1/pro-emailer/subscription/verify-receipt-android")
    suspend fun verifySubscription(
        @Body verificationRequestModel: SubscriptionVerificationRequest,
    ): Response<BaseResponse<SubscriptionVerificationResponse>>
    
}
