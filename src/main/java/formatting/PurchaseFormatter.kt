package formatting

import com.android.billingclient.api.Purchase

/**
 * One line describing a purchase for the log: order, products, state and token.
 */
class PurchaseFormatter {
    fun format(purchase: Purchase): String =
        "orderId=${purchase.orderId}, products=${purchase.products}, state=${purchase.purchaseState}, token=${purchase.purchaseToken}"
}
