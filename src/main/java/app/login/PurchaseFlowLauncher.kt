/*
 * Starts the subscription purchase flow on the fragment's activity with prebuilt billing
 * parameters and logs the returned response code.
 */
package app.login

import billing.isSubscriptionSupported
import com.android.billingclient.api.BillingFlowParams
import kotlinx.coroutines.CoroutineScope
import logging.log

class PurchaseFlowLauncher(private val fragment: PlansFragment, private val billingFlowParams: BillingFlowParams) {
    suspend fun CoroutineScope.launchPurchaseFlow() {
        fragment.billingClient.isSubscriptionSupported()

        val billingClient = fragment.billingClient
        // launchBillingFlow needs the hosting activity, so requireActivity throws if the fragment
        // is detached.
        val billingResult = billingClient.launchBillingFlow(
            fragment.requireActivity(), billingFlowParams
        )
        log(this, "billing result = ${billingResult.responseCode}")
    }
}
