/*
 * Holds one message of a mail thread. Every property has an empty, false or zero default, so an
 * instance can be built with no arguments.
 */
package com.dalmedor.core.inbox.response

data class ThreadResponse(
    val threadId: String = "",
    val messageId: String = "",
    val isReplied: Boolean = false,
    val name: String = "",
    val seen: Boolean = false,
    val subject: String = "",
    val time: Long = 0L,
    val emailSnippet: String = "",
    val htmlBody: String = "",
    val from: List<String> = emptyList(),
    val to: List<String> = emptyList(),
    val cc: List<String> = emptyList()
)
