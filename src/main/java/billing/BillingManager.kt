package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams

class BillingManager (
     billingClient: BillingClient
) {
    val billingClient: BillingClient = billingClient

    suspend fun getPlans(productIds: List<String>): List<ProductDetails>? {
        // Returns null without building or sending a query when subscriptions aren't supported.
        return if (!billingClient.isSubscriptionSupported()) {
            null
        } else {
            // Every product is queried with the subscription type. An empty productIds list
            // throws here, but only after the support check passes.
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productIds.map { id ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(id)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                })
                .build()

            // A null result from the query is returned unchanged.
            billingClient.getPlans(queryProductDetailsParams)

        }
    }
}
