/*
 * Merges the backend's plan text with Play Billing product details into one subscription plan
 * model. getPlans reads the remote plan-text flow. For each success it asks the billing manager
 * for details of the one plan id, then joins the two through mapBillingResultWithApiResult. Errors
 * and empty successes pass through as they are. verifySubscription hands its request straight to
 * the remote data source.
 */
package com.dalmedor.core.subscription.repository

import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.dalmedor.core.data.Result
import com.dalmedor.core.data.toSuccess
import com.dalmedor.core.subscription.datasource.SubscriptionRemoteDataSource
import com.dalmedor.core.subscription.model.SubscriptionPlanModel
import com.dalmedor.core.subscription.model.SubscriptionPlanModelWrapper
import com.dalmedor.core.subscription.request.SubscriptionVerificationRequest
import com.dalmedor.core.subscription.response.SubscriptionPlans
import com.dalmedor.core.subscription.response.SubscriptionVerificationResponse
import billing.BillingManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SubscriptionRepository(private val billingManager: BillingManager, private val subscriptionRemoteDataSource: SubscriptionRemoteDataSource) {

    /**
     * Returns a wrapper holding a null model in three cases: the plan id is blank, billing
     * returned no details, or no product's id equals the plan id.
     */
    private fun mapBillingResultWithApiResult(subscriptionDetails: List<ProductDetails>?, subscriptionPlansResponse: SubscriptionPlans): SubscriptionPlanModelWrapper {

        if(subscriptionPlansResponse.planId.isBlank())
        {
            return SubscriptionPlanModelWrapper(null)
        }
        if (subscriptionDetails.isNullOrEmpty()) return SubscriptionPlanModelWrapper(null)

        val productDetails = subscriptionDetails.find { it.productId == subscriptionPlansResponse.planId } ?: return SubscriptionPlanModelWrapper(null)

        // basePlanId comes from the first offer that has one, and offerId holds the first
        // non-empty offer token. Either one falls back to an empty string when building the model.
        val basePlanId = productDetails.subscriptionOfferDetails?.firstOrNull { it.basePlanId != null }?.basePlanId;
        val offerId = productDetails.subscriptionOfferDetails?.firstOrNull { it.offerToken.isNotEmpty() }?.offerToken;
        var freeTrialPeriod = ""
        // Each offer tagged "offer" overwrites freeTrialPeriod, so the last tagged offer wins.
        // first throws NoSuchElementException when that offer has no zero-price phase.
        productDetails.subscriptionOfferDetails?.forEach {
            if (it.offerTags.contains("offer")) {
                // The free trial is the pricing phase that costs nothing
                val listing =
                    it.pricingPhases.pricingPhaseList.first { it.priceAmountMicros == 0L }
                freeTrialPeriod = listing.billingPeriod
            }
        }
        var price = ""
        // The price is taken from the first pricing phase of every offer that is untagged or
        // tagged "offer", and the last match wins. For example, with offers [untagged base, tagged
        // promo], the price comes from the promo's first phase.
        productDetails.subscriptionOfferDetails?.forEach {
            Log.d("productDetails", it.toString())
            Log.d("productDetails", it.offerTags.toString())
            if (it.offerTags.isEmpty() || it.offerTags.contains("offer")) {
                val listing =
                    it.pricingPhases.pricingPhaseList;


                Log.d("productDetails", listing.first().toString())
                price = listing.first().formattedPrice
            }

        }
        var duration = ""
        // Uses the same selection as price, so price and duration come from the same offer.
        productDetails.subscriptionOfferDetails?.forEach {

            if (it.offerTags.isEmpty() || it.offerTags.contains("offer")) {

                val listing =
                    it.pricingPhases.pricingPhaseList;
                duration = listing.first().billingPeriod

            }

        }
        val subscriptionPlanModel = SubscriptionPlanModel(
            subscriptionPlansResponse.pageTitle,
            subscriptionPlansResponse.planName,
            subscriptionPlansResponse.planDetails,
            productDetails.productId,
            basePlanId ?: "",
            offerId ?: "",
            price,

            duration,

            freeTrialPeriod,
            subscriptionPlansResponse.newUsers,
            productDetails,
            priceDescription = subscriptionPlansResponse.priceDescription,

            )
        return SubscriptionPlanModelWrapper(subscriptionPlanModel)
    }

    suspend fun getPlans(): Flow<Result<SubscriptionPlanModelWrapper>> {
        val planText = subscriptionRemoteDataSource.getPlanText()

        return planText.map {
            when (it) {
                is Result.Success -> {
                    val subscriptionResponse = it.data;
                    var plans = SubscriptionPlanModelWrapper(null);
                    // A blank plan id skips the billing lookup but still emits Success, holding a
                    // wrapper with a null model.
                    if(subscriptionResponse.subscriptionPlans.planId.isBlank())
                    {

                    }
                    else{
                        val planIds = listOf(subscriptionResponse.subscriptionPlans.planId)
                        val details = billingManager.getPlans(planIds)
                        plans =
                            mapBillingResultWithApiResult(details, subscriptionResponse.subscriptionPlans)
                    }
                    return@map plans.toSuccess()
                }

                is Result.Error, is Result.EmptySuccess -> {}
            }
            // Reached only by Error and EmptySuccess, which are re-emitted unchanged.
            return@map it
        }
    }

    fun verifySubscription(verificationRequest: SubscriptionVerificationRequest): Flow<Result<SubscriptionVerificationResponse>> {

        return subscriptionRemoteDataSource.verifySubscription(verificationRequest)
    }

    companion object {
        private const val TAG = "SubscriptionRepository"
    }
}
