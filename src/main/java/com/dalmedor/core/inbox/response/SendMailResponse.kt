/*
 * Carries the thread id from a send, defaulting to an empty string.
 */
package com.dalmedor.core.inbox.response

data class SendMailResponse(
    val threadId: String = ""
)
