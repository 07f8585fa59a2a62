package com.zalteno.typewriter

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import typewriter.TypeWriter

/**
 * EditText that shows a typing animation.
 */
class TypeWriterEditText constructor(
    context: Context,
    attr: AttributeSet?,
) : AppCompatEditText(
    context, attr
) {

    private val typeWriter = TypeWriter().apply {
        // A null text is read as an empty string.
        this.displayText = {
            text?.toString() ?: ""
        }
        // The cursor is moved to the end after each update so it follows the newest character.
        this.updateText = {
            setText(it)
            setSelection(it.length)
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
