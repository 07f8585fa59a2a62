/*
 * Shares to, subject and cc across ForwardMailRequest and SendMailRequest, where only to is
 * non-null.
 */
package com.dalmedor.core.inbox.request

interface MailRequest {
    val to: List<String>
    val subject: String?
    val cc: List<String>?
}
