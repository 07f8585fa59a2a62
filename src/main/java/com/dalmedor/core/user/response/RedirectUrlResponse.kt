/*
 * Carries a redirect URL, which is an empty string when no argument is given.
 */
package com.dalmedor.core.user.response

data class RedirectUrlResponse(
    val redirectUrl: String = ""
)
