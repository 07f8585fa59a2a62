/*
 * Inbox screen state for email threads, published as the `viewState` and `events` StateFlows and
 * written through their mutable twins. `init` starts collectors for user details (training
 * progress), the AI-mode flag, event-bus `SyncTasks` and `MailReadEvent`, and account-creation
 * results, so each of these can start a reload or change the state. Every load goes through
 * `loadThreads`, which cancels the previous jobs and picks either the AI fetch or a general thread
 * fetch from `inboxMode` and the current view state. `fetchDeltaForAiMode` uses the shared
 * `currentPage`/`totalPages` paging counters to refetch the current AI page after a mark
 * operation.
 */
package com.dalmedor.proemailer.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmedor.core.data.BasePaginationResponse
import com.dalmedor.core.data.Result
import com.dalmedor.core.data.toSuccess
import com.dalmedor.core.inbox.InboxRepository
import com.dalmedor.core.inbox.response.AiThreadResponse
import com.dalmedor.core.inbox.response.ThreadResponse
import com.dalmedor.core.setupAccount.SetupAccountRepository
import com.dalmedor.core.user.UserDetailsRepository
import com.dalmedor.core.user.model.Indicator
import events.EventBus
import events.SyncTasks
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mail.MailReadEvent
import app.viewmodel.collectors.removeMailFromAiList
import mail.MailThread
import app.network.MessageHandler

