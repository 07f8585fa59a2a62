package session;

public final class OsInfoValue extends OtpTextWatcher.OsInfo {
    public final String osRelease;
    public final String osCodeName;
    public final boolean isRooted;

    /**
     * Both strings are rejected when null before any field is set, so equals, hashCode and
     * toString never meet a null.
     */
    public OsInfoValue(String osRelease, String osCodeName, boolean isRooted) {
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
    public final String getOsRelease() {
        return osRelease;
    }

    @Override
    public final String getOsCodeName() {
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
        // Matches any OsInfo implementation on all three values.
        if (obj instanceof OtpTextWatcher.OsInfo) {
            OsInfo osData = (OsInfo) obj;
            return osRelease.equals(osData.getOsRelease()) && osCodeName.equals(osData.getOsCodeName()) && isRooted == osData.isRooted();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        return ((((osRelease.hashCode() ^ 1000003) * 1000003) ^ osCodeName.hashCode()) * 1000003) ^ (isRooted ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "OsData{osRelease=" + osRelease + ", osCodeName=" + osCodeName + ", isRooted=" + isRooted + "}";
    }
}
