/*
 * Retrofit interface for one POST endpoint that returns the raw Response, so callers can read its
 * status.
 */
package com.dalmedor.core.firebasepushnotification.service

import com.dalmedor.core.data.BaseResponse
import com.dalmedor.core.firebasepushnotification.request.FCMRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FirebaseNotifAPIService {
    /**
     * Retrofit leaves out the Authorization header when authHeader is null.
     */
    @POST("v1/pro-emailer/user/fcm")
    suspend fun postFCMToken(
        @Body fcmRequest: FCMRequest,
        @Header("Authorization") authHeader: String? = null,
    ): Response<BaseResponse<Any>>
}
