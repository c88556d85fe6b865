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

/**
 * The effect of the start screen (MainScreenContent, keyed on consent) that runs
 * splashWaitCoroutine; the continuation argument of its compiled form is not used.
 */
class SplashWaitCoroutine(
    val activity: MainActivity,
    val introShown: c0_2<Boolean>,
    val splashDone: c0_2<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        splashWaitCoroutine(activity, introShown, splashDone)
}
