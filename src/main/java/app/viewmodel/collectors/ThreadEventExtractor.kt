package app.viewmodel.collectors

import events.EventBus
import events.StringEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps envelope payload to [StringEvent] and forwards to [upstream].
 */
internal class ThreadEventExtractor<T>(
    private val upstream: FlowCollector<StringEvent>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val env = value as EventBus.Envelope
        // Expects upstream filtering to StringEvent payloads; any other payload throws
        // ClassCastException.
        upstream.emit(env.payload as StringEvent)
    }
}
