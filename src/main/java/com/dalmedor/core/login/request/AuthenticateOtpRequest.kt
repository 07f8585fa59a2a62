/*
 * Body for checking an OTP: email, numeric code, optional passcode.
 */
package com.dalmedor.core.login.request

data class AuthenticateOtpRequest(val email: String, val otp: Int, val passcode: String? = null)
