/*
 * Cycles the compose hint without end, drawing a random entry from hint_array each round and
 * handing it to typeHint with a container string picked by viewType; the loop has no exit of its
 * own.
 */
package app.login

import app.login.SendMailFragment.ViewType
import com.dalmedor.proemailer.R
import kotlin.random.Random

suspend fun SendMailFragment.animateHints() {
    val array = resources.getStringArray(R.array.hint_array)
    val random = Random(System.currentTimeMillis() % 100)
    val defaultText = when (viewType) {
        ViewType.NEW_MAIL -> R.string.new_email_hint_container
        ViewType.REPLY, ViewType.REPLY_ALL -> R.string.new_reply_hint_container
        ViewType.FORWARD -> R.string.new_email_hint_container
    }
    while (true) {
        val targetText = array[random.nextInt(array.size)]
        typeHint(targetText, defaultText)
    }
}
