/*
 * Groups five address strings, from street through postalCode, into one immutable value.
 */
package com.dalmedor.core.setupAccount.request

data class Address(
    val street: String,
    val city: String,
    val region: String,
    val isoCountry: String,
    val postalCode: String
)
