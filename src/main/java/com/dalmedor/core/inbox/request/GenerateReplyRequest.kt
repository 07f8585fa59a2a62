/*
 * Requires seedWords and replyMessageId, while threadId must be passed but may be null.
 */
package com.dalmedor.core.inbox.request

data class GenerateReplyRequest(
    val seedWords: String,
    val threadId: String?,
    val replyMessageId: String
)
