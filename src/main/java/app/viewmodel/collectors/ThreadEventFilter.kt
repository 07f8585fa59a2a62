package app.viewmodel.collectors

import events.EventBus
import events.ThreadEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters collected [EventBus.Envelope] items: only envelopes with [eventType] carrying a ThreadEvent are passed downstream.
 */
internal class ThreadEventFilter<T>(
    private val downstream: FlowCollector<T>,
    private val eventType: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException unless every collected value is an EventBus.Envelope.
        val env = value as EventBus.Envelope
        if (env.type == eventType) {
            // Envelopes with a matching id but another payload type are dropped.
            when (env.event) {
                is ThreadEvent -> downstream.emit(value)
            }
        }
    }
}
