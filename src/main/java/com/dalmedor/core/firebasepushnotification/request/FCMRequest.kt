/*
 * Request body for the token endpoint; only the REFRESH call sets oldToken.
 */
package com.dalmedor.core.firebasepushnotification.request

data class FCMRequest(
    val type: String,
    val token: String,
    val oldToken: String? = null
)
