/*
 * A thread summary entry whose fields all default to empty, false or zero.
 */
package com.dalmedor.core.inbox.response

data class AiThreadResponse(
    val messageId: String = "",
    val threadId: String = "",
    val summary: String = "",
    val name: String = "",
    val read: Boolean = false,
    val time: Long = 0
)
