package fcm.repository

import com.google.firebase.messaging.FirebaseMessaging
import com.dalmedor.core.data.Result
import com.dalmedor.core.firebasepushnotification.datasource.FirebaseNotifLocalDataSource
import com.dalmedor.core.firebasepushnotification.datasource.FirebaseNotifRemoteDataSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await
import logging.log
import logging.logError

class FirebaseNotifRepository(
    private val remoteDataSource: FirebaseNotifRemoteDataSource,
    private val localDataSource: FirebaseNotifLocalDataSource,
) {

    /**
     * Suspends until the token task finishes, so the caller waits for the Firebase task; a failed
     * task throws.
     */
    private suspend fun fetchToken(): String =
        FirebaseMessaging.getInstance().token.await()

    suspend fun createOrUpdateFirebaseToken(inputToken: String?) {
        val cachedToken = localDataSource.firebaseToken
        // An explicit token takes priority; the token is fetched only when inputToken is null.
        val newToken = inputToken ?: fetchToken()

        // An empty cached token counts as no token, so the new token is posted instead of updated.
        if (cachedToken.isNullOrEmpty()) {
            remoteDataSource.postNewFcmToken(newToken).collect(TokenStoreCollector(newToken))
        } else {
            remoteDataSource.updateFcmToken(
                oldToken = cachedToken, newToken = newToken
            ).collect(TokenUpdateCollector(newToken))
        }
    }

    suspend fun isOperationNeeded(): Boolean {
        log(this, "local token = ${localDataSource.firebaseToken}")
        log(this, "current token = ${fetchToken()}")
        // The cache is read and the token fetched again instead of reusing the logged values, so
        // the logs may differ from what is compared.
        return localDataSource.firebaseToken != fetchToken()
    }

    suspend fun removeFirebaseToken(auth: String) {
        // Only a null cache skips deletion; an empty cached token still goes to the server.
        val cachedToken = localDataSource.firebaseToken ?: return
        remoteDataSource.deleteFcmToken(
            token = cachedToken,
            auth = auth
        ).collect(TokenRemoveCollector())
    }

    inner class TokenStoreCollector(
        private val token: String?
    ) : FlowCollector<Result<*>> {
        override suspend fun emit(value: Result<*>) {
            // The cache is written only on empty success, so after an error the old cached value
            // stays and the next call posts or updates again.
            value.onEmptySuccess {
                localDataSource.firebaseToken = token
            }.onErrorException {
                logError(this@FirebaseNotifRepository, it)
            }
        }
    }

    inner class TokenUpdateCollector(
        private val token: String?
    ) : FlowCollector<Result<*>> {
        override suspend fun emit(value: Result<*>) {
            value.onEmptySuccess {
                localDataSource.firebaseToken = token
            }.onErrorException {
                logError(this@FirebaseNotifRepository, it)
            }
        }
    }

    inner class TokenRemoveCollector : FlowCollector<Result<*>> {
        override suspend fun emit(value: Result<*>) {
            value.onEmptySuccess {
                // Clearing the cache before invalidating means the next
                // createOrUpdateFirebaseToken posts a new token instead of updating.
                localDataSource.firebaseToken = null
                // Invalidate the current Firebase Messaging token
                FirebaseMessaging.getInstance().deleteToken()
            }.onErrorException {
                logError(this@FirebaseNotifRepository, it)
            }
        }
    }

}
