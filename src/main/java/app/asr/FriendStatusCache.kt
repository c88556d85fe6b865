package app.asr

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Signals of the youth-mode notice shown after the splash: refreshSignal is sent by OnboardingAction 0, the
 * notice's "立即开启"; the main content collects it with YouthModeTask, which opens the youthMode route.
 */
object FriendStatusCache {
    val refreshSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
