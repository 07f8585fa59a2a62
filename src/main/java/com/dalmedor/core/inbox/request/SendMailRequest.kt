/*
 * Builds an outgoing mail request where only to and htmlBody are required and every other field
 * defaults to null.
 */
package com.dalmedor.core.inbox.request

data class SendMailRequest(
    val threadId: String? = null,
    override val subject: String? = null,
    override val to: List<String>,
    override val cc: List<String>? = null,
    val htmlBody: String,
    val references: String? = null,
    val inReplyTo: String? = null,
    val messageId: String? = null,
) : MailRequest
