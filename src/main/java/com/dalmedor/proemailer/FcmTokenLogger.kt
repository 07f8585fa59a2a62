/*
 * Fetches the Firebase Cloud Messaging token and writes it to the debug log.
 */
package com.dalmedor.proemailer

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

object FcmTokenLogger {
    suspend fun logToken() {
        // await suspends until the token task completes and rethrows its exception if the task
        // fails.
        val token = FirebaseMessaging.getInstance().token.await()
        Log.d("HomeActivity", "onCreate: FCM=$token")
    }
}
