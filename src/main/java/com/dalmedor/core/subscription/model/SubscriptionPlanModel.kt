/*
 * Holds one subscription plan's display text and billing data, optionally with the Play Billing
 * ProductDetails it came from. Every field has a default, so an empty instance can be built.
 */
package com.dalmedor.core.subscription.model

import com.dalmedor.core.user.model.PlanDetail
import com.android.billingclient.api.ProductDetails

data class SubscriptionPlanModel(
  val pageTitle: String = "",
  val planName: String = "None",
  val planDetails: List<PlanDetail> = listOf(),
  val planId: String = "",
  val freeTrialOfferId: String = "",
  val freeTrialOfferToken: String = "",
  val price: String = "",
  val billingPeriod: String = "P1M",
  val freeTrialOfferDuration: String = "",
  val newUsers: Boolean = false,
  val productDetails: ProductDetails? = null,
  val priceDescription: String = ""
)
