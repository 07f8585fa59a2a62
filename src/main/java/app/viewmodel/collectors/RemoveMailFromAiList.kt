/*
 * Fetches an AI-mode delta for the given mail ids from an empty result and collects it with those
 * same ids.
 */
package app.viewmodel.collectors

import com.dalmedor.core.data.Result
import com.dalmedor.proemailer.viewModels.InboxResultCollector
import com.dalmedor.proemailer.viewModels.InboxViewModel

suspend fun InboxViewModel.removeMailFromAiList(mailIds: Array<String>) {
    fetchDeltaForAiMode(
        Result.EmptySuccess,
        mailIds.toList()
    ).collect(InboxResultCollector(false, this, mailIds.toList()))
}
