package fcm.repository

import com.google.firebase.messaging.FirebaseMessaging
import com.dalmedor.core.data.Result
import com.dalmedor.core.firebasepushnotification.datasource.FirebaseNotifLocalDataSource
import com.dalmedor.core.firebasepushnotification.datasource.FirebaseNotifRemoteDataSource
import f.o_2
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import s7.k_2
import s7.m_2
import w6.b_2
import r9.i_2
import util.logException
import util.logMessage

class FirebaseNotifRepository(
    private val remoteDataSource: FirebaseNotifRemoteDataSource,
    private val localDataSource: FirebaseNotifLocalDataSource,
) {

    /**
     * Suspends until TokenListener resumes the continuation, so the caller waits for the Firebase
     * task to finish.
     */
    private suspend fun fetchToken(): String? =
        suspendCancellableCoroutine { continuation ->
            FirebaseMessaging.getInstance().f().c(TokenListener(continuation))
        }

    suspend fun createOrUpdateFirebaseToken(inputToken: String?) {
        val cachedToken = localDataSource.getFirebaseToken()
        // An explicit token takes priority; the token is fetched only when inputToken is null, and
        // that fetch may itself return null.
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
        logMessage(this, "local token = ${localDataSource.getFirebaseToken()}")
        logMessage(this, "current token = ${fetchToken()}")
        // The cache is read and the token fetched again instead of reusing the logged values, so
        // the logs may differ from what is compared. Null on both sides means no operation is
        // needed.
        return localDataSource.getFirebaseToken() != fetchToken()
    }

    suspend fun removeFirebaseToken(inputToken: String?) {
        // Only a null cache skips deletion; an empty cached token still goes to the server.
        val cachedToken = localDataSource.getFirebaseToken() ?: return
        remoteDataSource.deleteFcmToken(
            oldToken = cachedToken,
            newToken = inputToken
        ).collect(TokenRemoveCollector())
    }

    inner class TokenStoreCollector(
        private val token: String?
    ) : FlowCollector<Result> {
        override suspend fun emit(value: Result) {
            // The cache is written only on empty success, so after an error the old cached value
            // stays and the next call posts or updates again.
            value.onEmptySuccess {
                localDataSource.setFirebaseToken(token = token)
            }.onErrorException {
                logException(this@FirebaseNotifRepository, it)
            }
        }
    }

    inner class TokenUpdateCollector(
        private val token: String?
    ) : FlowCollector<Result> {
        override suspend fun emit(value: Result) {
            value.onEmptySuccess {
                localDataSource.setFirebaseToken(token = token)
            }.onErrorException {
                logException(this@FirebaseNotifRepository, it)
            }
        }
    }

    inner class TokenRemoveCollector : FlowCollector<Result> {
        override suspend fun emit(value: Result) {
            value.onEmptySuccess {
                // Clearing the cache before invalidating means the next
                // createOrUpdateFirebaseToken posts a new token instead of updating.
                localDataSource.setFirebaseToken(token = null)
                // Invalidate the current Firebase Messaging token
                val messaging = FirebaseMessaging.getInstance()
                if (messaging.b != null) {
                    val completion = k_2<Void>()
                    messaging.h.execute(o_2(5, messaging, completion))
                } else if (messaging.g() == null) {
                    m_2.e(null)
                } else {
                    val completion = k_2<Void>()
                    Executors.newSingleThreadExecutor(b_2("Firebase-Messaging-Network-Io"))
                        .execute(i_2(1, messaging, completion))
                }
            }.onErrorException {
                logException(this@FirebaseNotifRepository, it)
            }
        }
    }

}
