package billing

import androidx.datastore.preferences.protobuf.n
import h7.s_2
import n5.f_2
import n5.j_2

class BillingManager (
     billingClient: n5.a_2
) {
    val billingClient: n = billingClient

    suspend fun getPlans(productIds: List<String>): List<f_2>? {
        // Returns null without building or sending a query when subscriptions aren't supported.
        return if (!billingClient.isSubscriptionSupported()) {
            null
        } else {
            val bGetProduct = j_2.a_2()
            val productList = productIds.map { id ->
                val productBuilder = j_2.b_2.a_2()
                productBuilder.a = id
                // Every product is queried with the subscription type.
                productBuilder.b = "subs"
                if (id == null) {
                    throw IllegalArgumentException("Product id must be provided.")
                }
                j_2.b_2(productBuilder)
            }
            // An empty productIds list throws here, but only after the support check passes.
            if (productList.isEmpty()) {
                throw IllegalArgumentException("Product list cannot be empty.")
            }
            // All products must share one product type; play pass subscriptions are not counted.
            val productTypes = HashSet<String?>()
            for (product in productList) {
                if ("play_pass_subs" != product.b) {
                    productTypes.add(product.b)
                }
            }
            // Zero or one counted type passes.
            if (productTypes.size > 1) {
                throw IllegalArgumentException("All products should be of the same product type.")
            }
            bGetProduct.a = s_2.u(productList)


            val queryProductDetailsParams = j_2(bGetProduct)

            // A null result from the query is returned unchanged.
            billingClient.getPlans(queryProductDetailsParams)

        }
    }
}
