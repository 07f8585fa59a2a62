/*
 * Runs one AI mail generation for the compose screen when invoked with a CoroutineScope, which it
 * ignores. It first puts the given prompt into the view model's effects state if that prompt is
 * blank. It then asks the inbox repository for a new mail, or for a reply when a reply target
 * exists. Finally it collects the resulting flow, writing the loading flag and the generated
 * subject and body back into the same effects state.
 */
package com.dalmedor.proemailer.viewModels

import com.dalmedor.core.inbox.request.GenerateMailRequest
import com.dalmedor.core.inbox.request.GenerateReplyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import mail.ThreadMessage

class GenerateGptMailContinuation(
    val viewModel: SendMailViewModel,
    private val prompt: String,
    private val replyTarget: ThreadMessage?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // An existing non-blank prompt in state wins over the constructor prompt, and both
        // requests below read the prompt from state.
        if (viewModel.effects.value.prompt.isBlank()) {
            viewModel.mutableEffects.update { it.copy(prompt = prompt) }
        }
        val gptRequestFlow =
            when (replyTarget) {
                // A null reply target means a fresh mail; otherwise the reply request also carries
                // the target's thread and message ids.
                null ->
                    viewModel.inboxRepository
                        .generateAiMail(GenerateMailRequest(viewModel.effects.value.prompt))
                else ->
                    viewModel.inboxRepository
                        .generateAiReply(
                            GenerateReplyRequest(
                                viewModel.effects.value.prompt,
                                replyTarget.threadId,
                                replyTarget.messageId,
                            ),
                        )
            }
        gptRequestFlow
            .onStart {
                // Loading turns on when collection starts, and both the success and error branches
                // turn it off again.
                viewModel.mutableEffects.update {
                    it.copy(isLoading = true)
                }
            }.collect { result ->
                result.onSuccess { generatedEmail ->
                    viewModel.mutableEffects.update {
                        it.copy(isLoading = false, gptGeneratedMessage = generatedEmail.body, gptGeneratedSubject = generatedEmail.subject)
                    }
                }.onError {
                    // On error the message is shown first, and the generated fields keep whatever
                    // they held before.
                    viewModel.messageHandler.showMessage(
                        viewModel,
                        it,
                    )
                    viewModel.mutableEffects.update { state ->
                        state.copy(isLoading = false)
                    }
                }
            }
    }
}
