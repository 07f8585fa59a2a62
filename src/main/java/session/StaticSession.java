/*
 * Bundles the app, OS and device records of a Crashlytics static session and exposes them through
 * the three accessor overrides, with hashCode and toString built from the same parts.
 */
package session;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

/**
 * Value holder for app, OS and device data. Equality compares through the getters, so any
 * StaticSessionData with equal parts matches.
 */
public final class StaticSession extends StaticSessionData {
    public final StaticSessionData.AppData appData;
    public final OsData osData;
    public final StaticSessionData.DeviceData deviceData;

    /**
     * There are no null checks, and equals and hashCode call methods on all three parts, so
     * callers must pass non-null values. The OS argument must be an OsInfoValue even though the
     * field has the broader type OsData.
     */
    public StaticSession(AppData appData, OsInfoValue osData, DeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StaticSessionData) {
            StaticSessionData staticSessionData = (StaticSessionData) obj;
            return appData.equals(staticSessionData.appData()) && osData.equals(staticSessionData.osData()) && deviceData.equals(staticSessionData.deviceData());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This uses the same 1000003 multiply-and-XOR fold as OsInfoValue, with osData's own hash
        // as one input.
        return ((((appData.hashCode() ^ 1000003) * 1000003) ^ osData.hashCode()) * 1000003) ^ deviceData.hashCode();
    }

    @Override
    public final AppData appData() {
        return appData;
    }

    @Override
    public final DeviceData deviceData() {
        return deviceData;
    }

    @Override
    public final OsData osData() {
        return osData;
    }

    @Override
    public final String toString() {
        return "StaticSessionData{appData=" + appData + ", osData=" + osData + ", deviceData=" + deviceData + "}";
    }
}
