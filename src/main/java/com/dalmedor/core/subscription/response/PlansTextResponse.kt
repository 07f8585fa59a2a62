/*
 * Wraps the plans-text payload; constructing it without arguments gives an all-default
 * SubscriptionPlans.
 */
package com.dalmedor.core.subscription.response

data class PlansTextResponse(
    val subscriptionPlans: SubscriptionPlans = SubscriptionPlans()
)
