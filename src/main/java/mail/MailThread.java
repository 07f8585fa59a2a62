/*
 * Immutable mail-thread summary that can cross Android component or process boundaries as a
 * Parcelable: writeToParcel flattens the eight fields in a fixed order, and the nested creator
 * reads them back in that same order into the main constructor. The masked constructor fills in
 * defaults before that constructor's null checks run, which is how the no-argument constructor
 * yields an all-default instance. equals, hashCode and toString cover every field, so two
 * instances with equal values are interchangeable in maps and sets.
 */
package mail;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MailThread implements Parcelable {
    /**
     * Android finds this static field by name when unparceling, so it must stay public and static.
     */
    public static final Parcelable.Creator<MailThread> CREATOR = new MailThreadCreator();
    public final String threadId;
    public final String messageId;
    public final long timestamp;
    public final String name;
    public final String subject;
    public final String body;
    public final boolean isReplied;
    public final boolean isRead;

    public static final class MailThreadCreator implements Parcelable.Creator<MailThread> {
        @Override
        public final MailThread createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Argument order must mirror writeToParcel exactly, and the booleans are rebuilt from
            // the 1/0 ints written there. A null string read here makes the constructor's null
            // checks throw.
            return new MailThread(parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public final MailThread[] newArray(int size) {
            return new MailThread[size];
        }
    }

    public MailThread() {
        // Mask 255 sets all eight low bits, so every null and zero passed here is replaced by an
        // empty string, 0L or false before the null checks see it.
        this(null, null, 0L, null, null, null, false, false, 255);
    }

    /**
     * All five strings must be non-null, or checkNotNullParameter throws. The timestamp and both
     * flags are stored as given, with no range check.
     */
    public MailThread(String threadId, String messageId, long timestamp, String name, String subject, String body, boolean isReplied, boolean isRead) {
        Intrinsics.checkNotNullParameter(threadId, "threadId");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(body, "body");
        this.threadId = threadId;
        this.messageId = messageId;
        this.timestamp = timestamp;
        this.name = name;
        this.subject = subject;
        this.body = body;
        this.isReplied = isReplied;
        this.isRead = isRead;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MailThread)) {
            return false;
        }
        MailThread mailThread = (MailThread) obj;
        if (!Intrinsics.areEqual(this.threadId, mailThread.threadId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, mailThread.messageId)) {
            return false;
        }
        if (this.timestamp != mailThread.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, mailThread.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subject, mailThread.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, mailThread.body)) {
            return false;
        }
        if (this.isReplied != mailThread.isReplied) {
            return false;
        }
        return this.isRead == mailThread.isRead;
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier fold over the fields in declaration order. For example, if every
        // earlier term is 0, isReplied true adds 31 and isRead true adds 1 to the final value.
        int result = (this.threadId.hashCode() * 31 + this.messageId.hashCode()) * 31;
        result = (result + Long.hashCode(this.timestamp)) * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + this.subject.hashCode()) * 31;
        result = (result + this.body.hashCode()) * 31;
        result = (result + (this.isReplied ? 1 : 0)) * 31;
        return result + (this.isRead ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The label is Thread(, not the class name.
        StringBuilder sb = new StringBuilder("Thread(threadId=");
        sb.append(this.threadId);
        sb.append(", messageId=");
        sb.append(this.messageId);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", subject=");
        sb.append(this.subject);
        sb.append(", body=");
        sb.append(this.body);
        sb.append(", isReplied=");
        sb.append(this.isReplied);
        sb.append(", isRead=");
        return sb.append(this.isRead).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order here defines the layout the creator reads back, so reordering only one
        // side scrambles the fields.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.threadId);
        parcel.writeString(this.messageId);
        parcel.writeLong(this.timestamp);
        parcel.writeString(this.name);
        parcel.writeString(this.subject);
        parcel.writeString(this.body);
        parcel.writeInt(this.isReplied ? 1 : 0);
        parcel.writeInt(this.isRead ? 1 : 0);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public MailThread(String threadId, String messageId, long timestamp, String name, String subject, String body, boolean isReplied, boolean isRead, int mask) {
        // The bits map as follows: 1 threadId, 2 messageId, 4 timestamp, 8 name, 0x10 subject,
        // 0x20 body, 0x40 isReplied and 0x80 isRead. For example, mask 0x24 resets only the
        // timestamp to 0 and the body to an empty string.
        this((mask & 1) != 0 ? "" : threadId, (mask & 2) != 0 ? "" : messageId, (mask & 4) != 0 ? 0L : timestamp, (mask & 8) != 0 ? "" : name, (mask & 0x10) != 0 ? "" : subject, (mask & 0x20) != 0 ? "" : body, (mask & 0x40) != 0 ? false : isReplied, (mask & 0x80) != 0 ? false : isRead);
    }
}
