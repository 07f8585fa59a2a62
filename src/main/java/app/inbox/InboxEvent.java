/*
 * Defines the events the inbox screen can emit: three events without a payload, each held as a
 * shared instance, and four click events that each wrap one thread message. The payload events
 * compare and hash by their thread, so two events built for equal threads are interchangeable in
 * maps or sets. The singleton events keep Object equality and compare by identity.
 */
package app.inbox;

import kotlin.jvm.internal.Intrinsics;

import mail.ThreadMessage;

public abstract class InboxEvent {

    public static final class Refresh extends InboxEvent {
        /**
         * Refresh, ActionClick and BackClick inherit Object equality, so a receiver matching with
         * equals recognizes only the shared instance, not a newly constructed one.
         */
        public static final Refresh instance = new Refresh();
    }

    public static final class ActionClick extends InboxEvent {
        public static final ActionClick instance = new ActionClick();
    }

    public static final class ExpandClick extends InboxEvent {
        public final ThreadMessage thread;

        public ExpandClick(ThreadMessage threadMessage) {
            // Rejects a null thread at construction, which lets hashCode and toString use the
            // field without a null check.
            Intrinsics.checkNotNullParameter(threadMessage, "thread");
            this.thread = threadMessage;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExpandClick)) {
                return false;
            }
            // Compares threads with areEqual, which uses the thread's own equals; an ExpandClick
            // never equals a click of another kind, even one holding the same thread.
            if (!Intrinsics.areEqual(this.thread, ((ExpandClick) obj).thread)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Delegates to the thread, so equal events hash alike as long as ThreadMessage keeps
            // its equals and hashCode consistent.
            return this.thread.hashCode();
        }

        public final String toString() {
            // The printed label is OnExpand, not the class name, so searches in logs must use that
            // text.
            return "OnExpand(thread=" + this.thread + ")";
        }
    }

    public static final class ForwardClick extends InboxEvent {
        public final ThreadMessage thread;

        public ForwardClick(ThreadMessage threadMessage) {
            Intrinsics.checkNotNullParameter(threadMessage, "thread");
            this.thread = threadMessage;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ForwardClick)) {
                return false;
            }
            // Same rule as ExpandClick: equal only to another ForwardClick whose thread is equal.
            if (!Intrinsics.areEqual(this.thread, ((ForwardClick) obj).thread)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.thread.hashCode();
        }

        public final String toString() {
            return "ForwardClick(thread=" + this.thread + ")";
        }
    }

    public static final class ReplyAllClick extends InboxEvent {
        public final ThreadMessage thread;

        public ReplyAllClick(ThreadMessage threadMessage) {
            Intrinsics.checkNotNullParameter(threadMessage, "thread");
            this.thread = threadMessage;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ReplyAllClick)) {
                return false;
            }
            // Same rule again: equal only to another ReplyAllClick whose thread is equal.
            if (!Intrinsics.areEqual(this.thread, ((ReplyAllClick) obj).thread)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.thread.hashCode();
        }

        public final String toString() {
            return "ReplyAllClick(thread=" + this.thread + ")";
        }
    }

    public static final class ReplyClick extends InboxEvent {
        public final ThreadMessage thread;

        public ReplyClick(ThreadMessage threadMessage) {
            Intrinsics.checkNotNullParameter(threadMessage, "thread");
            this.thread = threadMessage;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ReplyClick)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.thread, ((ReplyClick) obj).thread)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.thread.hashCode();
        }

        public final String toString() {
            return "ReplyClick(thread=" + this.thread + ")";
        }
    }

    public static final class BackClick extends InboxEvent {
        public static final BackClick instance = new BackClick();
    }
}
