package session;

/**
 * Value holder for app, OS and device data. Equality compares through the getters, so any
 * OtpTextWatcher with equal parts matches.
 */
public final class StaticSession extends OtpTextWatcher {
    public final OtpTextWatcher.AppData appData;
    public final OsInfo osData;
    public final OtpTextWatcher.DeviceData deviceData;

    public StaticSession(AppDataValue appData, OsInfoValue osData, DeviceDataValue deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OtpTextWatcher) {
            OtpTextWatcher staticSessionData = (OtpTextWatcher) obj;
            return appData.equals(staticSessionData.getAppData()) && osData.equals(staticSessionData.getOsData()) && deviceData.equals(staticSessionData.getDeviceData());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the three hashes in field order with multiplier 1000003. Equal parts give equal
        // hashes, matching equals.
        return ((((appData.hashCode() ^ 1000003) * 1000003) ^ osData.hashCode()) * 1000003) ^ deviceData.hashCode();
    }

    @Override
    public final AppData getAppData() {
        return appData;
    }

    @Override
    public final DeviceData getDeviceData() {
        return deviceData;
    }

    @Override
    public final OsInfo getOsData() {
        return osData;
    }

    @Override
    public final String toString() {
        return "StaticSessionData{appData=" + appData + ", osData=" + osData + ", deviceData=" + deviceData + "}";
    }
}
