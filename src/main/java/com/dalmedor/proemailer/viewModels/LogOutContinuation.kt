/*
 * Logs out on the device: stored auth token data and user details are cleared first, then a logout
 * event is published for the screen to act on.
 */
package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.login.datasource.AuthTokenLocalDatasource
import com.dalmedor.proemailer.viewModels.SettingsViewModel.SettingsEvent
import kotlinx.coroutines.flow.update

suspend fun SettingsViewModel.logOutContinuation() {

    val localDatasource: AuthTokenLocalDatasource = this.settingsRepository.localDatasource
    localDatasource.clearData()
    this.userDetailsRepository.clearData()
    this.mutableEvents.update {
        SettingsEvent.LogoutEvent
    }

}