class InboxViewModel(
    internal val inboxRepository: InboxRepository,
    internal val userDetailsRepository: UserDetailsRepository,
    internal val setupAccountRepository: SetupAccountRepository,
) : ViewModel() {
    /**
     * `init` attaches this reporter to the view model, and `showError` forwards messages to it.
     */
    internal val errorReporter = MessageHandler()
    @JvmField
    internal val mutableViewState = MutableStateFlow(ViewState())
    val viewState = mutableViewState.asStateFlow()

    @JvmField
    internal val mutableEvents = MutableStateFlow<UiEvent>(UiEvent.Idle)
    val events = mutableEvents.asStateFlow()

    @JvmField
    internal val timeZone = TimeZone.getDefault()

    internal var searchText = ""
    @JvmField
    internal var refreshJob: Job? = null
    /**
     * `loadThreads` cancels this job before launching a new one, so an older load does not keep
     * running alongside a newer one.
     */
    internal var loadJob: Job? = null

    /**
     * This is the user's preferred mode from `inboxStateFlow`, kept apart from `viewState.state`,
     * which can also be Search; `clearSearch` copies this value back into the view state.
     */
    internal var inboxMode: InboxMode = InboxMode.Inbox
    @JvmField
    internal var nextPageToken: String? = null
    /**
     * The last AI page loaded: 1 after the first load, one more for each next page fetched.
     */
    @JvmField
    internal val currentPage = AtomicInteger(1)
    @JvmField
    internal var totalPages = 1

    init {
        errorReporter.attach(this)
        viewModelScope.launch {
            launch {
                userDetailsRepository.userDetailsFlow.collect {
                    mutableViewState.update { currentState ->
                        currentState.copy(
                            trainingData = TrainingData(
                                overallProgress = it.training.overallProgress,
                                indicator = it.training.indicator,
                                urlQueryParam = it.training.dashboardRedirectUrl.queryParam,
                            )
                        )
                    }
                }
            }

            launch {
                userDetailsRepository.inboxStateFlow.collect {
                    // A true flag selects AiMode and false selects Inbox, and each emission
                    // triggers a fresh load in the newly chosen mode.
                    inboxMode = if (it) {
                        InboxMode.AiMode
                    } else {
                        InboxMode.Inbox
                    }
                    loadThreads()
                }
            }
        }

        viewModelScope.launch {
            // reload the list whenever a sync task event arrives
            EventBus.events.map { it.event }.filterIsInstance<SyncTasks>().collect {
                // Checks that the collecting coroutine is still active before reloading.
                if (isActive) {
                    loadThreads()
                }
            }
        }

        viewModelScope.launch {
            EventBus.events.map { it.event }.filterIsInstance<MailReadEvent>().collect { mailReadEvent ->
                if (isActive) {
                    // only applies in AI mode, i.e. not while the user is searching threads
                    if (viewState.value.state == InboxMode.AiMode) {
                        val localMessageIds = arrayOf(mailReadEvent.messageId)
                        // Launching separately lets this collector move on to the next read event
                        // without waiting for the removal to finish.
                        viewModelScope.launch {
                            removeMailFromAiList(localMessageIds)
                        }
                    }
                }
            }
        }

        viewModelScope.launch {
            setupAccountRepository.userCreationResultFlow.onEach {
                when (it) {
                    is Result.EmptySuccess -> {
                        mutableViewState.update { state ->
                            state.copy(
                                isLoading = false
                            )
                        }
                        // After the 200 ms pause, the URL event is only emitted if the coroutine
                        // is still active.
                        delay(200)
                        if (isActive) mutableEvents.update { _ ->
                            UiEvent.LaunchUrl("https://portal.example/finish-creation")
                        }
                    }

                    is Result.Error -> {
                        mutableViewState.update { state ->
                            state.copy(
                                isLoading = false
                            )
                        }
                        // On failure the event goes back to Idle after 500 ms, and the user is not
                        // sent to any URL.
                        delay(500)
                        if (isActive) mutableEvents.update { _ ->
                            UiEvent.Idle
                        }
                    }

                    else -> {}
                }
            }.collect()
        }
    }

    /**
     * AI responses carry no subject, so an empty string takes its place, and the replied flag is
     * always false.
     */
    internal fun List<AiThreadResponse>.toAiThreadModels() = this.map {
        MailThread(
            it.threadId,
            it.messageId,
            it.time,
            it.name,
            "",
            it.summary,
            false,
            it.read,
        )
    }

    internal fun List<ThreadResponse>.toThreadModels() = this.map {
        MailThread(
            it.threadId,
            it.messageId,
            it.time,
            it.name.ifBlank { it.from.firstOrNull() ?: "" },
            it.subject,
            it.emailSnippet,
            it.isReplied,
            it.seen,
        )
    }

    fun loadThreads(sendLoading: Boolean = false, searchQuery: String = "") {
        refreshJob?.cancel()
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Even in AI mode, a Search view state sends the request down the general thread path,
            // so AI mode still searches through `FetchThreadsCoroutine`.
            if (inboxMode == InboxMode.AiMode && viewState.value.state != InboxMode.Search) {
                fetchAiThreads(sendLoading)
            } else {
                // `searchQuery` is only passed on in this branch, and the AI fetch ignores it.
                FetchThreadsCoroutine(this@InboxViewModel, sendLoading, searchQuery)()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun fetchDeltaForAiMode(
        markResult: Result<*>,
        localList: List<String>
    ): Flow<Result<Pair<List<MailThread>?, Int>>> {
        // With currentPage 2 and totalPages 3, page 2 is fetched again. With currentPage 3 and
        // totalPages 3, Success(null to 3) is emitted and no request is made.
        return if (currentPage.get() < totalPages) {
            // Only a non-success mark result reaches the unchecked cast below, and it is emitted
            // unchanged.
            if (markResult is Result.Success || markResult is Result.EmptySuccess) {
                inboxRepository.getAiThreads(currentPage.get()).map {
                    when (it) {
                        is Result.Success -> {
                            var delta: Pair<List<MailThread>?, Int> =
                                Pair(null, it.data.totalPages)
                            // With 20 docs and a local list of 3 ids, the last 3 mapped threads
                            // form the delta. If the thread list already holds all of them, the
                            // pair stays null with the page's totalPages.
                            if (it.data.docs.isNotEmpty()) {
                                // hand back the fetched threads only when the current list doesn't contain them all
                                if (!viewState.value.threadList.containsAll(
                                        it.data.docs.toAiThreadModels().takeLast(localList.size)
                                    )
                                ) {
                                    val deltaItemList = it.data.docs.toAiThreadModels().takeLast(
                                        n = localList.size,
                                    )

                                    delta = Pair(deltaItemList, it.data.totalPages)
                                }
                            }

                            // Either branch ends as a Success carrying the pair, so the caller
                            // always receives the latest totalPages.
                            delta.toSuccess()
                        }

                        is Result.Error -> {
                            it
                        }

                        is Result.EmptySuccess -> {
                            it
                        }
                    }
                }
            } else {
                flow { emit(markResult as Result<Pair<List<MailThread>?, Int>>) }
            }
        } else flow { emit(Result.Success(Pair(null, totalPages))) }
    }

    /**
     * `isLoading` starts as true, so the first render shows loading until a collector clears it.
     */
    data class ViewState(
        val isLoading: Boolean = true,
        val trainingData: TrainingData = TrainingData(),

        val threadList: List<MailThread> = listOf(),

        val isNextPageLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val state: InboxMode = InboxMode.Inbox,

        val lastPageLoaded: Boolean = false,
    )

    data class TrainingData(
        val overallProgress: Float = 0f,
        val indicator: Indicator = Indicator.LOW,
        val urlQueryParam: String = ""
    )

    /**
     * Kept in a StateFlow, so an event stays current until it is replaced, for example by Idle
     * after a failed account creation.
     */
    sealed class UiEvent {
        object Idle : UiEvent()

        data class Loading(val show: Boolean) : UiEvent()

        data class LaunchUrl(val url: String) : UiEvent()
    }

    enum class InboxMode {
        Inbox,
        Search,
        AiMode,
    }

    fun clearSearch() {
        searchText = ""
        // The state is reset before `loadThreads`, so the mode check there no longer sees Search
        // and can choose the AI fetch again.
        mutableViewState.update { currentState -> currentState.copy(state = inboxMode) }
        loadThreads()
    }

    fun showError(message: String) {
        errorReporter.showMessage(this, message)
    }
}
