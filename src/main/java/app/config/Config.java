/*
 * Holds the resolved upload settings that RawConfig.toConfig fills in, and supplies a RawConfig
 * whose fields all read as unset. Its public fields are written directly, with no checks of their
 * own.
 */
package app.config;

public final class Config {

    public boolean eventEncrypted;
    public boolean eventUploadOpen;
    public boolean perfUploadOpen;
    public String encryptionKey;
    public long maxFileLength;
    public long eventUploadFrequency;
    public long perfUploadFrequency;

    /**
     * Every field is set to -1 or null, which toConfig treats as unset, so converting this gives
     * encryption on, both uploads closed, the key from DeviceChecker, and the 1048576 and 86400
     * defaults.
     */
    public static RawConfig defaultRawConfig() {
        RawConfig rawConfig = new RawConfig();
        rawConfig.maxEventFlag = -1;
        rawConfig.eventSwitch = -1;
        rawConfig.perfSwitch = -1;
        rawConfig.uploadKey = null;
        rawConfig.maxFileLength = -1L;
        rawConfig.eventFrequency = -1L;
        rawConfig.perfFrequency = -1L;
        return rawConfig;
    }

    @Override
    public final String toString() {
        return "Config{mEventEncrypted=" + this.eventEncrypted + "" + this.encryptionKey + "', mMaxFileLength=" + this.maxFileLength + ", mEventUploadSwitchOpen=" + this.eventUploadOpen + ", mPerfUploadSwitchOpen=" + this.perfUploadOpen + ", mEventUploadFrequency=" + this.eventUploadFrequency + ", mPerfUploadFrequency=" + this.perfUploadFrequency + '}';
    }
}
