package com.dalmedor.proemailer.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.text.HtmlCompat
import com.dalmedor.proemailer.HomeActivity
import com.dalmedor.proemailer.R
import com.dalmedor.proemailer.fcm.workers.FcmWorker
import events.EventBus
import events.SyncTasks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.Locale
import logging.log
import logging.logError
import mail.ChannelHelper
import org.json.JSONObject

/*
 * A Firebase Messaging Service to receive FCM
 **/
class ProEmailerFirebaseMessagingService : FirebaseMessagingService() {

    private val notificationManager: NotificationManager by lazy {
        getSystemService(NotificationManager::class.java)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        log(this, "Received onMessageReceived()")
        log(this, "Bundle data: ${message.data}")

        // Write a log entry for the received message
        FirebaseCrashlytics.getInstance().log("ProEmailerFirebaseMessa")

        val notificationData = message.data
        val messageJson = JSONObject(notificationData)
        // If the channel details are missing or cannot be parsed, a default ChannelDetails is used
        // so the channel is still created and the notification still posts.
        val channelDetails = try {
            val channelDetailsStr = messageJson.optString("channelDetails")
            Gson().fromJson(channelDetailsStr, ChannelHelper.ChannelDetails::class.java)
                    ?: ChannelHelper.ChannelDetails()
        } catch (e: JsonSyntaxException) {
            logError(this, e)
            ChannelHelper.ChannelDetails()
        }

        // The channel is created before any notification is built, because the notification is
        // posted to this channel's id.
        ChannelHelper.createChannel(this, channelDetails)
        // Uppercasing with Locale.ROOT keeps the match against the constant the same under any
        // device locale.
        val notificationType: String = messageJson.optString("notificationType").uppercase(Locale.ROOT)

        if (notificationType == "NEW_EMAIL_NOTIFICATION") {
            EventBus.publish(2, SyncTasks)
            val threadId = messageJson.optString("threadId")
            // From Android 12 (API 31) a PendingIntent must state its mutability, so FLAG_MUTABLE
            // is added only there.
            val pendingIntentFlags =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else PendingIntent.FLAG_UPDATE_CURRENT
            // Setup PendingIntent which launches HomeActivity for specific thread
            val intent = Intent(this, HomeActivity::class.java)
            intent.action = "action"
            intent.putExtra("action", HomeActivity.Action.IncomingMail(threadId))
            // The request code is the thread's, so FLAG_UPDATE_CURRENT updates only a notification
            // of the same thread and each one opens its own thread.
            val pendingIntent = PendingIntent.getActivity(this, threadId.hashCode(), intent, pendingIntentFlags)
            showNotification(messageJson, channelDetails, pendingIntent)

            return
        }

        // Show a normal notification that opens HomeActivity
        showNotification(messageJson, channelDetails, null)
    }

    override fun onNewToken(token: String) {
        log(this, "onNewToken: $token")
        FcmWorker.enqueue(applicationContext, null)
    }

    /*
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageJson FCM message data received.
     */
    private fun showNotification(
        messageJson: JSONObject,
        channelDetails: ChannelHelper.ChannelDetails,
        pendingIntent: PendingIntent?
    ) {

        // Text is parsed as HTML only when it contains "<". Plain text is returned unchanged.
        fun String.htmlCompat(): CharSequence {
            return if (this.contains("<")) HtmlCompat
                .fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT) else this
        }

        val titleHtml = messageJson.optString("title").htmlCompat()
        val bodyHtml = messageJson.optString("body").htmlCompat()
        // If both title and body are blank, nothing is posted.
        if (titleHtml.isBlank() && bodyHtml.isBlank()) {
            return
        }
        // The id falls in 0..999999, for example 0.4235 gives 423500. It is also the request code
        // for the fallback PendingIntent. Reusing an id replaces the earlier notification.
        val notificationId = (Math.random() * 1000000).toInt()

        val channelId = channelDetails.id
        val importance = channelDetails.importance
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(bodyHtml)

        val builder = NotificationCompat.Builder(this, channelId)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setAutoCancel(true)
        builder.setContentTitle(titleHtml)
        builder.setContentText(bodyHtml)
        // Map the channel importance to a notification priority
        builder.setPriority(when (importance?.lowercase(Locale.ROOT)) {
            "low" -> -1
            "min" -> -2
            "high" -> 1
            "none" -> -2
            else -> 0
        })
        builder.setStyle(bigTextStyle)
        builder.setShowWhen(true)
        builder.setContentIntent(pendingIntent
            ?: PendingIntent.getActivity(
                this,
                notificationId,
                Intent(this, HomeActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE
            ))
        val notification = builder.build()

        // Post the notification
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        notificationManagerCompat.notify(notificationId, notification)

    }

}
