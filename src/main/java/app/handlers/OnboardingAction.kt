/*
 * Handles clicks on the onboarding screens, chosen by kind. Kinds 0 and 1 record that the intro
 * was shown and set the shared state false, and kind 0 also emits a friend-status refresh signal.
 * Any other kind records privacy consent, initializes the app, re-dispatches the launch intent and
 * sets the state true.
 */
package app.handlers

import S0.c0_2
import android.content.Context
import app.asr.FriendStatusCache
import app.asr.YouthModeManager
import com.belleno.app.BellenoApp
import com.belleno.app.MainActivity
import com.belleno.app.MainActivity.Companion.handleLaunchIntent

class OnboardingAction(
    val activity: MainActivity,
    val state: c0_2<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                YouthModeManager.getPrefs(activity).edit()
                    .putBoolean("intro_shown", true)
                    .apply()
                FriendStatusCache.refreshSignal.tryEmit(Unit)
                state.value = false
            }
            1 -> {
                YouthModeManager.getPrefs(activity).edit()
                    .putBoolean("intro_shown", true)
                    .apply()
                state.value = false
            }
            else -> {
                // Writes the consent flag together with version 3, and only then initializes the
                // application.
                activity.applicationContext.getSharedPreferences("belleno_privacy", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("privacy_accepted", true)
                    .putInt("privacy_accepted_version", 3)
                    .apply()
                (activity.application as BellenoApp).initialize()
                // Re-handles the activity's current intent now that initialization has run.
                activity.handleLaunchIntent(activity.intent)
                state.value = true
            }
        }
    }
}
