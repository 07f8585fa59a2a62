package app.viewmodel.collectors

import events.EventBus
import kotlinx.coroutines.flow.FlowCollector
import mail.MailReadEvent

/**
 * Passes on bus messages of the given type whose payload is a [MailReadEvent].
 */
class MailReadEventFilter<T>(
    private val downstream: FlowCollector<T>,
    private val eventType: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException for any value that is not an EventBus.Envelope.
        val envelope = value as EventBus.Envelope
        // Anything else is dropped without error, and the whole message is passed on.
        if (envelope.type == eventType && envelope.event is MailReadEvent) {
            downstream.emit(value)
        }
    }
}
