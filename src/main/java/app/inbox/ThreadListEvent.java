/*
 * UI events for the thread list, each a nested final subclass of one abstract base. Actions
 * without data are single shared instances. Events that carry data (a switch state, a query
 * parameter, a time, a search text or a thread) define value equality, hash codes and readable
 * toString output, so two events built from equal data compare equal. The string and thread events
 * reject null when they are constructed.
 */
package app.inbox;

import kotlin.jvm.internal.Intrinsics;

import mail.MailThread;

/**
 * Events sent from the thread list screen, the one set the inbox screen sends and
 * InboxEventHandler handles. Events without a payload are singletons with no equals, so they
 * compare by identity. Always use INSTANCE, because a new instance never equals it.
 */
public abstract class ThreadListEvent {

    public static final class BackClick extends ThreadListEvent {
        public static final BackClick INSTANCE = new BackClick();
    }

    public static final class ComposeClick extends ThreadListEvent {
        public static final ComposeClick INSTANCE = new ComposeClick();
    }

    /**
     * Carries the new state of the inbox mode switch; two events are equal exactly when isChecked
     * matches.
     */
    public static final class InboxModeSwitch extends ThreadListEvent {

        public final boolean isChecked;

        public InboxModeSwitch(boolean isChecked) {
            this.isChecked = isChecked;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InboxModeSwitch)) {
                return false;
            }
            return this.isChecked == ((InboxModeSwitch) obj).isChecked;
        }

        @Override
        public final int hashCode() {
            // The hash is 1 for true and 0 for false, which agrees with equals because it depends
            // on isChecked alone.
            int checked = this.isChecked ? 1 : 0;
            return checked != 0 ? 1 : checked;
        }

        @Override
        public final String toString() {
            return "InboxModeSwitch(isChecked=" + this.isChecked + ")";
        }
    }

    /**
     * Carries a query parameter string; equality and hash follow the string's, so two events with
     * the same text are interchangeable.
     */
    public static final class LaunchDashUrl extends ThreadListEvent {

        public final String queryParam;

        public LaunchDashUrl(String queryParam) {
            // Null is rejected here, so hashCode and equals can use queryParam without a null
            // check.
            Intrinsics.checkNotNullParameter(queryParam, "queryParam");
            this.queryParam = queryParam;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LaunchDashUrl)) {
                return false;
            }
            return Intrinsics.areEqual(this.queryParam, ((LaunchDashUrl) obj).queryParam);
        }

        @Override
        public final int hashCode() {
            return this.queryParam.hashCode();
        }

        @Override
        public final String toString() {
            return "LaunchDashUrl(queryParam=" + this.queryParam + ")";
        }
    }

    public static final class LoadNextPage extends ThreadListEvent {
        public static final LoadNextPage INSTANCE = new LoadNextPage();
    }

    public static final class LogoutClick extends ThreadListEvent {
        public static final LogoutClick INSTANCE = new LogoutClick();
    }

    /**
     * Carries a time in milliseconds; events with the same time are equal.
     */
    public static final class MarkAllConversationAsRead extends ThreadListEvent {

        public final long timeMillis;

        public MarkAllConversationAsRead(long timeMillis) {
            this.timeMillis = timeMillis;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MarkAllConversationAsRead)) {
                return false;
            }
            return this.timeMillis == ((MarkAllConversationAsRead) obj).timeMillis;
        }

        @Override
        public final int hashCode() {
            // Long.hashCode XORs the value's upper and lower 32 bits, so two different times can
            // share a hash, but equals still tells them apart.
            return Long.hashCode(this.timeMillis);
        }

        @Override
        public final String toString() {
            return "MarkAllConversationAsRead(timeMillis=" + this.timeMillis + ")";
        }
    }

    public static final class OpenDrawer extends ThreadListEvent {
        public static final OpenDrawer INSTANCE = new OpenDrawer();
    }

    public static final class OpenSettings extends ThreadListEvent {
        public static final OpenSettings INSTANCE = new OpenSettings();
    }

    public static final class Refresh extends ThreadListEvent {
        public static final Refresh INSTANCE = new Refresh();
    }

    public static final class SearchClick extends ThreadListEvent {
        public static final SearchClick INSTANCE = new SearchClick();
    }

    /**
     * Carries the current search text; an empty query is an ordinary value and equals any other
     * empty query.
     */
    public static final class SearchQueryChange extends ThreadListEvent {

        public final String query;

        public SearchQueryChange(String query) {
            // Null is refused at construction, which lets hashCode call query.hashCode directly.
            Intrinsics.checkNotNullParameter(query, "query");
            this.query = query;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SearchQueryChange)) {
                return false;
            }
            return Intrinsics.areEqual(this.query, ((SearchQueryChange) obj).query);
        }

        @Override
        public final int hashCode() {
            return this.query.hashCode();
        }

        @Override
        public final String toString() {
            return "SearchQueryChange(query=" + this.query + ")";
        }
    }

    public static final class SyncClick extends ThreadListEvent {
        public static final SyncClick INSTANCE = new SyncClick();
    }

    /**
     * Equality, hash and toString all delegate to the MailThread, so two events match whenever
     * MailThread.equals says their threads do.
     */
    public static final class ThreadItem extends ThreadListEvent {

        public final MailThread thread;

        public ThreadItem(MailThread thread) {
            // A null thread is rejected here, so later calls on thread need no null check.
            Intrinsics.checkNotNullParameter(thread, "thread");
            this.thread = thread;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ThreadItem)) {
                return false;
            }
            return Intrinsics.areEqual(this.thread, ((ThreadItem) obj).thread);
        }

        @Override
        public final int hashCode() {
            return this.thread.hashCode();
        }

        @Override
        public final String toString() {
            return "ThreadItem(thread=" + this.thread + ")";
        }
    }
}
