/*
 * Holds send-mail screen data in two StateFlows. state carries SendMailEffect values (idle,
 * loading, success with a thread id), and effects carries SendMailViewState with the loading flag
 * and the generated subject, message and prompt. A MessageHandler is attached at construction.
 */
package com.dalmedor.proemailer.viewModels

import androidx.lifecycle.ViewModel
import app.network.MessageHandler
import com.dalmedor.core.inbox.InboxRepository
import com.dalmedor.core.user.UserDetailsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SendMailViewModel(
    internal val inboxRepository: InboxRepository,
    private val userDetailsRepository: UserDetailsRepository
) : ViewModel() {

    internal val messageHandler = MessageHandler()

    /**
     * Starts Idle until a loading or success effect is set.
     */
    internal val mutableState = MutableStateFlow<SendMailEffect>(SendMailEffect.Idle)
    internal val state: StateFlow<SendMailEffect> = mutableState.asStateFlow()

    sealed class SendMailEffect {
        object Idle : SendMailEffect()
        data class Loading(val show: Boolean, val resourceId: Int) : SendMailEffect()
        data class SendMailSuccess(val threadId: String) : SendMailEffect()
    }

    val mutableEffects: MutableStateFlow<SendMailViewState> = MutableStateFlow(SendMailViewState())
    val effects: StateFlow<SendMailViewState> = mutableEffects.asStateFlow()


    /**
     * Starts not loading with an empty subject, message and prompt.
     */
    data class SendMailViewState(
        val isLoading: Boolean = false,
        val gptGeneratedMessage: String = "",
        val gptGeneratedSubject: String = "",
        val prompt: String = "",
    )

    init {
        messageHandler.attach(this)
    }


    /**
     * Must be called from a coroutine. It throws NullPointerException when the repository returns
     * no user.
     */
    suspend fun getGmailId(): String {
        val user = userDetailsRepository.user()
        return user!!.gmail.email
    }
}
