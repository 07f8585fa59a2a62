package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun BillingClient.isSubscriptionSupported(): Boolean {
    val billingClient = this
    // When isReady() is true this returns at once; otherwise it suspends until the listener resumes
    // the continuation.
    return if (billingClient.isReady()) {
        true
    } else {
        suspendCancellableCoroutine { continuation ->
            billingClient.startConnection(
                SubscriptionSupportListener(continuation))
        }
    }
}


suspend fun BillingClient.getPlans(
    params: QueryProductDetailsParams
): List<ProductDetails>? {
    val billingClient = this
    // Suspends until the query's callback delivers the result, and returns its list, which may be
    // null.
    return billingClient.queryProductDetails(params).productDetailsList
}
