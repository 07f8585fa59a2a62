/*
 * Body asking for an OTP for an email, flagging new users.
 */
package com.dalmedor.core.login.request

data class GenerateOtpRequest(val email: String, val newUser: Boolean)
