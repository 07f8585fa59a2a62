/*
 * Generated reply text whose subject is inherited and so always reads as empty.
 */
package com.dalmedor.core.inbox.response

data class GenerateReplyResponse(
    override val body: String = ""
) : GenerateAIResponse
