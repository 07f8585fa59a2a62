/*
 * Holds a forward's recipients, with cc, subject, forward note and body all optional and null by
 * default.
 */
package com.dalmedor.core.inbox.request

data class ForwardMailRequest(
    override val to: List<String>,
    override val cc: List<String>? = null,
    override val subject: String? = null,
    val forwardMessage: String? = null,
    val emailBody: String? = null

) : MailRequest
