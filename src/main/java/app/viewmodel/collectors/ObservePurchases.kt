/*
 * Sends purchases from successful billing updates to the plans view model. observePurchases
 * suspends while collecting updates into PurchaseCollector, which logs each response code.
 */
package app.viewmodel.collectors

import androidx.lifecycle.viewModelScope
import billing.BillingUpdateListener
import com.android.billingclient.api.BillingClient
import com.dalmedor.proemailer.viewModels.handlePurchase
import com.dalmedor.proemailer.viewModels.PlansViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import logging.log

suspend fun observePurchases(scope: CoroutineScope, viewModel: PlansViewModel) {
    // Only a change of response code gets through, so an OK update that follows another OK update
    // is dropped along with its purchases.
    BillingUpdateListener.purchaseUpdates
        .distinctUntilChangedBy { it.billingResult.responseCode }
        .collect(PurchaseCollector(scope, viewModel))
}

class PurchaseCollector(
    private val scope: CoroutineScope,
    private val viewModel: PlansViewModel
) : FlowCollector<BillingUpdateListener.PurchaseResponse> {
    override suspend fun emit(value: BillingUpdateListener.PurchaseResponse) {
        log(
            scope, "purchase Response = ${value.billingResult.responseCode}"
        )
        if (value.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            value.purchaseList?.forEach {
                // Each purchase runs in its own coroutine in viewModelScope, so emit returns
                // without waiting for the purchase to be handled.
                viewModel.viewModelScope.launch { viewModel.handlePurchase(it, this) }
            }
        }
    }
}
