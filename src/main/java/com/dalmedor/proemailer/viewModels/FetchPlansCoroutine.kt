/*
 * Loads subscription plans from the view model's repository flow into the view model's shared
 * state. Starting collection sets isLoading, and each emitted result goes to the nested collector,
 * which stores a plan model or routes a message to the message handler. getPlans suspends until
 * the repository flow completes, so it has to be called from a coroutine.
 */
package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.data.Result
import com.dalmedor.core.subscription.model.SubscriptionPlanModelWrapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

internal class FetchPlansCoroutine(
    private val viewModel: PlansViewModel
) {
    suspend fun getPlans(){
        // A thrown exception only clears isLoading and ends collection; no message is shown for
        // it.
        viewModel.subscriptionRepository
            .getPlans()
            .onStart { viewModel.mutableState.update { it.copy(isLoading = true) } }
            .catch { viewModel.mutableState.update { it.copy(isLoading = false) } }
            .collect(PlansResultCollector(viewModel))
    }

    private class PlansResultCollector(private val viewModel: PlansViewModel) : FlowCollector<Result<SubscriptionPlanModelWrapper>> {
        /**
         * Results arrive in emission order, and each one updates state atomically through update
         * on the view model's state flow.
         */
        override suspend fun emit(result: Result<SubscriptionPlanModelWrapper>) {
            result.onSuccess {
                val subscriptionPlanModel = it.subscriptionPlanModel

                // A success with a plan model ends the loading and shows it; one without keeps the
                // previous plan model in state, still loading, and shows a message instead.
                if (subscriptionPlanModel != null) {
                    viewModel.mutableState.update { state ->
                        state.copy(
                            isLoading = false,
                            subscriptionPlanModel = subscriptionPlanModel
                        )
                    }
                } else {
                    viewModel.messageHandler.showMessage(viewModel, "error fetching plans from Play store")
                }
            }.onError {
                // An error result shows its message but leaves isLoading as onStart set it.
                viewModel.messageHandler.showMessage(viewModel, it)
            }
        }
    }
}
