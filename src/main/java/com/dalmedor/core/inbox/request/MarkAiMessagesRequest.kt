/*
 * Carries a list of ids under the singular field name messageId.
 */
package com.dalmedor.core.inbox.request

data class MarkAiMessagesRequest(
    val messageId: List<String>
)
