/*
 * Cancels any pending refresh and load jobs, then passes the new inbox state to the user details
 * repository.
 */
package app.viewmodel.collectors

import com.dalmedor.proemailer.viewModels.InboxViewModel

    suspend fun InboxViewModel.toggleInboxState(
        isActive: Boolean
    ) {
        refreshJob?.cancel(null)
        loadJob?.cancel(null)
        with(userDetailsRepository) {
            updateInboxState(isActive)
        }
    }
