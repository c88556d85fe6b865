/*
 * Holds one app's registration state and checks it against an expected app id and alias.
 */
package app.connect;

import android.content.Context;
import android.text.TextUtils;

import app.log.Logger;

public final class RegisterInfo {
    public String account;
    public String appAlias;
    public String appId;
    public Context context;
    public boolean enabled;
    public int errorCode;
    public boolean registered;
    public String regId;
    public String regSecret;
    public String topic;

    /**
     * Passes its own fields, so both equality checks succeed and only non-empty regId and
     * regSecret decide the result.
     */
    public final boolean isRegistered() {
        return checkRegistration(appId, appAlias);
    }

    /**
     * Valid only when both ids match and regId and regSecret are non-empty; TextUtils.equals
     * treats two nulls as equal. A failure logs each check, e.g. a missing secret logs rse=false.
     */
    public final boolean checkRegistration(String expectedAppId, String expectedAppAlias) {
        boolean equals = TextUtils.equals(appId, expectedAppId);
        boolean equals2 = TextUtils.equals(this.appAlias, expectedAppAlias);
        boolean isEmpty = TextUtils.isEmpty(this.regId);
        // XOR with true negates, turning the emptiness result into a presence flag for the log.
        boolean hasRegId = true ^ isEmpty;
        boolean isEmpty2 = TextUtils.isEmpty(this.regSecret);
        boolean hasRegSecret = true ^ isEmpty2;
        boolean valid = equals && equals2 && !isEmpty && !isEmpty2;
        if (!valid) {
            Logger.warn("register invalid, aid=" + equals + ";atn=" + equals2 + ";rid=" + hasRegId + ";rse=" + hasRegSecret);
        }
        return valid;
    }
}
