/*
 * Wraps a list of Country entries, which defaults to an empty list.
 */
package com.dalmedor.core.setupAccount.response

data class AvailableCountriesResponse(
    val availableCountries: List<Country> = emptyList()
)
