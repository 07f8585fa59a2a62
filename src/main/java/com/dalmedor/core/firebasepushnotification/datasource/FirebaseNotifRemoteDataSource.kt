/*
 * Wraps a single token endpoint in three calls that differ only in the type tag and fields they
 * send, each run through nullableRequestOnFlow.
 */
package com.dalmedor.core.firebasepushnotification.datasource

import app.network.nullableRequestOnFlow
import com.dalmedor.core.firebasepushnotification.request.FCMRequest
import com.dalmedor.core.firebasepushnotification.service.FirebaseNotifAPIService

class FirebaseNotifRemoteDataSource (private val firebaseNotifAPIService: FirebaseNotifAPIService){
    suspend fun postNewFcmToken(token: String) = nullableRequestOnFlow { firebaseNotifAPIService.postFCMToken(
        FCMRequest(NEW, token)
    ) }

    /**
     * The new token goes in token and the previous one in oldToken.
     */
    suspend fun updateFcmToken(oldToken: String, newToken: String) = nullableRequestOnFlow { firebaseNotifAPIService.postFCMToken(FCMRequest(
        REFRESH, newToken, oldToken)) }

    /**
     * Only this call passes an Authorization header; the other two leave it null.
     */
    suspend fun deleteFcmToken(token: String, auth: String) = nullableRequestOnFlow { firebaseNotifAPIService.postFCMToken(
        FCMRequest(
            OLD, token),auth) }

    companion object {
        private const val NEW = "NEW"
        private const val OLD = "OLD"
        private const val REFRESH = "REFRESH"
    }
}
