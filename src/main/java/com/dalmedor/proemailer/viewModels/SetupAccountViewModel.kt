package com.dalmedor.proemailer.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmedor.core.setupAccount.SetupAccountRepository
import com.dalmedor.core.user.UserDetailsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.network.MessageHandler

class SetupAccountViewModel(
    private val userDetailsRepository: UserDetailsRepository,
    private val setupAccountRepository: SetupAccountRepository,
) : ViewModel() {

    private val errorHandler = MessageHandler()

    private val mutableState = MutableStateFlow(ViewState())

    /**
     * A read-only view of mutableState, which only this class can change.
     */
    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    init {
        errorHandler.attach(this)
    }

    /**
     * Launched in viewModelScope, so it is cancelled when the ViewModel is cleared. This method
     * itself never changes state.
     */
    fun setupAccount(email: String, signature: String) {
        viewModelScope.launch {
           registerForGmailAction(email, signature, this@SetupAccountViewModel)
        }
    }

    /**
     * Starts with isLoading false and flowState 1.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val flowState: Int = 1,
    )
}
