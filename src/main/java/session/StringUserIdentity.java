package session;

/**
 * Identity keyed by a single string; two identities are equal exactly when their identifier
 * strings are equal.
 */
public final class StringUserIdentity extends TabSelectedListener.Session.UserIdentity {
    public final String identifier;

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
        // Any UserIdentity subtype may compare equal, so equality works across implementations.
        if (!(obj instanceof TabSelectedListener.Session.UserIdentity)) {
            return false;
        }
        TabSelectedListener.Session.UserIdentity userIdentity = (TabSelectedListener.Session.UserIdentity) obj;
        return identifier.equals(userIdentity.getIdentifier());
    }

    @Override
    public final int hashCode() {
        return identifier.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "User{identifier=" + identifier + "}";
    }
}
