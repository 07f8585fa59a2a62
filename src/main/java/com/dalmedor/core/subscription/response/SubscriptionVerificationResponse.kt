/*
 * Result of receipt verification, where planId is a PlanType that defaults to PlanType.NONE.
 */
package com.dalmedor.core.subscription.response

import com.dalmedor.core.user.model.PlanType

data class SubscriptionVerificationResponse(
    val planId: PlanType = PlanType.NONE
)
