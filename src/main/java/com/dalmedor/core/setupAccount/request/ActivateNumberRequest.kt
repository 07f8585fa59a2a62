/*
 * Pairs a customer name with an Address in one request object.
 */
package com.dalmedor.core.setupAccount.request

data class ActivateNumberRequest(val customerName: String, val address: Address)
