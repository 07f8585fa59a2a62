/*
 * Collects the Gmail watch flow only for its side effects and discards every emitted value.
 */
package app.viewmodel.collectors

import com.dalmedor.proemailer.viewModels.InboxViewModel
import kotlinx.coroutines.flow.collect

    suspend fun InboxViewModel.watchApiCall() {
        setupAccountRepository.watchGmail()
            .collect()
    }
