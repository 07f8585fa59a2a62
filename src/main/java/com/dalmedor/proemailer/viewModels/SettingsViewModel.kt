package com.dalmedor.proemailer.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmedor.core.setupAccount.SetupAccountRepository
import com.dalmedor.core.user.UserDetailsRepository
import com.dalmedor.core.user.model.User
import com.dalmedor.core.user.response.CurrentPlanResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.network.MessageHandler
import settings.SettingsRepository

class SettingsViewModel(
    private val userDetailsRepository: UserDetailsRepository,
    private val settingsRepository: SettingsRepository,
    private val setupAccountRepository: SetupAccountRepository
) : ViewModel() {
    private val errorHandler = MessageHandler()

    /**
     * Public so that SettingsEmailCollector can update the state from outside this class.
     */
    val mutableViewState = MutableStateFlow(ViewState())

    val viewState: StateFlow<ViewState> = mutableViewState.asStateFlow()

    /**
     * A StateFlow needs an initial value, so collectors of events first receive OpenAboutEvent
     * before any event is set.
     */
    private val mutableEvents = MutableStateFlow<SettingsEvent>(SettingsEvent.OpenAboutEvent)

    val events: StateFlow<SettingsEvent> = mutableEvents.asStateFlow()

    val userDetails: Flow<User> = userDetailsRepository.userDetailsFlow

    val currentPlan: Flow<CurrentPlanResponse> = userDetailsRepository.currentPlanFlow

    init {
        errorHandler.attach(this)
        viewModelScope.launch {
            // Each user emission refreshes the signature in the view state. Collection stops when
            // viewModelScope is cancelled as the ViewModel is cleared.
            userDetailsRepository.userDetailsFlow.collect(SettingsEmailCollector(this@SettingsViewModel))
        }
    }

    fun saveSignature(email: String, signature: String) {
        viewModelScope.launch {
           // Launched in viewModelScope, so the save is cancelled if the ViewModel is cleared.
           registerGmailCoroutine(email, signature, this@SettingsViewModel)
        }
    }

    /**
     * A member extension: it is callable only where this SettingsViewModel is in scope. The
     * receiver, not this ViewModel, is passed to the handler.
     */
    fun ViewModel.showError(message: String) {
        errorHandler.showMessage(this, message)
    }

    data class ViewState(
        val isLoading: Boolean = false,
        val signature: String = "",
        val isValid: Boolean = false
    )

    sealed class SettingsEvent {
        object BackEvent : SettingsEvent()
        object LogoutEvent : SettingsEvent()
        object DeleteAccountEvent : SettingsEvent()
        object ContactSupportEvent : SettingsEvent()
        object OpenAboutEvent : SettingsEvent()
        data class Loading(val show: Boolean) : SettingsEvent()
        data class LaunchUrl(val url: String) : SettingsEvent()
    }
}
