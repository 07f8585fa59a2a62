package app.viewmodel.collectors

import events.EmptyEvent
import events.EventBus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps the payload of a bus message and passes it on as an [EmptyEvent].
 */
class EmptyEventMapper<T>(
    private val downstream: FlowCollector<EmptyEvent>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException if value is not an Envelope or its payload is not an EmptyEvent.
        val wrapped = (value as EventBus.Envelope).event
        downstream.emit(wrapped as EmptyEvent)
    }
}
