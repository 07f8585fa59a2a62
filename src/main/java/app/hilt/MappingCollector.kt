package app.hilt

import com.dalmedor.core.custom.EmptyEvent
import com.dalmedor.core.custom.Events
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector<T>(
    private val downstream: FlowCollector<EmptyEvent>
) : FlowCollector<Events.Envelope> {
    override suspend fun emit(value: Events.Envelope) {
        // Throws ClassCastException for any other payload, so this must sit behind a filter.
        downstream.emit(value.event as EmptyEvent)
    }
}
