/*
 * Binds a SettingsFragment's view model to its UI in the caller's scope: save tracks view-state
 * validity, and a back event triggers back navigation.
 */
package app.login

import com.dalmedor.proemailer.viewModels.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.initCollectors(fragment: SettingsFragment) {
    fragment.apply {
        // Each collector gets its own launch, since collect suspends until its flow ends.
        launch {
            viewModelLazy.value.viewState.collect {
                binding.tvSave.isEnabled = it.isValid
            }
        }
        launch {
            viewModelLazy.value.events.collect { event ->
                if (event == SettingsViewModel.SettingsEvent.BackEvent)
                    activity?.onBackPressed()
            }
        }
    }
}
