package mail

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import java.util.Locale

/**
 * The notification channel a push message names in its channelDetails.
 */
object ChannelHelper {

    /**
     * A channel's id and importance name (low, min, high, none, anything else is default), as the
     * push message gives them.
     */
    data class ChannelDetails(
        val id: String = DEFAULT_CHANNEL_ID,
        val importance: String? = null
    )

    /**
     * Creates the channel, or updates it when it exists; the id also serves as its name.
     */
    fun createChannel(context: Context, channelDetails: ChannelDetails) {
        val importance = when (channelDetails.importance?.lowercase(Locale.ROOT)) {
            "low" -> NotificationManagerCompat.IMPORTANCE_LOW
            "min" -> NotificationManagerCompat.IMPORTANCE_MIN
            "high" -> NotificationManagerCompat.IMPORTANCE_HIGH
            "none" -> NotificationManagerCompat.IMPORTANCE_NONE
            else -> NotificationManagerCompat.IMPORTANCE_DEFAULT
        }
        val channel = NotificationChannelCompat.Builder(channelDetails.id, importance)
            .setName(channelDetails.id)
            .build()
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }

    const val DEFAULT_CHANNEL_ID = "default"
}
