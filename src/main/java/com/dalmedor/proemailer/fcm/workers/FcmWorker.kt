/*
 * Schedules and runs background work that registers, refreshes or removes this device's push token
 * with a server. The enqueue function picks the operation from whether an Authorization header is
 * given. enqueueWork packs token, auth and type into a one-time request that waits for a network
 * connection, and doWork reads those keys back and calls the repository. Errors in CREATE_UPDATE
 * are logged and the work still ends as success.
 */
package com.dalmedor.proemailer.fcm.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.dalmedor.core.user.UserDetailsRepository
import java.util.Collections
import fcm.repository.FirebaseNotifRepository
import logging.log
import logging.logError

class FcmWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val firebaseNotifRepository: FirebaseNotifRepository,
    private val userDetailsRepository: UserDetailsRepository
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        log(this, "doWork: inputData = $inputData")
        // Input with no type ends as success with nothing done, and an unknown type also falls
        // through to the success at the end.
        val type = inputData.getString("type") ?: return Result.success()

        when (type) {
            "DELETE" -> {
                // A DELETE without an auth value fails instead of calling the repository with no
                // header.
                val auth = inputData.getString("auth") ?: return Result.failure()
                firebaseNotifRepository.removeFirebaseToken(auth)
            }
            "CREATE_UPDATE" -> {
                // The token can be null; the repository then fetches the current one.
                val firebaseToken = inputData.getString("token")
                try {
                    log(this, "is Operation = ${firebaseNotifRepository.isOperationNeeded()}")
                    // A logged-out user skips the token update, yet the work still counts as
                    // success.
                    if (!userDetailsRepository.isUserLoggedIn()) return Result.success()
                    if (firebaseNotifRepository.isOperationNeeded()) {
                        firebaseNotifRepository.createOrUpdateFirebaseToken(firebaseToken)
                    }
                } catch (e: Exception) {
                    // The exception is swallowed, so the work returns success and WorkManager does
                    // not retry it.
                    logError(this, e)
                }
            }
        }
        return Result.success()
    }

    companion object {

        /**
         * Without authHeader the token is created or updated with the server (CREATE_UPDATE);
         * with it, the token is deleted (DELETE) with that Authorization header, taken before
         * log-out.
         */
        @JvmStatic
        @JvmOverloads
        fun enqueue(context: Context, authHeader: String? = null) =
            if (authHeader == null) enqueueWork(context, type = "CREATE_UPDATE")
            else enqueueWork(context, auth = authHeader, type = "DELETE")

        private fun enqueueWork(
            context: Context,
            firebaseToken: String? = null,
            auth: String? = null,
            type: String
        ) {
            val workManager = WorkManager.getInstance(context)

            // Only run while a network connection is available
            val constraintsBuilder = Constraints.Builder()
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED)
            val constraints = constraintsBuilder.build()

            val workBuilder = OneTimeWorkRequest.Builder(FcmWorker::class.java)
            // Null token or auth values come back from getString as null, which doWork treats as
            // absent.
            val inputData = workDataOf(
                "token" to firebaseToken,
                "auth" to auth,
                "type" to type
            )
            workBuilder.setInputData(inputData)
            workBuilder.setConstraints(constraints)
            val work = workBuilder.build()

            // No unique work name is used, so each enqueue call adds its own separate request.
            val workContinuation =
                workManager.beginWith(Collections.singletonList(work))
            workContinuation.enqueue()
        }
    }
}
