package mail;

import f0.j_2;

import fd.Intrinsics;

import mb.Event;

/**
 * Event for mail read
 */
public final class MailReadEvent implements Event {

    public final String messageId;

    public MailReadEvent(String messageId) {
        Intrinsics.f(messageId, "messageId");
        this.messageId = messageId;
    }

    @Override
    public final String toString() {
        return j_2.b(new StringBuilder("MailReadEvent(messageId="), this.messageId, ')');
    }

    /**
     * Two events are equal exactly when their messageId strings are equal. hashCode uses the same
     * field, so both agree when events serve as map keys.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MailReadEvent)) {
            return false;
        }
        MailReadEvent mailReadEvent = (MailReadEvent) obj;

        return Intrinsics.a(this.messageId, mailReadEvent.messageId);
    }

    @Override
    public final int hashCode() {
        return this.messageId.hashCode();
    }
}
