/*
 * Backs the plans screen with two StateFlows. state carries the loading flag and the
 * SubscriptionPlanModel, and effects carries one-off UI actions: showing loading, opening a link
 * or dismissing. Construction attaches a MessageHandler and starts purchase observation in
 * viewModelScope, so it ends when the model is cleared.
 */
package com.dalmedor.proemailer.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.MessageHandler
import app.viewmodel.collectors.observePurchases
import com.dalmedor.core.subscription.model.SubscriptionPlanModel
import com.dalmedor.core.subscription.repository.SubscriptionRepository
import com.dalmedor.core.user.UserDetailsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PlansViewModel(
    internal val subscriptionRepository: SubscriptionRepository,
    internal val userDetailsRepository: UserDetailsRepository
) : ViewModel() {

    data class PlansViewState(
        val isLoading: Boolean = false,
        val subscriptionPlanModel: SubscriptionPlanModel = SubscriptionPlanModel()
    )

    internal val messageHandler = MessageHandler()

    internal val mutableState = MutableStateFlow(PlansViewState())
    val state: StateFlow<PlansViewState> = mutableState.asStateFlow()

    sealed class PlansEffect {
        object Idle : PlansEffect()
        /**
         * Both defaults leave the indicator hidden.
         */
        data class Loading(val show: Boolean = false, val resourceId: Int = -1) : PlansEffect()
        data class OpenLink(val url: String) : PlansEffect()
        object Dismiss : PlansEffect()
    }

    /**
     * Because this is a StateFlow, emitting an effect equal to the current one is not redelivered,
     * and slow collectors see only the latest value.
     */
    val mutableEffects: MutableStateFlow<PlansEffect> = MutableStateFlow(PlansEffect.Idle)
    val effects = mutableEffects.asStateFlow()

    init {
        messageHandler.attach(this)
        viewModelScope.launch {
            // The scope is passed along, so purchase collection is tied to this model's lifetime.
            observePurchases(viewModelScope, this@PlansViewModel)
        }
    }

    /**
     * Inside this extension, this is the receiver ViewModel, which may be another model, while
     * messageHandler belongs to this PlansViewModel.
     */
    fun ViewModel.showMessage(message: String) {
        messageHandler.showMessage(this, message)
    }

}
