/*
 * Converts raw settings, in which -1 or null mean unset, into a Config with defaults filled in.
 * Each field is checked on its own, so one unset value does not affect the others.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import app.push3.DeviceChecker;

public final class RawConfig {

    /**
     * For maxEventFlag, eventSwitch and perfSwitch, only 0 and 1 are read as explicit values; any
     * other number takes that field's default.
     */
    public int maxEventFlag;
    public int eventSwitch;
    public int perfSwitch;
    public String uploadKey;
    /**
     * For the file length and both frequencies, a value of 0 or more is kept, and anything below 0
     * is replaced by the default.
     */
    public long maxFileLength;
    public long eventFrequency;
    public long perfFrequency;

    /**
     * Each branch below assigns its field again, so the initial values only repeat the defaults;
     * for example a maxFileLength of -5 becomes 1048576, while 0 is kept as 0.
     */
    public final Config toConfig(Context context) {
        Config config = new Config();
        config.eventEncrypted = true;
        config.maxFileLength = 1048576L;
        config.eventUploadFrequency = 86400L;
        config.perfUploadFrequency = 86400L;
        config.eventUploadOpen = false;
        config.perfUploadOpen = false;

        int maxEventFlag = this.maxEventFlag;
        // Encryption stays on unless the flag is exactly 0.
        if (maxEventFlag == 0) {
            config.eventEncrypted = false;
        } else if (maxEventFlag == 1) {
            config.eventEncrypted = true;
        } else {
            config.eventEncrypted = true;
        }

        // TextUtils.isEmpty is true for null or an empty key, so either case falls back to the key
        // DeviceChecker returns for the context.
        if (!TextUtils.isEmpty(this.uploadKey)) {
            config.encryptionKey = this.uploadKey;
        } else {
            config.encryptionKey = DeviceChecker.getDefaultKey(context);
        }

        long maxFileLength = this.maxFileLength;
        if (maxFileLength > -1L) {
            config.maxFileLength = maxFileLength;
        } else {
            config.maxFileLength = 1048576L;
        }

        long eventFrequency = this.eventFrequency;
        if (eventFrequency > -1L) {
            config.eventUploadFrequency = eventFrequency;
        } else {
            config.eventUploadFrequency = 86400L;
        }

        long perfFrequency = this.perfFrequency;
        if (perfFrequency > -1L) {
            config.perfUploadFrequency = perfFrequency;
        } else {
            config.perfUploadFrequency = 86400L;
        }

        int eventSwitch = this.eventSwitch;
        // Uploads open only on an exact 1; 0, -1 or any other value leaves them closed.
        if (eventSwitch == 0) {
            config.eventUploadOpen = false;
        } else if (eventSwitch == 1) {
            config.eventUploadOpen = true;
        } else {
            config.eventUploadOpen = false;
        }

        int perfSwitch = this.perfSwitch;
        if (perfSwitch == 0) {
            config.perfUploadOpen = false;
        } else if (perfSwitch == 1) {
            config.perfUploadOpen = true;
        } else {
            config.perfUploadOpen = false;
        }

        return config;
    }
}
