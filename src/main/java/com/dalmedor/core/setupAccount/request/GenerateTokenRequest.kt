/*
 * Pairs a code with an email as the generateToken request argument.
 */
package com.dalmedor.core.setupAccount.request

data class GenerateTokenRequest(
    val code: String,
    val email: String
)
