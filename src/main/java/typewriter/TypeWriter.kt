package typewriter

import android.os.Handler
import android.os.Looper

/**
 * Types a text into its view one character at a time on the main thread. The view hands in how
 * its text is read (displayText) and written (updateText).
 */
class TypeWriter {
    var displayText: () -> String = { "" }
    var updateText: (String) -> Unit = {}

    /**
     * When true the typed text goes after the view's current text; otherwise it replaces it.
     */
    var autoAppendText: Boolean = false

    /**
     * Shown after the typed part while typing goes on, like a cursor; gone once typing ends.
     */
    var appendCharAtEnd: Char = '|'

    /**
     * Milliseconds between two characters, used when a call passes no speed of its own.
     */
    var speed: Long = 40L

    private val handler = Handler(Looper.getMainLooper())
    private var typing: Runnable? = null

    /**
     * Starts typing text, stopping any typing still running; onComplete runs once the whole text
     * shows. A speed of 0 or less uses the speed property.
     */
    fun addAnimatedText(text: String, speed: Long, onComplete: () -> Unit) {
        typing?.let { handler.removeCallbacks(it) }
        val start = if (autoAppendText) displayText() else ""
        val delay = if (speed > 0L) speed else this.speed
        var typed = 0
        val step = object : Runnable {
            override fun run() {
                if (typed < text.length) typed++
                if (typed < text.length) {
                    updateText(start + text.substring(0, typed) + appendCharAtEnd)
                    handler.postDelayed(this, delay)
                } else {
                    typing = null
                    updateText(start + text)
                    onComplete()
                }
            }
        }
        typing = step
        handler.post(step)
    }
}
