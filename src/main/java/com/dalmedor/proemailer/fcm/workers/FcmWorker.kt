package com.dalmedor.proemailer.fcm.workers

import a1.logDebug
import a1.logError
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.dalmedor.core.user.UserDetailsRepository
import java.util.Collections
import fcm.repository.FirebaseNotifRepository
import x4.m_2
import x4.n
import y4.j_2

class FcmWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val firebaseNotifRepository: FirebaseNotifRepository,
    private val userDetailsRepository: UserDetailsRepository
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        val inputData = inputData
        logDebug("doWork: inputData = $inputData")
        // A missing type finishes as success, so the work is not retried.
        val type = inputData.getString("type") ?: return Result.success()

        when (type) {
            "DELETE" -> {
                // A DELETE request with no auth fails and is not run.
                val auth = inputData.getString("auth") ?: return Result.failure()
                firebaseNotifRepository.removeFirebaseToken(auth)
            }
            "CREATE_UPDATE" -> {
                // The token can be null, because enqueueCreateUpdate accepts a nullable token.
                val firebaseToken = inputData.getString("token")
                try {
                    logDebug("is Operation = ${firebaseNotifRepository.isOperationNeeded()}")
                    // If the user is logged out, nothing is sent, and the result is still success.
                    if (!userDetailsRepository.isUserLoggedIn()) return Result.success()
                    if (firebaseNotifRepository.isOperationNeeded()) {
                        firebaseNotifRepository.createOrUpdateFirebaseToken(firebaseToken)
                    }
                } catch (e: Exception) {
                    logError(e)
                }
            }
        }
        return Result.success()
    }

    companion object {

        fun enqueueWork(
            context: Context,
            firebaseToken: String? = null,
            auth: String? = null,
            type: String
        ) {
            val workManager = j_2.c(context)

            // Only run while a network connection is available
            val constraintsBuilder = x4.b_2.a_2()
            constraintsBuilder.c = m_2.CONNECTED
            val constraints = x4.b_2(constraintsBuilder)

            val workBuilder = n.a_2(FcmWorker::class.java)
            val inputData = workDataOf(
                "token" to firebaseToken,
                "auth" to auth,
                "type" to type
            )
            val workSpec = workBuilder.b
            workSpec.e_3 = inputData
            workSpec.j = constraints
            val work = workBuilder.a()

            // The work is enqueued as plain one-time work, not unique work. Each call adds another
            // request, and each waits for a connected network.
            val workContinuation =
                workManager.a(Collections.singletonList(work))
            workContinuation.a()
        }

        fun enqueueCreateUpdate(context: Context, firebaseToken: String?) =
            enqueueWork(context, firebaseToken, type = "CREATE_UPDATE")
    }
}
