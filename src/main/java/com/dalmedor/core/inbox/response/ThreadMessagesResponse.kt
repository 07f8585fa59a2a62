/*
 * One message in a thread: read and replied flags, address lists, time, HTML and plain-text
 * bodies, and identifying header fields, all with empty defaults.
 */
package com.dalmedor.core.inbox.response

data class ThreadMessagesResponse(
    val isReplied: Boolean = false,
    val seen: Boolean = false,
    val subject: String = "",
    val to: List<String> = emptyList(),
    val from: List<String> = emptyList(),
    val cc: List<String> = emptyList(),
    val time: Long = 0L,
    val htmlBody: String = "",
    val plainTextBody: String = "",
    val messageId: String = "",
    val references: String = "",
    val inReplyTo: String = "",
    val name: String = "",
    val headerMessageId: String = "",
)
