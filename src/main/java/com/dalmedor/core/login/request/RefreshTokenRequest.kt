/*
 * Request body that carries a single token string.
 */
package com.dalmedor.core.login.request

data class RefreshTokenRequest(val token: String)
