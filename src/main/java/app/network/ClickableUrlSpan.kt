package app.network

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link span drawn in the given colour, without underline; a tap opens the URL.
 */
class ClickableUrlSpan(private val color: Int, url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
