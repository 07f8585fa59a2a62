/*
 * Casts each envelope's event to EmptyEvent and passes it downstream; other payloads throw
 * ClassCastException.
 */
package app.hilt

import events.EmptyEvent
import events.EventBus
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector<T>(
    private val downstream: FlowCollector<EmptyEvent>
) : FlowCollector<EventBus.Envelope> {
    override suspend fun emit(value: EventBus.Envelope) {
        downstream.emit(value.event as EmptyEvent)
    }
}
