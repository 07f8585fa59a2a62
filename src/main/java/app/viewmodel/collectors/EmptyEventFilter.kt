package app.viewmodel.collectors

import events.EmptyEvent
import events.EventBus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on bus messages of the given type whose payload is an [EmptyEvent].
 */
class EmptyEventFilter<T>(
    private val downstream: FlowCollector<T>,
    private val eventType: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException for any value that is not an EventBus.Envelope.
        val envelope = value as EventBus.Envelope
        // The type and payload class must both match, and the whole message is passed on.
        if (envelope.type == eventType && envelope.event is EmptyEvent) {
            downstream.emit(value)
        }
        // Other event types silently dropped -- no exception.
    }
}
