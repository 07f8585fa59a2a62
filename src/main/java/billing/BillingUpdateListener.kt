/*
 * Turns billing purchase callbacks into a shared flow: onPurchasesUpdated wraps its arguments in a
 * PurchaseResponse and emits it from an IO-dispatcher coroutine, so the callback never waits for
 * collectors of purchaseUpdates.
 */
package billing

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object BillingUpdateListener : PurchasesUpdatedListener {

    /**
     * With no replay or buffer, events emitted while nothing collects are lost, and emit suspends
     * until every collector has taken the event.
     */
    private val purchaseEvents = MutableSharedFlow<PurchaseResponse>()
    val purchaseUpdates = purchaseEvents.asSharedFlow()
    private val scope =
        CoroutineScope(Dispatchers.IO)

    data class PurchaseResponse(val billingResult: BillingResult, val purchaseList: List<Purchase>?)

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.d("BillingUpdate","billingResult")
        scope.launch {
            purchaseEvents.emit(
                PurchaseResponse(
                    billingResult,
                    purchases
                )
            )
        }
    }
}
