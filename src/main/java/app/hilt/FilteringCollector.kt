package app.hilt

import events.EmptyEvent
import events.EventBus
import kotlinx.coroutines.flow.FlowCollector

// Passes on only envelopes of the given type that carry an EmptyEvent
class FilteringCollector<T>(
    private val downstream: FlowCollector<EventBus.Envelope>,
    private val type: Int
) : FlowCollector<EventBus.Envelope> {
    override suspend fun emit(value: EventBus.Envelope) {
        // Envelopes failing either check are dropped silently, never passed on.
        if (value.type == type && value.event is EmptyEvent) downstream.emit(value)
    }
}
