/*
 * Loads and refreshes the messages of a mail thread and marks them read. On creation it collects
 * the app-wide EventBus for the view model's lifetime, passing events through ThreadEventFilter
 * and ThreadEventExtractor to ThreadMessageCollector, which reloads the named thread without a
 * loader. FetchMessagesByThreadIdSuspend does the fetching and MarkAsReadCoroutine does the
 * marking; both receive this view model.
 */
package com.dalmedor.proemailer.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewmodel.collectors.MarkAsReadCoroutine
import app.viewmodel.collectors.ThreadEventExtractor
import app.viewmodel.collectors.ThreadEventFilter
import com.dalmedor.core.inbox.InboxRepository
import events.AppEvent
import events.EventBus
import events.ThreadEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mail.ThreadMessage

class ThreadMessagesViewModel(val inboxRepository: InboxRepository) : ViewModel() {
  /**
   * Ids of the messages already marked read, so each is sent once.
   */
  internal val messages = ArrayList<String>()

  internal val mutableState: MutableStateFlow<ViewState> = MutableStateFlow(
    ViewState()
  )

  val state: StateFlow<ViewState> = mutableState.asStateFlow()

  data class ViewState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val messageThreadList: List<ThreadMessage> = emptyList(),
  )

  init {
    viewModelScope.launch {
      // The collector gets the launching coroutine's scope and ignores events once that scope is
      // no longer active.
      EventBus.events.collect(
        ThreadEventFilter(ThreadEventExtractor(ThreadMessageCollector(this, this@ThreadMessagesViewModel)), 3)
      )
    }

  }

  /**
   * Marks the message read on the server. Returns at once; the work runs in the view model's scope.
   */
  fun markAsRead(messageId: String) {
    viewModelScope.launch { MarkAsReadCoroutine(this@ThreadMessagesViewModel, messageId).invoke() }
  }

  /**
   * Reloads every message of the thread, showing the refresh indicator.
   */
  fun refresh(threadId: String) {
    // Passes true for showLoader, whereas event-driven reloads pass false.
    viewModelScope.launch { fetchMessagesByThreadId(threadId, true) }
  }

  suspend fun fetchMessagesByThreadId(threadId: String, showLoader: Boolean) {
    FetchMessagesByThreadIdSuspend(this, threadId, showLoader)()
  }

  class ThreadMessageCollector(
    private val scope: CoroutineScope,
    private val viewModel: ThreadMessagesViewModel,
  ) : FlowCollector<AppEvent> {

    override suspend fun emit(value: AppEvent) {
      if (scope.isActive) {
        // Relies on the wrapping filter and extractor to deliver only thread events; any other
        // AppEvent makes the cast throw.
        val id = (value as ThreadEvent).threadId
        // Each event starts its own fetch, so emit returns at once and several reloads may run
        // together.
        viewModel.viewModelScope.launch {
          viewModel.fetchMessagesByThreadId(id, false)
        }
      }
    }
  }
}
