package purchase

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Builds the Play Billing client. On a device the client talks to the Play Store the device has; a
 * host without one (a run or a test under Robolectric) sets playStore to a client that plays the
 * Play side, and every client is then made by it.
 */
class BillingModule {
    fun provideBillingClient(context: Context, listener: PurchasesUpdatedListener): BillingClient =
        playStore?.invoke(context, listener)
            ?: BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build()

    companion object {
        /**
         * The host's Play side, or null where the Play Store is on the device.
         */
        @JvmStatic
        var playStore: ((Context, PurchasesUpdatedListener) -> BillingClient)? = null
    }
}
