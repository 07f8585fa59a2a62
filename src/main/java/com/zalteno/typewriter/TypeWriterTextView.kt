package com.zalteno.typewriter

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import typewriter.TypeWriter

/**
 * TextView that shows a typing effect.
 */
class TypeWriterTextView constructor(
    context: Context,
    attr: AttributeSet?,
) : AppCompatTextView(context, attr) {

    private val typeWriter = TypeWriter().apply {
        // Reads the current text as a plain String with no null fallback.
        this.displayText = {
            text.toString()
        }
        // Replaces the whole text on each update, with no cursor to move.
        this.updateText = {
            text = it
        }
    }

    /**
     * These properties keep no state of their own; values live in the TypeWriter.
     */
    var autoAppendText: Boolean
        get() = typeWriter.autoAppendText
        set(value) {
            typeWriter.autoAppendText = value
        }

    var appendCharAtEnd: Char
        get() = typeWriter.appendCharAtEnd
        set(value) {
            typeWriter.appendCharAtEnd = value
        }

    /**
     * Speed of the typing animation
     */
    var speed: Long
        get() = typeWriter.speed
        set(value) {
            typeWriter.speed = value
        }

    /**
     * Starts the typing effect
     *
     * @param txt Text to be shown
     * @param speed Speed of the typing animation
     * @param onComplete Lambda that's called when the typing effect is complete
     *
     */
    fun typeText(
        txt: String,
        speed: Long,
        onComplete: () -> Unit
    ) {
        typeWriter.addAnimatedText(txt, speed, onComplete)
    }
}
