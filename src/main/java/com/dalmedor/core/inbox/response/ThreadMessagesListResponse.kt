/*
 * Wraps a list of thread messages, empty when none are given.
 */
package com.dalmedor.core.inbox.response

data class ThreadMessagesListResponse(
    val messages: List<ThreadMessagesResponse> = emptyList()
)
