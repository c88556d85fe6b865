package app.asr

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Signals of the youth-mode notice shown after the splash: refreshSignal is sent by OnboardingAction 0,
 * the notice's first action, which YouthModeContent's card gives to "我知道了".
 */
object FriendStatusCache {
    val refreshSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
