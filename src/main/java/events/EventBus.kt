package events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A payload carried on the bus.
 */
interface AppEvent

/**
 * Type 1: the session ended.
 */
object EmptyEvent : AppEvent

/**
 * Type 2: the inbox must be reloaded (a new mail arrived, a mail was sent).
 */
object SyncTasks : AppEvent

/**
 * Type 3: the thread with this id changed.
 */
data class ThreadEvent(val threadId: String) : AppEvent

/**
 * The app-wide event bus: a shared flow of (type, event) envelopes. Collectors pick envelopes by
 * type and payload class.
 */
object EventBus {
    class Envelope(val type: Int, val event: AppEvent)

    private val mutableEvents = MutableSharedFlow<Envelope>(extraBufferCapacity = 64)
    val events: SharedFlow<Envelope> = mutableEvents.asSharedFlow()

    suspend fun dispatch(type: Int, event: AppEvent) = mutableEvents.emit(Envelope(type, event))

    /**
     * For callers outside a coroutine; the buffer takes the envelope without suspending.
     */
    fun publish(type: Int, event: AppEvent) {
        mutableEvents.tryEmit(Envelope(type, event))
    }
}
