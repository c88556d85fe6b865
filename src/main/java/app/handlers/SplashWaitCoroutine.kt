package app.handlers

import S0.c0_2
import android.content.Context
import app.asr.YouthModeManager
import com.belleno.app.MainActivity

// Waits until the brand splash has played, then asks for the intro if it was never shown.
suspend fun splashWaitCoroutine(
    activity: MainActivity,
    introShown: c0_2<Boolean>,
    splashDone: c0_2<Boolean>,
) {
    // Returns at once unless introShown is true or the intro is already recorded.
    if (!introShown.value) return
    if (YouthModeManager.getPrefs(activity).getBoolean("intro_shown", false)) return
    // Polls every 150 ms with no timeout until the brand splash flag is set.
    while (!activity.applicationContext.getSharedPreferences("belleno_launch", Context.MODE_PRIVATE)
            .getBoolean("has_played_brand_splash", false)) {
        kotlinx.coroutines.delay(150)
    }
    // Rechecked because the intro may have been marked shown while waiting.
    if (!YouthModeManager.getPrefs(activity).getBoolean("intro_shown", false)) {
        splashDone.value = true
    }
}
