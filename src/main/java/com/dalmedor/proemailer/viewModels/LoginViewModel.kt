/*
 * Holds login screen state as a read-only StateFlow over a mutable flow that starts from default
 * LoginViewState values. LoginFlowState tracks login progress as Idle, Pending or LoggedIn, with
 * LoggedIn carrying the user and current plan. At construction the model keeps both repositories
 * and attaches its own MessageHandler; nothing shown here changes the state.
 */
package com.dalmedor.proemailer.viewModels

import androidx.lifecycle.ViewModel
import app.network.MessageHandler
import com.dalmedor.core.login.LoginRepository
import com.dalmedor.core.user.UserDetailsRepository
import com.dalmedor.core.user.model.User
import com.dalmedor.core.user.response.CurrentPlanResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoginViewModel constructor(
    internal val loginRepository: LoginRepository,
    internal val userDetailsRepository: UserDetailsRepository
) : ViewModel() {

    internal val messageHandler = MessageHandler()

    @JvmField
    internal val mutableState = MutableStateFlow(LoginViewState())
    @JvmField
    internal val state: StateFlow<LoginViewState> = mutableState.asStateFlow()



    sealed class LoginFlowState {
        object Idle : LoginFlowState()
        object Pending : LoginFlowState()
        data class LoggedIn(val user: User, val currentPlan: CurrentPlanResponse) :
            LoginFlowState()
    }

    /**
     * Starts as not loading, newUser true, empty email and Idle flow.
     */
    data class LoginViewState(
        val isLoading: Boolean = false,
        val newUser: Boolean = true,
        val email: String = "",
        @JvmField val flowState: LoginFlowState = LoginFlowState.Idle
    )



    /**
     * The access token defaults to an empty string when not supplied.
     */
    data class UserData(
        val user: User,
        val currentPlan: CurrentPlanResponse,
        val twilioAccessToken: String = ""
    )

    init {
       messageHandler.attach(this)

    }

}
