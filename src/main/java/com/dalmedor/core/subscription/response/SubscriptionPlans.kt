/*
 * Carries the display text for a plans screen: page title, plan name, detail rows, price
 * description and a new-users flag.
 */
package com.dalmedor.core.subscription.response

import com.dalmedor.core.user.model.PlanDetail

data class SubscriptionPlans(
    val pageTitle: String = "",

    val planName: String = "None",

    val planDetails: List<PlanDetail> = emptyList(),

    val planId: String = "",

    val newUsers: Boolean = false,

    val priceDescription: String = ""
)
