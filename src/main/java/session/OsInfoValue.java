/*
 * Immutable holder for an OS release string, a code name and a rooted flag, exposed to Crashlytics
 * session data through the OsData accessor overrides. The constructor rejects null strings, so the
 * getters, equals and hashCode never meet a null field.
 */
package session;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public final class OsInfoValue extends StaticSessionData.OsData {
    public final String osRelease;
    public final String osCodeName;
    public final boolean isRooted;

    public OsInfoValue(String osRelease, String osCodeName, boolean isRooted) {
        // It fails fast with a named NullPointerException rather than storing null.
        if (osRelease == null) {
            throw new NullPointerException("Null osRelease");
        }
        this.osRelease = osRelease;
        if (osCodeName == null) {
            throw new NullPointerException("Null osCodeName");
        }
        this.osCodeName = osCodeName;
        this.isRooted = isRooted;
    }

    @Override
    public final String osRelease() {
        return osRelease;
    }

    @Override
    public final String osCodeName() {
        return osCodeName;
    }

    @Override
    public final boolean isRooted() {
        return isRooted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any OsData implementation on all three values.
        if (obj instanceof StaticSessionData.OsData) {
            StaticSessionData.OsData osData = (StaticSessionData.OsData) obj;
            return osRelease.equals(osData.osRelease()) && osCodeName.equals(osData.osCodeName()) && isRooted == osData.isRooted();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each part is XOR-ed into a running value that is multiplied by 1000003. The boolean
        // contributes 1231 when true and 1237 when false, the same constants Boolean.hashCode
        // uses.
        return ((((osRelease.hashCode() ^ 1000003) * 1000003) ^ osCodeName.hashCode()) * 1000003) ^ (isRooted ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "OsData{osRelease=" + osRelease + ", osCodeName=" + osCodeName + ", isRooted=" + isRooted + "}";
    }
}
