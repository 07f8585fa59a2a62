/*
 * Shows one mail thread as a Compose screen themed with AppTheme and backed by
 * ThreadMessagesViewModel. newInstance stores the thread and message ids in the arguments, and the
 * lazy properties read them on first access. Each time the view is created, the fragment starts
 * fetching that thread's messages. The host activity must implement Listener.
 */
package app.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.dalmedor.proemailer.viewModels.ThreadMessagesViewModel
import androidx.compose.runtime.currentComposer
import app.theme.AppTheme
import mail.ThreadMessage

class ThreadMessagesFragment : HiltFragment() {

    interface Listener {
        fun openSendMail(currentFragment: Fragment, viewType: SendMailFragment.ViewType?, threadMessage: ThreadMessage? = null)
    }

    /**
     * Throws IllegalStateException on first read if the arguments carry no thread id, as when the
     * fragment was not built through newInstance.
     */
    val threadId: String by lazy {
        arguments?.getString(ARGUMENT_THREAD_ID)
            ?: throw IllegalStateException("thread_id required")
    }
    /**
     * A null messageId passed to newInstance reads back here as an empty string.
     */
    val messageId: String by lazy { arguments?.getString(ARGUMENT_MESSAGE_ID) ?: "" }

    val viewModel: ThreadMessagesViewModel by viewModels()
    var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Listener throws ClassCastException here.
        listener = context as Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                ThreadMessagesContent(this@ThreadMessagesFragment).invoke(currentComposer, 0)
            }
        }
    }.also {
        // Launched in viewModelScope rather than the view lifecycle, so the fetch outlives the
        // view until the view model is cleared.
        val model = viewModel
        model.viewModelScope.launch {
            model.fetchMessagesByThreadId(threadId, false)
        }
    }

    companion object {
        private const val ARGUMENT_THREAD_ID = "thread_id"
        private const val ARGUMENT_MESSAGE_ID = "message_id"

        /**
         * Both ids go into the arguments bundle; a null messageId is stored as null.
         */
        fun newInstance(threadId: String, messageId: String?): ThreadMessagesFragment =
            ThreadMessagesFragment().apply {
                arguments = android.os.Bundle().apply {
                    putString(ARGUMENT_THREAD_ID, threadId)
                    putString(ARGUMENT_MESSAGE_ID, messageId)
                }
            }
    }
}
