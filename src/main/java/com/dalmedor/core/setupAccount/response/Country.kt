/*
 * Pairs a country name with its code, and neither may be null.
 */
package com.dalmedor.core.setupAccount.response

data class Country(
    val countryName: String,
    val countryCode: String
) {
}
