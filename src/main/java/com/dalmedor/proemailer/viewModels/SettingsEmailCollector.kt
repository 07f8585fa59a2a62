/*
 * Copies each emitted user's email signature into the settings view state; isValid becomes true
 * only when that signature differs from the one already held.
 */
package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.user.model.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SettingsEmailCollector(
    private val settingsViewModel: SettingsViewModel,
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        settingsViewModel.mutableViewState.update { state ->
            state.copy(
                signature = value.emailSignature,
                isValid = settingsViewModel.viewState.value.signature != value.emailSignature
            )
        }
    }
}
