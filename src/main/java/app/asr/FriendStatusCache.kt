package app.asr

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Signals of the youth-mode notice shown after the splash: refreshSignal is sent when the user
 * chooses "立即开启" (OnboardingAction).
 */
object FriendStatusCache {
    val refreshSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
