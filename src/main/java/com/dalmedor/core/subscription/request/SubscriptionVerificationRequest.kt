/*
 * Holds the order, subscription and token values that SubscriptionService posts for Android
 * receipt verification.
 */
package com.dalmedor.core.subscription.request

data class SubscriptionVerificationRequest(
    val orderId: String,
    val subscriptionId: String,
    val token: String,
)
