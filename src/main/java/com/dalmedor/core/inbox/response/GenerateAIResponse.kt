/*
 * Common shape of generated text: a required body and a subject that reads as empty unless
 * overridden.
 */
package com.dalmedor.core.inbox.response

sealed interface GenerateAIResponse {
    val subject: String get() = ""
    val body: String
}
