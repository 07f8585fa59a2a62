/*
 * Loads one thread's messages from the inbox repository into the thread view model's state. invoke
 * collects the repository flow. Before the first emission it sets a loading or refreshing flag.
 * Each success replaces the state with the mapped message list, and an error clears both flags but
 * keeps the current list.
 */
package com.dalmedor.proemailer.viewModels

import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import mail.ThreadMessage

/**
 * Fetches the messages of a specific thread by its ID.
 * It handles loading states, updates the view state with the fetched messages, and manages refresh indicators.
 */
internal class FetchMessagesByThreadIdSuspend(
    private val viewModel: ThreadMessagesViewModel,
    private val threadId: String,
    private val showLoader: Boolean
) {
    suspend operator fun invoke() {
        // invoke suspends until this flow completes and handles every emitted result in order, so
        // a flow that emits several times rebuilds the list each time.
        viewModel.inboxRepository.readMessagesByThreadId(threadId)
            .onStart {
                viewModel.mutableState.update {
                    if (showLoader) it.copy(isRefreshing = true) else it.copy(isLoading = true)
                }
            }.collect { result ->
                result.onSuccess { threads ->
                    viewModel.mutableState.update {
                        // The whole state is built anew rather than copied, so any field not
                        // passed here takes its constructor default.
                        ThreadMessagesViewModel.ViewState(
                            isLoading = false,
                            isRefreshing = false,
                            messageThreadList = threads.messages.map {
                                // The sender address is the first entry of from, or an empty
                                // string when from is empty; with a blank name and from ["a@x"],
                                // both the display name and the address become "a@x".
                                ThreadMessage(
                                    it.messageId,
                                    it.headerMessageId,
                                    threadId,
                                    it.time,
                                    it.subject,
                                    it.to,
                                    it.cc,
                                    // Display name, falling back to the first sender address when blank
                                    it.name.ifBlank { it.from.firstOrNull() ?: "" },
                                    it.from.firstOrNull() ?: "",
                                    it.plainTextBody,
                                    it.htmlBody,
                                    it.isReplied,
                                    it.references,
                                    it.inReplyTo,
                                    it.name,
                                    it.seen
                                )
                            }
                        )
                    }
                }.onError { message ->
                    viewModel.mutableState.update { it.copy(isLoading = false, isRefreshing = false) }
                }
            }
    }

}
