/*
 * Verifies a Play Billing purchase with the backend and turns the outcome into effects for the
 * plans screen. handlePurchase reads the order id, product id and token from the purchase's raw
 * JSON and sends them to subscriptionRepository. Any success then switches to the current plan
 * from userDetailsRepository. All feedback goes through mutableEffects: a processing Loading
 * first, then Dismiss, a plain Loading or an error message.
 */
package com.dalmedor.proemailer.viewModels

import com.android.billingclient.api.Purchase
import com.dalmedor.core.data.Result
import com.dalmedor.core.data.toSuccess
import com.dalmedor.core.subscription.request.SubscriptionVerificationRequest
import com.dalmedor.proemailer.R
import com.dalmedor.proemailer.viewModels.PlansViewModel.PlansEffect
import formatting.PurchaseFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import logging.log
import org.json.JSONObject

suspend fun PlansViewModel.handlePurchase(purchase: Purchase, scope: CoroutineScope) {
    val purchaseFormatter = PurchaseFormatter()

    log(this, "purchase = ${purchaseFormatter.format(purchase)}")

    val jsonObject = JSONObject(purchase.originalJson)
    val orderId = jsonObject.optString("orderId")
    val products = mutableListOf<String>()

    // A productIds array takes priority, and a single productId is read only when that key is
    // absent; a productIds key holding no array leaves the list empty.
    if (jsonObject.has("productIds")) {
        val productIds = jsonObject.optJSONArray("productIds")

        if (productIds != null) {
            for (i in 0 until productIds.length()) {
                products.add(productIds.optString(i))
            }
        }
    } else if (jsonObject.has("productId")) {
        products.add(jsonObject.optString("productId"))
    }

    // Only the first product is verified, so with two ids the second is ignored.
    val productId = products.first()
    // The token key is preferred, and purchaseToken is only its fallback value.
    val purchaseToken = jsonObject.optString("token", jsonObject.optString("purchaseToken"))

    // Verify the purchase, then reload the current plan unless verification failed
    subscriptionRepository.verifySubscription(SubscriptionVerificationRequest(orderId, productId, purchaseToken))
        .flatMapLatest { result ->
            when (result) {
                is Result.Error -> flow { emit(result) }
                // EmptySuccess also loads the plan, and flatMapLatest drops an earlier plan load
                // if verification emits again.
                Result.EmptySuccess, is Result.Success -> {
                    userDetailsRepository
                        .getCurrentPlan()
                        .map { result ->
                            when (result) {
                                is Result.Success -> result.data.toSuccess()
                                is Result.Error,  Result.EmptySuccess -> result
                            }
                        }
                }
            }
        }
        .onStart { mutableEffects.update { PlansEffect.Loading(true, R.string.processing_payment) } }
        .catch { mutableEffects.update { PlansEffect.Loading() } }
        .collect { result ->
            result
                .onSuccess { plan ->
                    log(scope, "purchase success = ${purchaseFormatter.format(purchase)}")

                    // An inactive plan leaves the screen open and shows no message; the default
                    // Loading effect dismisses the processing dialog.
                    if (plan.isActive) {
                        mutableEffects.update { PlansEffect.Dismiss }
                    } else {
                        mutableEffects.update { PlansEffect.Loading() }
                    }
                }
                .onError {
                    // Thrown exceptions reach catch and only reset loading, while error results
                    // also show a message.
                    mutableEffects.update { PlansEffect.Loading() }
                    showMessage(it)
                }
        }
}
