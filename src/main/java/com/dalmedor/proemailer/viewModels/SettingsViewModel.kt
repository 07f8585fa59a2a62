/*
 * Holds the settings screen's state and turns a Google sign-in result into a Gmail registration.
 * On creation it attaches its message handler and collects the user details flow through
 * SettingsEmailCollector for as long as viewModelScope lives, which keeps the signature in the
 * view state current. handleResult passes the sign-in's code and address to registerForGmail,
 * which runs RegisterGmailCoroutine. Sign-in failures go to showError instead.
 */
package com.dalmedor.proemailer.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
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
    val userDetailsRepository: UserDetailsRepository,
    val settingsRepository: SettingsRepository,
    val setupAccountRepository: SetupAccountRepository
) : ViewModel() {
    val errorHandler = MessageHandler()

    /**
     * Public so SettingsEmailCollector can update it; screens read the read-only viewState
     * instead.
     */
    val mutableViewState = MutableStateFlow(ViewState())

    val viewState: StateFlow<ViewState> = mutableViewState.asStateFlow()

    /**
     * A StateFlow always holds a value, so events start at OpenAboutEvent rather than Idle, and
     * setting an event equal to the current one emits nothing.
     */
    val mutableEvents = MutableStateFlow<SettingsEvent>(SettingsEvent.OpenAboutEvent)

    val events: StateFlow<SettingsEvent> = mutableEvents.asStateFlow()

    val userDetails: Flow<User> = userDetailsRepository.userDetailsFlow

    val currentPlan: Flow<CurrentPlanResponse> = userDetailsRepository.currentPlanFlow

    init {
        errorHandler.attach(this)
        viewModelScope.launch {
            // Suspends for the view model's lifetime; clearing the view model cancels the
            // collection.
            userDetailsRepository.userDetailsFlow.collect(SettingsEmailCollector(this@SettingsViewModel))
        }
    }

    fun registerForGmail(code: String, email: String) {
        viewModelScope.launch {
           // Launched in viewModelScope, so the registration is cancelled if the ViewModel is cleared.
           RegisterGmailCoroutine(code, email, this@SettingsViewModel).run()
        }
    }

    /**
     * The Google sign-in answer: the account's server auth code and address register Gmail; a
     * failed or cancelled sign-in shows its status.
     */
    fun handleResult(task: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows the task's failure as ApiException, which the catch below
            // handles.
            val account = task.getResult(ApiException::class.java)
            // A null auth code or email is passed on as an empty string rather than stopping
            // registration.
            registerForGmail(account.serverAuthCode.orEmpty(), account.email.orEmpty())
        } catch (e: ApiException) {
            showError(GoogleSignInStatusCodes.getStatusCodeString(e.statusCode))
        }
    }

    fun showError(message: String) {
        errorHandler.showMessage(this, message)
    }

    data class ViewState(
        val isLoading: Boolean = false,
        val signature: String = "",
        val isValid: Boolean = false
    )

    sealed class SettingsEvent {
        object Idle : SettingsEvent()
        object BackEvent : SettingsEvent()
        object LogoutEvent : SettingsEvent()
        object DeleteAccountEvent : SettingsEvent()
        object ContactSupportEvent : SettingsEvent()
        object OpenAboutEvent : SettingsEvent()
        data class LoadingEvent(val show: Boolean) : SettingsEvent()
        data class LaunchUrlEvent(val url: String) : SettingsEvent()
    }
}
