package app.viewmodel.collectors

import events.EventBus
import kotlinx.coroutines.flow.FlowCollector
import mail.MailReadEvent

/**
 * Unwraps the payload of a bus message and passes it on as a [MailReadEvent].
 */
class MailReadEventMapper<T>(
    private val downstream: FlowCollector<MailReadEvent>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException if value is not an Envelope or its payload is not a
        // MailReadEvent.
        val wrapped = (value as EventBus.Envelope).event
        downstream.emit(wrapped as MailReadEvent)
    }
}
