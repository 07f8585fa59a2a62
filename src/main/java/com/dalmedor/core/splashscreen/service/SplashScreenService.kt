/*
 * Retrofit endpoint that POSTs a ForceUpdateRequest to the Android force-update path. It returns
 * the HTTP Response wrapping a BaseResponse of ForceUpdateResponse.
 */
package com.dalmedor.core.splashscreen.service

import com.dalmedor.core.data.BaseResponse
import com.dalmedor.core.splashscreen.request.ForceUpdateRequest
import com.dalmedor.core.splashscreen.response.ForceUpdateResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SplashScreenService {

    @POST("v1/pro-emailer/force-update/android")
    suspend fun getUpdatePriority(
        @Body forceUpdateRequest: ForceUpdateRequest
    ): Response<BaseResponse<ForceUpdateResponse>>
}
