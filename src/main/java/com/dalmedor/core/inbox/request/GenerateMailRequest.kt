/*
 * Holds one required seedWords string and no other field.
 */
package com.dalmedor.core.inbox.request

data class GenerateMailRequest(
    val seedWords: String,
)
