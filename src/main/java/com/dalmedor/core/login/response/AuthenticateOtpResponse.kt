/*
 * Holds the access and refresh tokens returned by OTP authentication.
 */
package com.dalmedor.core.login.response

data class AuthenticateOtpResponse(val accessToken: String, val refreshToken: String)
