/*
 * This bridges the billing client's setup callback to a suspended coroutine. It resumes with true
 * for an OK result and false for any other response code.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes with whether the billing setup finished OK.
 */
class SubscriptionSupportListener(
    private val continuation: CancellableContinuation<Boolean>
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
    }

    /**
     * A disconnect leaves the continuation unresumed.
     */
    override fun onBillingServiceDisconnected() {
    }
}
