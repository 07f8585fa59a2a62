/*
 * Wraps a single identifier string as a Crashlytics session user, with equality and hashing based
 * only on that string.
 */
package session;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class StringUserIdentity extends CrashlyticsReport.Session.User {
    public final String identifier;

    /**
     * The identifier is stored without a null check, and equals and hashCode call methods on it,
     * so it must be non-null.
     */
    public StringUserIdentity(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any User subtype may compare equal, so equality works across implementations.
        if (!(obj instanceof CrashlyticsReport.Session.User)) {
            return false;
        }
        CrashlyticsReport.Session.User userIdentity = (CrashlyticsReport.Session.User) obj;
        return identifier.equals(userIdentity.getIdentifier());
    }

    @Override
    public final int hashCode() {
        // For the identifier "a", whose hash is 97, the result is 97 ^ 1000003 = 999970.
        return identifier.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "User{identifier=" + identifier + "}";
    }
}
