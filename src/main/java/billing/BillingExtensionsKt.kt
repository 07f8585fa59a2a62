package billing

import androidx.datastore.preferences.protobuf.n
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import n5.b_2
import n5.f_2
import n5.h_2
import n5.j_2

suspend fun n.isSubscriptionSupported(): Boolean {
    val billingClient = this
    // When k() is true this returns at once; otherwise it suspends until the listener resumes the
    // continuation.
    return if (billingClient.k()) {
        true
    } else {
        suspendCancellableCoroutine { continuation ->
            billingClient.v(
                SubscriptionSupportListener(continuation))
        }
    }
}


suspend fun n.getPlans(
    params: j_2
): List<f_2>? {
    val billingClient = this
    val result = CompletableDeferred<h_2>()
    billingClient.r(
        params, b_2(result))
    // Suspends until the b_2 callback completes result, and returns its b list, which may be null.
    return result.await().b
}
