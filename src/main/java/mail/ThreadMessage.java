/*
 * Immutable Parcelable record of one mail message in a thread, carrying addressing, subject, plain
 * and HTML bodies, reply headers and the read and reply flags. writeToParcel and the nested
 * creator share one fixed field order: the to and cc lists travel as string lists and the two
 * booleans as 1/0 ints. The sixteen-argument constructor is the single entry point for both direct
 * construction and unparceling. equals and hashCode compare all sixteen fields, so instances
 * behave as value keys.
 */
package mail;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ThreadMessage implements Parcelable {
    /**
     * Android looks up this static field by name when unparceling, so it must stay public and
     * static.
     */
    public static final Parcelable.Creator<ThreadMessage> CREATOR = new ThreadMessageCreator();
    public final String messageId;
    public final String headerMessageId;
    public final String threadId;
    public final long timestamp;
    public final String subject;
    public final List<String> to;
    public final List<String> cc;
    public final String displayName;
    public final String from;
    public final String body;
    public final String bodyHtml;
    public final boolean isReplied;
    public final String references;
    public final String inReplyTo;
    public final String name;
    public final boolean seen;

    public static final class ThreadMessageCreator implements Parcelable.Creator<ThreadMessage> {
        @Override
        public final ThreadMessage createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Values are read in writeToParcel's order: three strings, a long, subject, two string
            // lists, four strings, a 1/0 int, three strings and a final 1/0 int. threadId may come
            // back null and is accepted, but a null for any other string or list makes the
            // constructor throw. createStringArrayList builds new ArrayLists, so the receiver does
            // not share list objects with the sender.
            return new ThreadMessage(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final ThreadMessage[] newArray(int size) {
            return new ThreadMessage[size];
        }
    }

    /**
     * threadId is the one reference argument not passed to checkNotNullParameter. It is also the only field
     * treated as possibly null in hashCode.
     */
    public ThreadMessage(String messageId, String headerMessageId, String threadId, long timestamp, String subject, List<String> to, List<String> cc, String displayName, String from, String body, String bodyHtml, boolean isReplied, String references, String inReplyTo, String name, boolean seen) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(headerMessageId, "headerMessageId");
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(to, "to");
        Intrinsics.checkNotNullParameter(cc, "cc");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(bodyHtml, "bodyHtml");
        Intrinsics.checkNotNullParameter(references, "references");
        Intrinsics.checkNotNullParameter(inReplyTo, "inReplyTo");
        Intrinsics.checkNotNullParameter(name, "name");
        this.messageId = messageId;
        this.headerMessageId = headerMessageId;
        this.threadId = threadId;
        this.timestamp = timestamp;
        this.subject = subject;
        // The lists are stored by reference, not copied, so later changes made through the
        // caller's list show up here, in equals and in hashCode.
        this.to = to;
        this.cc = cc;
        this.displayName = displayName;
        this.from = from;
        this.body = body;
        this.bodyHtml = bodyHtml;
        this.isReplied = isReplied;
        this.references = references;
        this.inReplyTo = inReplyTo;
        this.name = name;
        this.seen = seen;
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
        if (!(obj instanceof ThreadMessage)) {
            return false;
        }
        ThreadMessage threadMessage = (ThreadMessage) obj;
        if (!Intrinsics.areEqual(this.messageId, threadMessage.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headerMessageId, threadMessage.headerMessageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.threadId, threadMessage.threadId)) {
            return false;
        }
        if (this.timestamp != threadMessage.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subject, threadMessage.subject)) {
            return false;
        }
        // List equality is element by element and depends on order, so the same recipients in a
        // different order make two messages unequal.
        if (!Intrinsics.areEqual(this.to, threadMessage.to)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cc, threadMessage.cc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, threadMessage.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.from, threadMessage.from)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, threadMessage.body)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyHtml, threadMessage.bodyHtml)) {
            return false;
        }
        if (this.isReplied != threadMessage.isReplied) {
            return false;
        }
        if (!Intrinsics.areEqual(this.references, threadMessage.references)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inReplyTo, threadMessage.inReplyTo)) {
            return false;
        }
        // The last two fields share one branch: name must match before seen is compared.
        if (Intrinsics.areEqual(this.name, threadMessage.name)) {
            return this.seen == threadMessage.seen;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The fold uses the same field order as equals and multiplies by 31 after each term. For
        // example, seen true adds exactly 1 to the final value.
        int result = (this.messageId.hashCode() * 31 + this.headerMessageId.hashCode()) * 31;
        String threadId = this.threadId;
        // A null threadId hashes as 0. This stays consistent with equals, where areEqual treats
        // two nulls as equal.
        result = (result + (threadId == null ? 0 : threadId.hashCode())) * 31;
        result = (result + Long.hashCode(this.timestamp)) * 31;
        result = (result + this.subject.hashCode()) * 31;
        result = (result + this.to.hashCode()) * 31;
        result = (result + this.cc.hashCode()) * 31;
        result = (result + this.displayName.hashCode()) * 31;
        result = (result + this.from.hashCode()) * 31;
        result = (result + this.body.hashCode()) * 31;
        result = (result + this.bodyHtml.hashCode()) * 31;
        result = (result + (this.isReplied ? 1 : 0)) * 31;
        result = (result + this.references.hashCode()) * 31;
        result = (result + this.inReplyTo.hashCode()) * 31;
        result = (result + this.name.hashCode()) * 31;
        return result + (this.seen ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ThreadMessage(messageId=");
        sb.append(this.messageId);
        sb.append(", headerMessageId=");
        sb.append(this.headerMessageId);
        sb.append(", threadId=");
        sb.append(this.threadId);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", subject=");
        sb.append(this.subject);
        sb.append(", to=");
        sb.append(this.to);
        sb.append(", cc=");
        sb.append(this.cc);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", from=");
        sb.append(this.from);
        sb.append(", body=");
        sb.append(this.body);
        sb.append(", bodyHtml=");
        sb.append(this.bodyHtml);
        sb.append(", isReplied=");
        sb.append(this.isReplied);
        sb.append(", references=");
        sb.append(this.references);
        sb.append(", inReplyTo=");
        sb.append(this.inReplyTo);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", seen=");
        return sb.append(this.seen).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.messageId);
        parcel.writeString(this.headerMessageId);
        // writeString accepts null, which is how a null threadId survives the round trip.
        parcel.writeString(this.threadId);
        parcel.writeLong(this.timestamp);
        parcel.writeString(this.subject);
        // Each list is written as a string list and rebuilt by createStringArrayList in the
        // creator, in the same position in the order.
        parcel.writeStringList(this.to);
        parcel.writeStringList(this.cc);
        parcel.writeString(this.displayName);
        parcel.writeString(this.from);
        parcel.writeString(this.body);
        parcel.writeString(this.bodyHtml);
        // The creator tests for a value != 0, so only this 1/0 encoding needs to stay in step with
        // it.
        parcel.writeInt(this.isReplied ? 1 : 0);
        parcel.writeString(this.references);
        parcel.writeString(this.inReplyTo);
        parcel.writeString(this.name);
        parcel.writeInt(this.seen ? 1 : 0);
    }
}
