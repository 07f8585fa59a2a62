package billing

import android.util.Log
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import n5.e
import n5.i_2

object BillingUpdateListener : i_2 {

    private val purchaseEvents = MutableSharedFlow<PurchaseResponse>()
    val purchaseUpdates = purchaseEvents.asSharedFlow()
    private val scope =
        CoroutineScope(Dispatchers.IO)

    data class PurchaseResponse(val billingResult: e, val purchaseList: List<Purchase>?)

    override fun a(billingResult: e, purchases: List<Purchase>?) {
        Log.d("BillingUpdate","billingResult")
        // Each callback launches its own IO coroutine, so it returns without waiting. With no
        // replay, events emitted while nothing collects are lost.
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
