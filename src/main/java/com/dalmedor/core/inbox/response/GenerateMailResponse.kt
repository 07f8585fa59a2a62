/*
 * Generated mail text that, unlike a reply, carries its own subject.
 */
package com.dalmedor.core.inbox.response

data class GenerateMailResponse(
    override val subject: String = "",
    override val body: String = ""
) : GenerateAIResponse
