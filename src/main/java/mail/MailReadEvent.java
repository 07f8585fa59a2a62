/*
 * Event carrying the id of a message that was read. Two events are equal exactly when their
 * message ids are equal, and the hash follows the id.
 */
package mail;

import events.AppEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event for mail read
 */
public final class MailReadEvent implements AppEvent {

    public final String messageId;

    /**
     * The constructor rejects a null id, so equals and hashCode can use messageId without null
     * checks.
     */
    public MailReadEvent(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        this.messageId = messageId;
    }

    @Override
    public final String toString() {
        return new StringBuilder("MailReadEvent(messageId=").append(this.messageId).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MailReadEvent)) {
            return false;
        }
        MailReadEvent mailReadEvent = (MailReadEvent) obj;

        return Intrinsics.areEqual(this.messageId, mailReadEvent.messageId);
    }

    @Override
    public final int hashCode() {
        return this.messageId.hashCode();
    }
}
