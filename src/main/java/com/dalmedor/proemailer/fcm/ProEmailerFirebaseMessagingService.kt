package com.dalmedor.proemailer.fcm

import a1.logDebug
import a1.logError
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.dalmedor.proemailer.HomeActivity
import com.dalmedor.proemailer.R
import com.dalmedor.proemailer.fcm.workers.FcmWorker
import events.EventBus
import events.SyncTasks
import i3.b_2
import java.util.Locale
import mail.ChannelHelper
import org.json.JSONObject
import s9.e
import tb.a_2
import va.u_2
import w9.p_2
import x2.o_2
import za.i_2
import za.s_2

/*
 * A Firebase Messaging Service to receive FCM
 **/
class ProEmailerFirebaseMessagingService : a_2() {

    private val notificationManager: NotificationManager by lazy {
        getSystemService(NotificationManager::class.java)
    }

    override fun d(message: u_2) {
        logDebug("Received onMessageReceived()")
        logDebug("Bundle data: ${message.G()}")

        // Write a background log entry for the received message
        val core = e.a().a
        val timestamp = System.currentTimeMillis() - core.d
        val controller = core.g
        controller.e_3.a(p_2(controller, timestamp, "ProEmailerFirebaseMessa"))

        val notificationData = message.G()
        val messageJson = JSONObject(notificationData)
        // If the channel details cannot be parsed, a default ChannelDetails is used so the channel
        // is still created and the notification still posts.
        val channelJson = try {
            val channelDetailsStr = messageJson.optString("channelDetails")
            i_2().b(ChannelHelper.ChannelDetails::class.java, channelDetailsStr)
                    as ChannelHelper.ChannelDetails
        } catch (e: s_2) {
            logError(e)
            ChannelHelper.ChannelDetails()
        }

        // The channel is created before any notification is built, because the notification is
        // posted to this channel's id.
        ChannelHelper.createChannel(this, channelJson)
        // Uppercasing with Locale.ROOT keeps the match against the constant the same under any
        // device locale.
        val notif: String = messageJson.optString("notificationType").uppercase(Locale.ROOT)

        if (notif == "NEW_EMAIL_NOTIFICATION") {
            EventBus.publish(2, SyncTasks)
            val threadId = messageJson.optString("threadId")
            // From Android 12 (API 31) a PendingIntent must state its mutability, so FLAG_MUTABLE
            // is added only there.
            val flagMutable =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else PendingIntent.FLAG_UPDATE_CURRENT
            // Setup PendingIntent which launches HomeActivity for specific thread
            val intent = Intent(this, HomeActivity::class.java)
            intent.action = "action"
            intent.putExtra("action", HomeActivity.Action.IncomingMail(threadId))
            // Every new-email notification uses request code 1. With FLAG_UPDATE_CURRENT, each one
            // updates the same PendingIntent with the latest thread extra.
            val pendingIntent = PendingIntent.getActivity(this, 1, intent, flagMutable)
            showNotification(messageJson, channelJson, pendingIntent)

            return
        }

        // Show a normal notification that opens HomeActivity
        showNotification(messageJson, channelJson, null)
    }

    override fun e(token: String) {
        logDebug("onNewToken: $token")
        FcmWorker.enqueueCreateUpdate(applicationContext, token)
    }

    /*
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun showNotification(
        messageBody: JSONObject,
        channelJson: ChannelHelper.ChannelDetails,
        pendingIntent: PendingIntent?
    ) {

        // Text is parsed as HTML only when it contains "<". Plain text is returned unchanged.
        fun String.htmlCompat(): CharSequence {
            return if (this.contains("<")) b_2
                .a(this, 63) else this
        }

        val titleHtml = messageBody.optString("title").htmlCompat()
        val bodyHtml = messageBody.optString("body").htmlCompat()
        // If both title and body are blank, nothing is posted.
        if (titleHtml.isBlank() && bodyHtml.isBlank()) {
            return
        }
        // The id falls in 0..999999, for example 0.4235 gives 423500. It is also the request code
        // for the fallback PendingIntent. Reusing an id replaces the earlier notification.
        val notificationId = (Math.random() * 1000000).toInt()

        val channelId = channelJson.id
        val importance = channelJson.importance
        val bigTextStyle = x2.n()
        bigTextStyle.b = o_2.b(bodyHtml)

        val builder = o_2(this, channelId)
        builder.s.icon = R.mipmap.ic_launcher
        builder.c(true)
        builder.e = o_2.b(titleHtml)
        builder.f = o_2.b(bodyHtml)
        // Map the channel importance to a notification priority
        builder.j = when (importance?.lowercase(Locale.ROOT)) {
            "low" -> -1
            "min" -> -1
            "high" -> 1
            "none" -> -2
            else -> 0
        }
        builder.e(bigTextStyle)
        builder.k = true
        builder.g = pendingIntent
            ?: PendingIntent.getActivity(
                this,
                notificationId,
                Intent(this, HomeActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
        val notification = builder.a()

        // Post the notification, through the side channel when its extras ask for it
        val notificationManagerCompat = x2.s_2(this)
        val extras = notification.extras
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            val task = x2.s_2.a_2(packageName, notificationId, notification)
            synchronized(x2.s_2.e_3) {
                // The side-channel handler is created once, under the lock, and then shared by
                // later posts.
                if (x2.s_2.f == null) {
                    x2.s_2.f = x2.s_2.c_2(applicationContext)
                }
                x2.s_2.f.b.obtainMessage(0, task).sendToTarget()
            }
            // In this branch the task goes to the handler, and the manager only cancels this id.
            notificationManagerCompat.a_5.cancel(null, notificationId)
        } else {
            notificationManagerCompat.a_5.notify(null, notificationId, notification)
        }

    }

}
