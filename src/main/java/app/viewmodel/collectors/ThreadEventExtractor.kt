package app.viewmodel.collectors

import events.EventBus
import events.ThreadEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps envelope payload to [ThreadEvent] and forwards to [downstream].
 */
internal class ThreadEventExtractor<T>(
    private val downstream: FlowCollector<ThreadEvent>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val env = value as EventBus.Envelope
        // Expects upstream filtering to ThreadEvent payloads; any other payload throws
        // ClassCastException.
        downstream.emit(env.event as ThreadEvent)
    }
}
