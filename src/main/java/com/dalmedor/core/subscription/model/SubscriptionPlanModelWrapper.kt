/*
 * Wraps a possibly absent SubscriptionPlanModel in one non-null holder.
 */
package com.dalmedor.core.subscription.model

data class SubscriptionPlanModelWrapper(
  val subscriptionPlanModel: SubscriptionPlanModel?
)
