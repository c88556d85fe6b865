package app.security

import android.content.Context
import app.asr.BellenoHelper

/** The wallet screen's name for the biometric-pay switch kept in the encrypted store. */
object BiometricPrefs {
    fun isEnabled(context: Context): Boolean = BellenoHelper.isBiometricPayEnabled(context)
}
