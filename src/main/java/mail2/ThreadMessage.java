package mail2;

import a0.h0_2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.w0_2;

import f0.q1_2;

import fd.g_2;

import java.util.List;

/**
 * Parcelable message with sixteen fields. writeToParcel and createFromParcel must list them in the
 * same order with matching write and read calls, or every later field is read from the wrong slot.
 */
public final class ThreadMessage implements Parcelable {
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
            g_2.f(parcel, "parcel");
            // Argument order mirrors writeToParcel. The two lists come back as new ArrayList
            // instances, and the int flags map nonzero to true.
            return new ThreadMessage(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final ThreadMessage[] newArray(int size) {
            return new ThreadMessage[size];
        }
    }

    /**
     * threadId is the one reference argument not passed to g_2.f. It is also the only field
     * treated as possibly null in hashCode.
     */
    public ThreadMessage(String messageId, String headerMessageId, String threadId, long timestamp, String subject, List<String> to, List<String> cc, String displayName, String from, String body, String bodyHtml, boolean isReplied, String references, String inReplyTo, String name, boolean seen) {
        g_2.f(messageId, "messageId");
        g_2.f(headerMessageId, "headerMessageId");
        g_2.f(subject, "subject");
        g_2.f(to, "to");
        g_2.f(cc, "cc");
        g_2.f(displayName, "displayName");
        g_2.f(from, "from");
        g_2.f(body, "body");
        g_2.f(bodyHtml, "bodyHtml");
        g_2.f(references, "references");
        g_2.f(inReplyTo, "inReplyTo");
        g_2.f(name, "name");
        this.messageId = messageId;
        this.headerMessageId = headerMessageId;
        this.threadId = threadId;
        this.timestamp = timestamp;
        this.subject = subject;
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
        // 0 means no file descriptors are written.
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
        // Compares all sixteen fields. A field added here must also join hashCode, toString and
        // both parcel methods.
        if (!g_2.a(this.messageId, threadMessage.messageId)) {
            return false;
        }
        if (!g_2.a(this.headerMessageId, threadMessage.headerMessageId)) {
            return false;
        }
        if (!g_2.a(this.threadId, threadMessage.threadId)) {
            return false;
        }
        if (this.timestamp != threadMessage.timestamp) {
            return false;
        }
        if (!g_2.a(this.subject, threadMessage.subject)) {
            return false;
        }
        if (!g_2.a(this.to, threadMessage.to)) {
            return false;
        }
        if (!g_2.a(this.cc, threadMessage.cc)) {
            return false;
        }
        if (!g_2.a(this.displayName, threadMessage.displayName)) {
            return false;
        }
        if (!g_2.a(this.from, threadMessage.from)) {
            return false;
        }
        if (!g_2.a(this.body, threadMessage.body)) {
            return false;
        }
        if (!g_2.a(this.bodyHtml, threadMessage.bodyHtml)) {
            return false;
        }
        if (this.isReplied != threadMessage.isReplied) {
            return false;
        }
        if (!g_2.a(this.references, threadMessage.references)) {
            return false;
        }
        if (!g_2.a(this.inReplyTo, threadMessage.inReplyTo)) {
            return false;
        }
        if (g_2.a(this.name, threadMessage.name)) {
            return this.seen == threadMessage.seen;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the sixteen fields in declaration order with multiplier 31, covering the same
        // fields that equals compares.
        int result = h0_2.d(this.headerMessageId, this.messageId.hashCode() * 31, 31);
        String threadId = this.threadId;
        // A null threadId hashes as 0 instead of throwing, so messages without a thread still
        // hash.
        result = (result + (threadId == null ? 0 : threadId.hashCode())) * 31;
        result = q1_2.d(this.timestamp, result, 31);
        result = h0_2.d(this.subject, result, 31);
        result = h0_2.e(this.to, result, 31);
        result = h0_2.e(this.cc, result, 31);
        result = h0_2.d(this.displayName, result, 31);
        result = h0_2.d(this.from, result, 31);
        result = h0_2.d(this.body, result, 31);
        result = h0_2.d(this.bodyHtml, result, 31);
        // isReplied adds 1 or 0 before the multiply. seen, the last field, is added with no
        // trailing multiply.
        result = (result + (this.isReplied ? 1 : 0)) * 31;
        result = h0_2.d(this.references, result, 31);
        result = h0_2.d(this.inReplyTo, result, 31);
        result = h0_2.d(this.name, result, 31);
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
        return w0_2.e(sb, this.seen, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        g_2.f(parcel, "out");
        parcel.writeString(this.messageId);
        parcel.writeString(this.headerMessageId);
        // writeString accepts null, so a null threadId comes back as null from readString.
        parcel.writeString(this.threadId);
        parcel.writeLong(this.timestamp);
        parcel.writeString(this.subject);
        // Lists are written with writeStringList and read with createStringArrayList. Swapping
        // either side for another list call breaks the pairing.
        parcel.writeStringList(this.to);
        parcel.writeStringList(this.cc);
        parcel.writeString(this.displayName);
        parcel.writeString(this.from);
        parcel.writeString(this.body);
        parcel.writeString(this.bodyHtml);
        // Flags go out as 1 or 0 ints, matching readInt() != 0 on the read side.
        parcel.writeInt(this.isReplied ? 1 : 0);
        parcel.writeString(this.references);
        parcel.writeString(this.inReplyTo);
        parcel.writeString(this.name);
        parcel.writeInt(this.seen ? 1 : 0);
    }
}
