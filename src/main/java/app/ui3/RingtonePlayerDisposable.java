/*
 * Stops the ringtone through CallAlertManager.stopRingtone when the owning disposable effect is
 * disposed.
 */
package app.ui3;

import app.asr.CallAlertManager;

public final class RingtonePlayerDisposable implements androidx.compose.runtime.DisposableEffectResult {

    @Override
    public final void dispose() {
        CallAlertManager.stopRingtone();
    }
}
