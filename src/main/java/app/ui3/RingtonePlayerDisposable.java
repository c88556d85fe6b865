package app.ui3;

import app.asr.CallAlertManager;

/**
 * On dispose, stops whatever ringtone CallAlertManager is playing.
 */
public final class RingtonePlayerDisposable implements S0.I_2 {

    @Override
    public final void dispose() {
        CallAlertManager.stopRingtone();
    }
}
