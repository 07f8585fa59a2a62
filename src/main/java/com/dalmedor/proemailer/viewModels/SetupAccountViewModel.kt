/*
 * Handles the account setup step by turning the Google sign-in activity result into a Gmail
 * registration, which RegisterForGmailAction runs in viewModelScope. The message handler is
 * attached on creation and shows sign-in failures. state exposes loading and the next setup step,
 * which starts at NONE.
 */
package com.dalmedor.proemailer.viewModels

import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmedor.core.setupAccount.SetupAccountRepository
import com.dalmedor.core.user.UserDetailsRepository
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.network.MessageHandler

class SetupAccountViewModel(
    val userDetailsRepository: UserDetailsRepository,
    val setupAccountRepository: SetupAccountRepository,
) : ViewModel() {

    val errorHandler = MessageHandler()

    /**
     * Public mutable flow, so collaborators outside the class can write it; observers read state.
     */
    val mutableState = MutableStateFlow(ViewState())

    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    init {
        errorHandler.attach(this)
    }

    fun setupAccount(code: String, email: String) {
        // The launch returns at once, and the registration is cancelled if the view model is
        // cleared.
        viewModelScope.launch {
           RegisterForGmailAction(code, email, this@SetupAccountViewModel).execute()
        }
    }

    /**
     * The Google sign-in answer: the account's server auth code and address register Gmail; a
     * failed or cancelled sign-in shows its status and the step stays.
     */
    fun handleResult(result: ActivityResult) {
        try {
            // The account is read from the result's intent; getResult throws ApiException when the
            // sign-in did not succeed.
            val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
            // A null auth code or email is passed on as an empty string.
            setupAccount(account.serverAuthCode.orEmpty(), account.email.orEmpty())
        } catch (e: ApiException) {
            errorHandler.showMessage(this, GoogleSignInStatusCodes.getStatusCodeString(e.statusCode))
        }
    }

    /**
     * Starts with isLoading false and flowState NONE.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val flowState: SetupAccountFlowState = SetupAccountFlowState.NONE,
    )

    enum class SetupAccountFlowState {
        NONE,
        GOTO_PLAN_REQUEST,
    }
}
