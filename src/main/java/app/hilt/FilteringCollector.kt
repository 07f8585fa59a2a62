package app.hilt

import com.dalmedor.core.custom.EmptyEvent
import com.dalmedor.core.custom.Events
import kotlinx.coroutines.flow.FlowCollector

// Passes on only envelopes of the given type that carry an EmptyEvent
class FilteringCollector<T>(
    private val upstream: FlowCollector<Events.Envelope>,
    private val type: Int
) : FlowCollector<Events.Envelope> {
    override suspend fun emit(value: Events.Envelope) {
        // Envelopes failing either check are dropped silently, never passed upstream.
        if (value.type == type && value.event is EmptyEvent) upstream.emit(value)
    }
}
