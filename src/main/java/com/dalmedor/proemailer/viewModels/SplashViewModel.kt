/*
 * Serves the splash screen's force-update check and a one-field view state. isForceUpdate asks the
 * repository for the current version's update priority, maps it through SplashForceUpdateFlow and
 * reads only the first value. A failed result or an empty flow both give false.
 */
package com.dalmedor.proemailer.viewModels

import androidx.lifecycle.ViewModel
import com.dalmedor.core.splashscreen.SplashRepository
import com.dalmedor.core.user.UserDetailsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import app.network.MessageHandler

class SplashViewModel(
    val userDetailsRepository: UserDetailsRepository,
    val splashRepository: SplashRepository
) : ViewModel() {

    val errorHandler = MessageHandler()

    internal val mutableState = MutableStateFlow(ViewState())

    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    init {
        errorHandler.attach(this)
    }

    data class ViewState(val state: Int = 1)

    suspend fun isForceUpdate(): Boolean {
        return SplashForceUpdateFlow(splashRepository.getUpdatePriorityByCurrentVersion(8))
            .firstOrNull() ?: false
    }
}
